/*
 * Shows user messages as image-and-text rows with a title, a subtitle and a time, loading an
 * optional icon through Glide. It implements LoadMoreModule so the base adapter can attach
 * load-more paging, and removeAll lets callers empty the list and redraw it.
 */
package com.game.kkacc.ui.adapter

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.game.kkacc.R
import model.bean.MsgInfo

class UserMsgListAdapter(data : ArrayList<MsgInfo>?)
    : BaseQuickAdapter<MsgInfo,BaseViewHolder>(R.layout.item_user_image_text_msg,data), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: MsgInfo) {
        helper.setText(R.id.text_msg_main_title,item.title)
        helper.setText(R.id.text_msg_subtitle,item.sub_title)
        helper.setText(R.id.text_msg_time,item.create_time)
        val view = helper.getView<ImageView>(R.id.image_msg_icon)
        // A null or empty media_url hides the icon. Otherwise Glide loads it with 8-pixel rounded
        // corners and shows a placeholder while loading.
        if (!item.media_url.isNullOrEmpty()) {
            val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(8))
            Glide.with(context)
                .load(item.media_url)
                .placeholder(ResourceUtils.getDrawable(R.drawable.ic_defgame))
                .apply(requestOptions)
                .into(helper.getView<ImageView>(R.id.image_msg_icon))
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    fun removeAll() {
        // Removing the list's elements from itself empties it; notifyDataSetChanged then redraws
        // the now empty list.
        data.removeAll(data)
        notifyDataSetChanged()
    }
}
