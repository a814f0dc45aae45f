/*
 * Wraps an inflated custom button layout in a LinearLayout and exposes its view binding through
 * customView.
 */
package com.game.kkacc.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.game.kkacc.databinding.LayoutCustomAccButtonBinding

class AreaSelectButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): LinearLayout(context, attrs) {
    private var _binding: LayoutCustomAccButtonBinding? = null
    val customView get() = _binding!!

    init {
        // The layout is inflated without a parent, then added as this view's only child.
        _binding = LayoutCustomAccButtonBinding.inflate(LayoutInflater.from(context))
        addView(customView.root)
    }

}
