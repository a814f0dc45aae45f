/*
 * Pages through a fixed list of fragments and returns the same instance for each position; only
 * the page on screen is resumed.
 */
package com.game.kkacc.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class BaseFragmentPagerAdapter(fm: FragmentManager, fragments: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var fragments: List<Fragment>? = listOf()

    init {
        this.fragments = fragments
    }

    override fun getCount() = fragments?.size!!
    override fun getItem(position: Int): Fragment = fragments?.get(position)!!
}
