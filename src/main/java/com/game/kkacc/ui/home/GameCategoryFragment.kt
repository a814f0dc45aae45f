/*
 * Shows one game category's game list inside a LoadSir status container. The category comes from
 * the "cat" argument as JSON. The first load, pull-to-refresh and the retry button each show the
 * loading state and ask reGameListVM for the list by the category's tags and areas. The gameSource
 * observer then shows either the list or the retry state. Download and install events redraw the
 * matching rows, but only after a list has been shown.
 */
package com.game.kkacc.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.app.weight.loadCallBack.LoadingCallback
import com.game.kkacc.app.weight.loadCallBack.RetryCallback
import com.game.kkacc.databinding.FragmentGameCategoryBinding
import com.game.kkacc.ui.adapter.UserGameListAdapter
import com.google.gson.reflect.TypeToken
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import model.bean.AttachGameInfo
import model.bean.GameCategoryInfo
import model.local.InstallStatus

class GameCategoryFragment : BaseFragment() {
    private var _binding: FragmentGameCategoryBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private lateinit var catInfo: GameCategoryInfo

    private lateinit var loadsir: LoadService<Any>

    private lateinit var userGamelistAdapter: UserGameListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGameCategoryBinding.inflate(inflater,container,false)
        // LoadSir wraps the inflated root. The returned loadLayout becomes the fragment's view, so
        // the loading, retry and success states replace the whole layout.
        loadsir = LoadSir.getDefault().register(binding.root.rootView)
        return loadsir.loadLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The retry button re-sends the same request. catInfo is read at click time, after it has
        // been parsed below.
        loadsir.setCallBack(RetryCallback::class.java) { context, view ->
            val retryButton = view.findViewById<QMUIRoundButton>(R.id.btn_retry)
            retryButton.setOnClickListener {
                loadsir.showCallback(LoadingCallback::class.java);
                reGameListVM.getCateGameList(catInfo.params.tags ?: "", catInfo.params.areas ?: "")
            }
        }
        // Observers are attached before the first request below is sent.
        initObserve()

        val catInfoType = object : TypeToken<GameCategoryInfo>() {}.type

        // The "cat" argument is turned into text and parsed by Gson into GameCategoryInfo through
        // a TypeToken.
        catInfo = (GsonUtils.fromJson(arguments?.get("cat").toString(), catInfoType))

        binding.categoryRefresh.setOnRefreshListener {
            loadsir.showCallback(LoadingCallback::class.java);
            // A null tag or area is sent as an empty string.
            val tags = catInfo.params.tags ?: ""
            val areas = catInfo.params.areas ?: ""
            reGameListVM.getCateGameList(tags, areas)
        }

        loadsir.showCallback(LoadingCallback::class.java)
        val tags = catInfo.params.tags ?: ""
        val areas = catInfo.params.areas ?: ""
        reGameListVM.getCateGameList(tags, areas)
    }

    private fun setCatGameList(games: ArrayList<AttachGameInfo>?) {
        // A null list returns at once and leaves any list already shown in place.
        if (games == null) return
        binding.categorylistrecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Each successful response builds a new adapter. The download and install observers use
        // this field.
        userGamelistAdapter = UserGameListAdapter(requireContext(),games)
        // With no item animator, notifyItemChanged redraws a row without the change animation.
        binding.categorylistrecyclerView.itemAnimator = null
        binding.categorylistrecyclerView.adapter = userGamelistAdapter
    }

    private fun initObserve() {
        reGameListVM.gameSource.observe(viewLifecycleOwner){
            // Only the string "0" counts as success. Any other code, or null gameSources, shows
            // the retry state.
            if(it.gameSources?.errcode == "0"){
                loadsir.showSuccess()
                setCatGameList(it.gameSources?.gameList)
            }else{
                loadsir.showCallback(RetryCallback::class.java)
            }
            // The refresh indicator stops whether the request succeeded or failed.
            if(binding.categoryRefresh.isRefreshing){
                binding.categoryRefresh.isRefreshing = false
            }
        }

        downloadVM.downloadEvent.observe(viewLifecycleOwner){
            // This guard skips events that arrive before the first list has created the adapter.
            if(this::userGamelistAdapter.isInitialized){
                // Redraws the row whose download_url equals the task's url.
                userGamelistAdapter.data.find { game ->
                    game.download_url == it.task.url
                }.run {
                    userGamelistAdapter.notifyItemChanged(userGamelistAdapter.getItemPosition(this))
                }
            }
        }

        downloadVM.installEvent.observe(viewLifecycleOwner){
            if(this::userGamelistAdapter.isInitialized){
                // Only INSTALL_END redraws rows; each game in the event is matched by id, and
                // other statuses are ignored.
                when(it.status){
                    InstallStatus.INSTALL_END -> {
                        it.games.forEach { gameInfo ->
                            userGamelistAdapter.data.find { game ->
                                game.id == gameInfo.id
                            }.run {
                                userGamelistAdapter.notifyItemChanged(userGamelistAdapter.getItemPosition(this))
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

    }
}
