/*
 * Shows a four-column grid of games that can be narrowed by typing in the search box. On view
 * creation it attaches observers and then asks reGameListVM for a category list, and that result
 * fills the grid. Each keystroke filters gameListVM.gameSource and rebuilds the grid from the
 * matches. Download and install events from downloadVM redraw only the matching row of whichever
 * adapter is current.
 */
package com.game.kkacc.ui.home

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentSearchGameBinding
import com.game.kkacc.ui.adapter.GameListAdapter
import model.bean.AttachGameInfo
import model.local.InstallStatus

class GameSearchFragment : BaseFragment() {

    /**
     * Holds the view binding from onCreateView, and the binding getter throws if it is read before
     * that.
     */
    private var _binding: FragmentSearchGameBinding? = null

    /**
     * Replaced on every fillGameListView call, so download and install events refresh the list
     * currently shown; it stays null until the first fill.
     */
    private var gamelistAdapter: GameListAdapter? = null

    val binding: FragmentSearchGameBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        initObserve()
        initListener()

        // Requested after the observers are attached, so its result reaches the gameSource
        // observer in initObserve.
        reGameListVM.getCateGameList("2")
    }

    private fun initUI() {
        binding.mTopBar.setTitle("游戏搜索");
    }

    private fun initObserve(){

        reGameListVM.gameSource.observe(viewLifecycleOwner, Observer { result ->
            val gameList = result.gameSources?.gameList
            // A null or empty result leaves the grid and heading as they were instead of clearing
            // them.
            if (gameList != null && gameList.any()) {
                fillGameListView(gameList)
                binding.textSearchDes.setText("热门游戏")
            }
        })

        // Matches the task to a row by download URL and redraws only that row; events that arrive
        // before the first fill are ignored.
        downloadVM.downloadEvent.observe(viewLifecycleOwner) { event ->
            val adapter = gamelistAdapter ?: return@observe
            val game = adapter.data.firstOrNull { it.download_url == event.task.url }
            val index = adapter.getItemPosition(game)
            adapter.notifyItemChanged(index)
        }

        downloadVM.installEvent.observe(viewLifecycleOwner) { event ->
            val adapter = gamelistAdapter ?: return@observe
            // Only INSTALL_END triggers redraws, and each installed game is matched to its row by
            // id.
            when (event.status) {
                InstallStatus.INSTALL_END -> event.games.forEach { g ->
                    val game    = adapter.data.firstOrNull { it.id == g.id }
                    val index   = adapter.getItemPosition(game)
                    adapter.notifyItemChanged(index)
                }

                else -> {}
            }
        }

    }

    private fun initListener(){

        binding.mTopBar.addLeftImageButton(R.drawable.ic_back, 0).setOnClickListener    {
            findNavController().navigateUp()
        }
        binding.searchGameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 可以实现文本改变之前的回调方法，暂时不需要实现
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 可以实现每次文本改变时的回调方法，暂时不需要实现
            }

            override fun afterTextChanged(t: Editable) {
                // 这个方法在文本改变后会被调用
                // t就是当前文本内容
                //去掉"\n"换行符
                val key = t.toString().lowercase().replace("\n".toRegex(), "")
                // Matching ignores case and checks name, label or sub_name with newlines removed.
                // For example, typed "Ab\n" becomes key "ab" and matches a name "Abyss". An empty
                // key matches any game with at least one non-null field.
                var resultList = gameListVM.gameSource?.filter { it ->
                    (it.name?.lowercase()?.contains(key) == true) ||
                            (it.label?.lowercase()?.contains(key) == true) ||
                            (it.sub_name?.lowercase()?.contains(key) == true)
                }
                // With no match, the previous grid and heading stay unchanged.
                if (resultList != null && resultList.any()) {
                    fillGameListView(resultList as ArrayList<AttachGameInfo>)
                    binding.textSearchDes.setText("相关搜索")
                }
            }
        })
    }

    private fun fillGameListView(games: ArrayList<AttachGameInfo>){
        // Builds a fresh layout manager and adapter on each call rather than updating the old
        // adapter's data.
        binding.fmSearchGameListRecyclerView.layoutManager = GridLayoutManager(context, 4)
        this.gamelistAdapter = GameListAdapter(requireContext(), games)
        // With no item animator, notifyItemChanged redraws rows in place without the change
        // animation.
        binding.fmSearchGameListRecyclerView.setItemAnimator(null);
        binding.fmSearchGameListRecyclerView.adapter = gamelistAdapter
    }

}
