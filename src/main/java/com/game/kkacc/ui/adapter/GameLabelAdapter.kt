/*
 * Binds each string in the list as the text of text_game_label in its own item_game_label row, one
 * row per label.
 */
package com.game.kkacc.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.game.kkacc.R

/**
 * Plain text labels of a game tile.
 */
class GameLabelAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_game_label, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text_game_label, item)
    }
}
