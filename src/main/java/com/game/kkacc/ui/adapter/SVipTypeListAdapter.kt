/*
 * Binds month-card plans to layout_vip_card views, showing the name, the real price and a
 * struck-through total. The card whose id matches the stored clickId is styled as selected. That
 * one field holds the selection state; it is set from outside through setClickPosition and read in
 * every convert call.
 */
package com.game.kkacc.ui.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.game.kkacc.R
import com.qmuiteam.qmui.layout.QMUILinearLayout
import model.bean.MonthCardInfo

@SuppressLint("SetTextI18n")
class SVipTypeListAdapter(data : ArrayList<MonthCardInfo>)
    : BaseQuickAdapter<MonthCardInfo, BaseViewHolder>(R.layout.layout_vip_card, data){

    /**
     * Id of the selected card. It starts empty, so no card is selected until setClickPosition
     * stores an id, unless some item's id is also empty.
     */
    private var clickId = ""



    override fun convert(helper: BaseViewHolder, item: MonthCardInfo) {
        helper.setText(R.id.layout_vip_card_title,item.name)
        helper.setText(R.id.layout_vip_card_price,item.real_amount)
        helper.setText(R.id.layout_vip_card_original_price,"总计¥" + item.amount)
        // Strike-through is set on the text paint, so the total reads as a crossed-out original
        // price.
        helper.getView<TextView>(R.id.layout_vip_card_original_price)
            .paint.isStrikeThruText = true
        val layout = helper.getView<QMUILinearLayout>(R.id.layout_vip_card_layout)
        // Selection is matched by id, not by position. The selected branch recolours the title,
        // price, tag, background, border and shadow, and the other branch resets every one of
        // them.
        if (clickId == item.id) {
            helper.setTextColor(R.id.layout_vip_card_title,ColorUtils.string2Int("#FF9D5046"))
            helper.setTextColor(R.id.layout_vip_card_price,ColorUtils.string2Int("#FF934F43"))
            helper.setBackgroundColor(R.id.layout_vip_card_layout,ColorUtils.string2Int("#F5FFDBCA"))
            helper.setTextColor(R.id.layout_vip_card_original_price,ColorUtils.string2Int("#FF9F614B"))
            helper.setTextColor(R.id.text_price_tag,ColorUtils.string2Int("#FF934F43"))
            layout.setBorderColor(ColorUtils.string2Int("#FFFFBFAD"))
            layout.setShadowColor(ColorUtils.string2Int("#7AB56934"))
        } else {
            helper.setTextColor(R.id.layout_vip_card_title,ColorUtils.string2Int("#FFE7BFBD"))
            helper.setTextColor(R.id.layout_vip_card_price,ColorUtils.string2Int("#FFE7BFBD"))
            helper.setBackgroundColor(R.id.layout_vip_card_layout,ColorUtils.string2Int("#FF2C2723"))
            helper.setTextColor(R.id.layout_vip_card_original_price,ColorUtils.string2Int("#FFE89477"))
            helper.setTextColor(R.id.text_price_tag,ColorUtils.string2Int("#FFE7BFBD"))
            layout.setBorderColor(ColorUtils.string2Int("#FF2C2723"))
            layout.setShadowColor(ColorUtils.string2Int("#C9ECECEC"))
        }
    }

    /**
     * Stores the id only; rows show the new selection after the adapter rebinds them, for example
     * after notifyDataSetChanged.
     */
    fun setClickPosition(clickId: String) {
        this.clickId = clickId
    }
}
