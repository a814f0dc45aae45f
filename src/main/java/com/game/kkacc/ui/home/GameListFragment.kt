/*
 * Shows a game list page with a search field that opens the search screen, a banner carousel and a
 * vertical list of game categories, wrapped in a LoadSir layout that switches between loading,
 * retry and content states. initData either requests the game list or, when gameListVM already
 * holds a gameSource, draws categories straight away, and it always requests banners. A game list
 * response with errcode "0" triggers a new category request, whose observer fills the recycler
 * view. A failure shows the retry view, and its button and pull-to-refresh both repeat the game
 * list request.
 */
package com.game.kkacc.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.app.weight.loadCallBack.LoadingCallback
import com.game.kkacc.app.weight.loadCallBack.RetryCallback
import com.game.kkacc.databinding.FragmentGameListBinding
import com.game.kkacc.ui.adapter.BannerHolder
import com.game.kkacc.ui.adapter.GameCategoryHomePageAdapter
import com.game.kkacc.ui.custom.banner.BannerView
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import model.bean.BannerInfo
import model.bean.GameCategoryInfo

class GameListFragment : BaseFragment() {
    private var _binding: FragmentGameListBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in onCreateView and used by every listener and observer afterwards.
     */
    private lateinit var loadsir: LoadService<*>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = FragmentGameListBinding.inflate(inflater, container, false)
        // The freshly inflated root has no parent yet, so its rootView is itself; LoadSir wraps
        // it, and that wrapper is returned as the fragment's view.
        loadsir = LoadSir.getDefault().register(binding.root.rootView)
        return loadsir.loadLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initObserve()
        initData()
    }

    private fun initData() {
        // The check reads gameListVM, while requests go through reGameListVM. A non-null
        // gameSource skips both the loading view and the game list request.
        if (gameListVM.gameSource == null) {
            loadsir.showCallback(LoadingCallback::class.java)
            reGameListVM.getGameList()
        } else {
            fillGameListView()
        }
        // Banners are requested on both paths.
        reBannerVM.getBanner()
    }

    private fun updateBanner(banners: ArrayList<BannerInfo>?) {
        // A null or empty list hides the carousel.
        if (banners.isNullOrEmpty()) {
            binding.bannerGameList.visibility = View.GONE
        } else {
            binding.bannerGameList.visibility = View.VISIBLE
            binding.bannerGameList.setAutoLoop(true)
            binding.bannerGameList.setPages(banners)
            { BannerHolder(binding.bannerGameList.pageMode == BannerView.PageMode.NORMAL) }
        }
    }
    private fun initObserve() {

        reGameListVM.gameSource.observe(viewLifecycleOwner) {
            val errCode = it.gameSources?.errcode
            // errcode is compared as a string; a null gameSources gives a null code and shows the
            // retry view.
            if (errCode == "0") {
                // true forces a fresh category request even when category data is already held.
                fillGameListView(true)
                loadsir.showSuccess()
            } else {
                loadsir.showCallback(RetryCallback::class.java)
            }
            // The refresh spinner is stopped on success and on failure alike.
            if (requireView().findViewById<SwipeRefreshLayout>(R.id.gamelistSwipeRefresh).isRefreshing) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.gamelistSwipeRefresh).isRefreshing =
                    false
            }
        }
        reGameListVM.gameCategorySource.observe(viewLifecycleOwner) {
            val categories = it.gameCategorySources?.gameCategoryInfoList
            // An empty or missing category list leaves the current adapter unchanged.
            if (categories != null && it.gameCategorySources?.gameCategoryInfoList?.any() == true) {
                fillHomeCategoryView(it.gameCategorySources?.gameCategoryInfoList!!)
            }
        }
        reBannerVM.bannerSources.observe(viewLifecycleOwner) {
            updateBanner(it)
        }
    }

    private fun initListener() {
        loadsir.setCallBack(
            RetryCallback::class.java
        ) { context, view ->
            val btn = view.findViewById<QMUIRoundButton>(R.id.btn_retry)
            // LoadSir runs this callback on the retry view, so the button is looked up inside that
            // view.
            btn.setOnClickListener {
                loadsir.showCallback(LoadingCallback::class.java)
                reGameListVM.getGameList()
            }
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.gamelistSwipeRefresh)
            .setOnRefreshListener {
                loadsir.showCallback(LoadingCallback::class.java)
                reGameListVM.getGameList()
            }
        // Navigation fires on ACTION_DOWN; the result of v.onTouchEvent is still returned, so the
        // field handles the touch as usual, and a null view counts as consumed.
        binding.layoutSearchGameText.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                findNavController().navigate(R.id.action_navigation_home_to_navigation_search_game)
            }
            v?.onTouchEvent(event) ?: true
        }
    }

    private fun fillHomeCategoryView(data: ArrayList<GameCategoryInfo>) {
        // Each call builds a new adapter and layout manager, replacing whatever list was shown.
        val mAdapter = GameCategoryHomePageAdapter(data, viewLifecycleOwner)
        binding.gamelistrecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.gamelistrecyclerView.itemAnimator = null
        binding.gamelistrecyclerView.adapter = mAdapter
    }

    private fun fillGameListView(refreshHomeCate: Boolean = false) {

        // Example: with refreshHomeCate false and categories held in gameListVM, the list is
        // rebuilt with no request; otherwise category "2" is requested, and the gameCategorySource
        // observer fills the list.
        if (gameListVM.gameHomeCategorySource == null || refreshHomeCate
        ) {
            reGameListVM.getGameCategoryList("2")
        } else {
            fillHomeCategoryView(gameListVM.gameHomeCategorySource!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding is not held after the view is gone; any binding access after this
        // throws.
        _binding = null
    }
}
