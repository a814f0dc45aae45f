/*
 * Wraps an inflated phone-input layout in a LinearLayout and recolours the inputLine view whenever
 * the phone field gains or loses focus. The binding is public through customView.
 */
package com.game.kkacc.ui.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.game.kkacc.databinding.LayoutCustomPhoneInputBinding

class PhoneInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): LinearLayout(context, attrs) {
    private var _binding: LayoutCustomPhoneInputBinding? = null
    val customView get() = _binding!!

    init {
        _binding = LayoutCustomPhoneInputBinding.inflate(LayoutInflater.from(context))
        addView(customView.root)

        // The first ARGB colour applies while the field has focus and the second once it loses it.
        // Until the first focus change, the line keeps its colour from the layout.
        customView.customEditPhone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                customView.inputLine.setBackgroundColor(Color.parseColor("#FFFFD500"))
            } else {
                customView.inputLine.setBackgroundColor(Color.parseColor("#FF39393E"))
            }
        }
    }

}
