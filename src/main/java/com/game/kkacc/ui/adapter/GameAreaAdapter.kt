package com.game.kkacc.ui.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.game.kkacc.R
import model.bean.AreaInfo

class GameAreaAdapter(
    data: MutableList<AreaInfo>,
    private val defArea: String?
) : BaseQuickAdapter<AreaInfo, BaseViewHolder>(R.layout.item_game_area,data){
    override fun convert(holder: BaseViewHolder, item: AreaInfo) {
        holder.setText(R.id.btn_area_des,item.area_cn)
        // Only the row whose area equals defArea gets the yellow background and white text; the
        // others get the layout's card background. A null defArea matches rows whose area is null.
        if(defArea == item.area){
            holder.setBackgroundColor(R.id.btn_area_des, ColorUtils.string2Int("#FFFFD500"))
            holder.setTextColor(R.id.btn_area_des, ColorUtils.string2Int("#FFFFFFFF"))
        }else holder.setBackgroundColor(R.id.btn_area_des, ColorUtils.string2Int("#FF2F303B"))
    }
}
