/*
 * Binds each K-coin exchange entry to an item_exchange_time row. The reward line joins the item's
 * name with its coin cost, the count line shows how many exchanges remain, and the button's
 * colours and label follow that count. The adapter keeps no state of its own; the base adapter
 * calls convert for each row it binds.
 */
package com.game.kkacc.ui.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.game.kkacc.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import model.bean.KcoinExchangeInfo

class KcoinExchangeAdapter(data: ArrayList<KcoinExchangeInfo>)
    : BaseQuickAdapter<KcoinExchangeInfo, BaseViewHolder>(R.layout.item_exchange_time,data) {
    override fun convert(helper: BaseViewHolder, item: KcoinExchangeInfo) {
        // Name and cost are joined by plain concatenation, so a name "A" with kcoin 50 shows as
        // "A(50K币)".
        helper.setText(R.id.item_exchange_time_reward_des,item.name + "(" + item.kcoin + "K币)")
        helper.setText(R.id.item_exchange_time_reward_times,"剩余" + item.surplus_times + "次")
        // A remaining count of zero or less restyles the exchange button and relabels it "已领完";
        // any other count gives it the layout's colours and "兑换".
        if (item.surplus_times.toInt() <= 0) {
            // Both branches set the background, the text colour and the label, so a recycled view
            // never keeps the previous row's button styling.
            helper.getView<QMUIRoundButton>(R.id.item_btn_exchange).setBackgroundColor(ColorUtils.string2Int("#41414B"))
            helper.getView<QMUIRoundButton>(R.id.item_btn_exchange).setTextColor(ColorUtils.string2Int("#FFF7B500"))
            helper.getView<QMUIRoundButton>(R.id.item_btn_exchange).setText("已领完")
        } else {
            helper.getView<QMUIRoundButton>(R.id.item_btn_exchange).setBackgroundColor(ColorUtils.string2Int("#FFFFD500"))
            helper.getView<QMUIRoundButton>(R.id.item_btn_exchange).setTextColor(ColorUtils.string2Int("#FF1B1C22"))
            helper.getView<QMUIRoundButton>(R.id.item_btn_exchange).setText("兑换")
        }
    }
}
