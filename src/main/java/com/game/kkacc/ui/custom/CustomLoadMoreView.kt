/*
 * Supplies the load-more footer for a BaseQuickAdapter list. getRootView builds the footer row,
 * and the four getters point the library at its spinner and message text. convert then sets both
 * for the current status. Complete, End and Fail all map to the same tv_message view, so the
 * states differ only in the text that convert writes, not in which view is shown.
 */
package com.game.kkacc.ui.custom

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.game.kkacc.R
import com.game.kkacc.databinding.LayoutFotterLoadmoreBinding

/**
 * List footer of layout_fotter_loadmore: a spinner while loading, otherwise a message line.
 */
class CustomLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        // The layout merges into a container, which becomes the footer row.
        val root = LinearLayout(parent.context).apply {
            gravity = Gravity.CENTER
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Passing root as the parent attaches the inflated views to it, so the binding itself is
        // not kept. The getters find those views later through the holder by id.
        LayoutFotterLoadmoreBinding.inflate(LayoutInflater.from(parent.context), root)
        return root
    }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.tv_message)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.tv_message)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.tv_message)

    /**
     * The message views share one TextView, so the states set its text instead of toggling views.
     */
    override fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
        val message = holder.getView<TextView>(R.id.tv_message)
        // The spinner shows only for Loading. Every other status hides it, leaving just the
        // message line, and Complete falls to the else text.
        getLoadingView(holder).visibility =
            if (loadMoreStatus == LoadMoreStatus.Loading) View.VISIBLE else View.GONE
        message.text = when (loadMoreStatus) {
            LoadMoreStatus.Loading -> "加载中..."
            LoadMoreStatus.Fail -> "加载失败，点击重试"
            LoadMoreStatus.End -> "没有更多了"
            else -> "上拉加载更多"
        }
    }
}
