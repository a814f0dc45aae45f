/*
 * Fills each item_game_label_info row with its item's label text; on a tap it passes the item's
 * jumpui and label to AttachParametersViewModel, which is resolved through Kodein from the
 * application-level container.
 */
package com.game.kkacc.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.game.kkacc.AppEntry
import com.game.kkacc.R
import model.bean.Attachs
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import viewmodel.request.AttachParametersViewModel

/**
 * Each label is a tap target that forwards the item's jumpui and label to the shared attach view
 * model.
 */
class GameInfoLabelsAdapter(data:MutableList<Attachs>) : BaseQuickAdapter<Attachs, BaseViewHolder>(R.layout.item_game_label_info,data),DIAware{
    /**
     * The DI container is resolved lazily from AppEntry.instance, so attachVM is first looked up
     * when a row is bound or clicked, not when the adapter is built.
     */
    override val di: DI by closestDI(AppEntry.instance)
    private val attachVM : AttachParametersViewModel by instance()
    override fun convert(holder: BaseViewHolder, item: Attachs) {
        val labelText = holder.getView<TextView>(R.id.item_textview_game_label_info)
        labelText.text = item.label
        // The listener is set again on every bind, so a recycled row always acts on the item it
        // currently shows.
        labelText.setOnClickListener {
            attachVM.attachJump(item.jumpui,item.label)
        }
    }
}
