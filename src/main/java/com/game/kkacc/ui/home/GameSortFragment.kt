/*
 * Builds a scrollable tab strip and a view pager with one page per game category. Loading is
 * chained: onViewCreated registers observers and requests the game list. When that request
 * succeeds with errcode "0", the observer requests the category list, and a successful category
 * result builds the tabs and pages. fragmentsMap ties each tab position to its category and is
 * what the pager adapter reads.
 */
package com.game.kkacc.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentGameSortBinding
import com.game.kkacc.ui.adapter.GameCategoryFragmentPagerAdapter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import model.bean.GameCategoryInfo

class GameSortFragment : BaseFragment() {

    /**
     * Keys run from 0 to n-1 in category order, matching the tab positions.
     */
    private val fragmentsMap: MutableMap<Int, GameCategoryInfo> = mutableMapOf()
    private var _binding: FragmentGameSortBinding? = null

    private val binding: FragmentGameSortBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGameSortBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObserve()
        // Called after initObserve so the success check on gameSource can start the category
        // request.
        reGameListVM.getGameList()

    }

    private fun initObserve(){

       reGameListVM.gameSource.observe(viewLifecycleOwner) {
            if (it.gameSources?.errcode == "0") {
                reGameListVM.getGameCategoryList("1")
            }
        }

        reGameListVM.gameCategorySource.observe(viewLifecycleOwner) {
            if (it.gameCategorySources?.errcode == "0") {
                // When errcode is "0" the category list is asserted non-null, so a success reply
                // without one throws.
                var gameCategoryInfoList = it.gameCategorySources!!.gameCategoryInfoList!!
                initTabsegment(gameCategoryInfoList)
            }
        }
    }

    private fun initTabsegment(gameCategoryList: ArrayList<GameCategoryInfo>){
        val normalSize = QMUIDisplayHelper.dp2px(context, 14)
        // Both sizes are 14dp, so selecting a tab changes only its color, not its text size.
        val selectedSize = QMUIDisplayHelper.dp2px(context, 14)

        val mTitles: MutableList<String> = ArrayList()
        var index = 0
        gameCategoryList.forEach(){
            mTitles.add(it.name)
            fragmentsMap.put(index, it)
            index++
        }

        // The adapter receives the position-to-category map, while the tab titles come from
        // mTitles.
        val adapter = GameCategoryFragmentPagerAdapter(childFragmentManager, fragmentsMap)
        binding.gameCategoryViewPager.adapter = adapter
        binding.gameCategoryViewPager.setCurrentItem(0)

        val builder = binding.gameCategoryTabs.tabBuilder()
        builder
            .skinChangeSelectedWithTintColor(false)
            .skinChangeNormalWithTintColor(false)
            .setSelectColor(Color.parseColor("#FFFFFF"))
            .setNormalColor(Color.parseColor("#737782"))
            .setTextSize(selectedSize, normalSize)
            .setDynamicChangeIconColor(false)

        // Clears earlier tabs so a repeated category result does not append duplicates.
        binding.gameCategoryTabs.reset()
        for (i in mTitles.indices) {
            binding.gameCategoryTabs.addTab(
                builder
                    .setText(mTitles[i])
                    .build(context)
            )
        }
        binding.gameCategoryTabs.setIndicator(null)
        val itemHorizontalSpace = QMUIDisplayHelper.dp2px(context, 22)
        binding.gameCategoryTabs.setItemSpaceInScrollMode(itemHorizontalSpace)
        // Right padding equal to the item spacing leaves the same gap after the last tab as
        // between tabs.
        binding.gameCategoryTabs.setPadding(0, 0, itemHorizontalSpace, 0)
        binding.gameCategoryTabs.setMode(QMUITabSegment.MODE_SCROLLABLE)
        // Passing false keeps the tabs built above instead of taking titles from the pager
        // adapter, and it links tab selection with page swipes.
        binding.gameCategoryTabs.setupWithViewPager(binding.gameCategoryViewPager, false)

        binding.gameCategoryTabs.addOnTabSelectedListener(object :
            QMUITabSegment.OnTabSelectedListener {
            override fun onTabSelected(index: Int) {
            }

            override fun onTabUnselected(index: Int) {
            }

            override fun onTabReselected(index: Int) {
            }

            override fun onDoubleTap(index: Int) {
            }
        })
    }

}
