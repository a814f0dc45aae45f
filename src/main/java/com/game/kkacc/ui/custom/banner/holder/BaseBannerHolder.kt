package com.game.kkacc.ui.custom.banner.holder

import android.view.View

/**
 * Builds one banner page: the layout to inflate, how to fill it and what a tap does.
 */
interface BaseBannerHolder<T> {
    fun getHolderResId(): Int

    fun onBindData(itemView: View, data: T)

    fun onPageClick(itemView: View, position: Int, data: T)
}
