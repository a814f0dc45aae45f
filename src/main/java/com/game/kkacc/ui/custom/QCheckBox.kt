/*
 * A CheckBox whose clicks only run the attached listener through callOnClick, skipping the base
 * toggle of the checked state.
 */
package com.game.kkacc.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox

class QCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): CheckBox(context, attrs) {

    override fun performClick(): Boolean {
        return callOnClick()
    }
}
