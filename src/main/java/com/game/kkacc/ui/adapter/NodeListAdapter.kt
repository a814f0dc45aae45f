/*
 * Renders each LocalNodeInfo as an item_game_node card. The card shows the node's name and delay,
 * optional operator and node-type tags, and a switch button whose state follows the node's inUse
 * flag. The tags take their labels and colours from UIConverterUtil. Tapping the name opens a
 * balloon above it carrying the node name. Every branch sets visibility, colour and text
 * explicitly, so a recycled row shows only the current item's look.
 */
package com.game.kkacc.ui.adapter

import android.view.View
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.game.kkacc.R
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignTop
import android.widget.TextView
import model.local.LocalNodeInfo
import utils.UIConverterUtil

class NodeListAdapter(data: ArrayList<LocalNodeInfo>)
    : BaseQuickAdapter<LocalNodeInfo, BaseViewHolder>(R.layout.item_game_node,data) {
    override fun convert(helper: BaseViewHolder, item: LocalNodeInfo) {
        // The button's background is reset on every bind whatever inUse is; only its text and text
        // colour vary further down.
        helper.getView<QMUIButton>(R.id.btn_acc_node).setBackgroundColor(ColorUtils.string2Int("#FF393A49"))
        helper.getView<TextView>(R.id.text_select_node_name)
            .setOnClickListener {
                // A new Balloon is built on each tap: full width ratio, centred arrow, and it
                // dismisses itself after 2000 ms. The listener captures this bind's item, and a
                // later bind replaces the listener with one for the new item.
                val balloon = Balloon.Builder(context)
                    .setWidthRatio(1.0f)
                    .setText(item.nodeInfo.name)
                    .setTextColor(ColorUtils.string2Int("#9AABC1"))
                    .setTextSize(12f)
                    .setArrowSize(10)
                    .setArrowPosition(0.5f)
                    .setPadding(12)
                    .setCornerRadius(8f)
                    .setAlpha(0.98f)
                    .setBackgroundColor(ColorUtils.string2Int("#272829"))
                    .setBalloonAnimation(BalloonAnimation.ELASTIC)
                    .setAutoDismissDuration(2000L)
                    .build()
                // showAlignTop places the balloon above the name view that was tapped.
                helper.getView<TextView>(R.id.text_select_node_name).showAlignTop(balloon)
            }
        val operator = helper.getView<QMUIRoundButton>(R.id.item_btn_operator_type)
        val nodeTag = helper.getView<QMUIRoundButton>(R.id.item_btn_node_type)
        // A null or blank operator type (or dedicated flag) hides its tag.
        if (!item.nodeInfo.operator_type.isNullOrBlank()) {
            operator.visibility = View.VISIBLE
            // The tag's label and its colour are both looked up from the same operator_type value.
            operator.setText(UIConverterUtil.getNodeOperatorDes(item.nodeInfo.operator_type))
            operator.setBackgroundColor(
                UIConverterUtil.getNodeOperatorColor(
                    item.nodeInfo.operator_type
                )
            )
        } else operator.visibility = View.GONE
        if (!item.nodeInfo.is_dedicated.isNullOrBlank()) {
            nodeTag.visibility = View.VISIBLE
            // Same pattern as the operator tag, keyed on is_dedicated instead.
            nodeTag.setText(UIConverterUtil.getNodeDesText(item.nodeInfo.is_dedicated))
            nodeTag.setBackgroundColor(
                UIConverterUtil.getNodeDesColor(
                    item.nodeInfo.is_dedicated
                )
            )
        } else nodeTag.visibility = View.GONE
        helper.setText(R.id.text_select_node_name,item.nodeInfo.name)
        // The delay is shown in its raw toString form, with no unit added.
        helper.setText(R.id.text_item_node_delay,item.delay.toString())
        // The node currently in use gets a darker card, and its button reads "加速中" in a muted
        // colour. Any other node gets the layout's card and "切换" in white.
        if (item.inUse) {
            helper.getView<CardView>(R.id.item_node).setCardBackgroundColor(ColorUtils.string2Int("#FF2F303B"))
            helper.setText(R.id.btn_acc_node,"加速中")
            helper.setTextColor(R.id.btn_acc_node,ColorUtils.string2Int("#FF7E7E88"))

        } else {
            helper.getView<CardView>(R.id.item_node).setCardBackgroundColor(ColorUtils.string2Int("#FF23242B"))
            helper.setText(R.id.btn_acc_node,"切换")
            helper.setTextColor(R.id.btn_acc_node,ColorUtils.string2Int("#FFFFFFFF"))
        }
    }
}
