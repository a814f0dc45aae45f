/*
 * Makes a new GameCategoryFragment for each pager page from a map keyed by page position, passing
 * the category as JSON under "cat".
 */
package com.game.kkacc.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.blankj.utilcode.util.GsonUtils
import com.game.kkacc.ui.home.GameCategoryFragment
import model.bean.GameCategoryInfo

class GameCategoryFragmentPagerAdapter(fm: FragmentManager, cateMap: Map<Int, GameCategoryInfo>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var fmMap: Map<Int, GameCategoryInfo> = hashMapOf()
    var fmCount = 0;

    init {
        fmMap = cateMap
        // The count is fixed here, so assigning fmMap later leaves it unchanged; keys must cover 0
        // until size, e.g. {0: A, 1: B} gives two pages.
        fmCount = cateMap.size;
    }

    override fun getCount() = fmCount

    override fun getItem(position: Int): Fragment {
        // A missing key leaves cate null, and the !! below throws.
        var cate = fmMap[position]
        val fragment = GameCategoryFragment()
        val bundle = Bundle()
        bundle.putString("cat", GsonUtils.toJson(cate!!))
        fragment.arguments = bundle
        return fragment
    }
}
