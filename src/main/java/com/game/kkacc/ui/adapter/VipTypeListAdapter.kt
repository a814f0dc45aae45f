/*
 * Binds month-card plans to layout_vip_card views with the same texts and strike-through as the
 * SVIP adapter but a lighter colour scheme. Only the price, background, border and shadow are
 * restyled. The card whose id equals clickId is drawn as selected.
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
class VipTypeListAdapter(data : ArrayList<MonthCardInfo>)
    : BaseQuickAdapter<MonthCardInfo, BaseViewHolder>(R.layout.layout_vip_card, data){

    /**
     * Empty until setClickPosition stores an id; it is compared with item.id on each bind.
     */
    private var clickId = ""

    override fun convert(helper: BaseViewHolder, item: MonthCardInfo) {
        helper.setText(R.id.layout_vip_card_title,item.name)
        helper.setText(R.id.layout_vip_card_price,item.real_amount)
        helper.setText(R.id.layout_vip_card_original_price,"总计¥" + item.amount)
        helper.getView<TextView>(R.id.layout_vip_card_original_price)
            .paint.isStrikeThruText = true
        val layout = helper.getView<QMUILinearLayout>(R.id.layout_vip_card_layout)
        // Title and original-price colours are never set here, so they keep the colours the layout
        // gives them.
        if (clickId == item.id) {
            helper.setTextColor(R.id.layout_vip_card_price,ColorUtils.string2Int("#FF7C3C0F"))
            helper.setBackgroundColor(R.id.layout_vip_card_layout,ColorUtils.string2Int("#7AFFDF88"))
            layout.setBorderColor(ColorUtils.string2Int("#FFE8C775"))
            layout.setShadowColor(ColorUtils.string2Int("#FFFBF2D9"))
        } else {
            helper.setTextColor(R.id.layout_vip_card_price,ColorUtils.string2Int("#FFDAA61A"))
            helper.setBackgroundColor(R.id.layout_vip_card_layout,ColorUtils.string2Int("#FFFFFFFF"))
            layout.setBorderColor(ColorUtils.string2Int("#FFFFFFFF"))
            layout.setShadowColor(ColorUtils.string2Int("#C9ECECEC"))
        }
    }

    /**
     * Stores the id without notifying the adapter; the selection appears once the rows are
     * rebound.
     */
    fun setClickPosition(clickId: String) {
        this.clickId = clickId
    }
}
