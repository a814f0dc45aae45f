/*
 * Wraps an inflated message-button layout in a LinearLayout and shows or hides a prompt view
 * through setMsgStatus.
 */
package com.game.kkacc.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.game.kkacc.databinding.LayoutMessageButtonBinding

class MessageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): LinearLayout(context, attrs) {
    private var _binding: LayoutMessageButtonBinding? = null
    private val customView get() = _binding!!

    init {
        _binding = LayoutMessageButtonBinding.inflate(LayoutInflater.from(context))
        addView(customView.root)
    }

    /**
     * True makes the prompt visible, while false sets it to GONE, so the prompt takes no space in
     * the layout instead of just being invisible.
     */
    fun setMsgStatus(newMsg: Boolean) {
        if (newMsg) {
            customView.prompt.visibility = View.VISIBLE
        } else {
            customView.prompt.visibility = View.GONE
        }
    }

}
