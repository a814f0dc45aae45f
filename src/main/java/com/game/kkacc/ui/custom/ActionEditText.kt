package com.game.kkacc.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The nickname field; its layout makes it single-line with a Done key, so
 * setOnEditorActionListener gets the action.
 */
class ActionEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)
