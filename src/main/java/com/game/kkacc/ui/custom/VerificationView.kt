/*
 * Collects a numeric code of codeLength digits. A transparent EditText laid over a row of TextView
 * boxes receives the keyboard input. After every edit, showCode copies its digits into the boxes
 * and moves the highlight to the next empty one. Once the text reaches codeLength characters, the
 * callback set through setFinish receives it, and the LengthFilter keeps the text from growing
 * past that.
 */
package com.game.kkacc.ui.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.game.kkacc.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * Six-digit code input: one box per digit over a hidden field that takes the typing. The
 * setFinish listener gets the code once all digits are typed.
 */
class VerificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val codeLength = 6
    private val boxes = ArrayList<TextView>()
    private val input = EditText(context)
    private var finish: ((String) -> Unit)? = null

    init {
        val row = LinearLayout(context)
        val gap = dp(6)
        for (i in 0 until codeLength) {
            val box = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColor(context, R.color.white))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            }
            // Zero width with weight 1 gives the six boxes equal shares of the row. Each box also
            // gets a 6dp margin on both sides.
            val lp = LinearLayout.LayoutParams(0, dp(48), 1f)
            lp.setMargins(gap, 0, gap, 0)
            row.addView(box, lp)
            boxes.add(box)
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        input.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(codeLength))
            // Transparent text, no background and no cursor leave only the boxes visible, while
            // the field still takes focus and typing.
            setTextColor(Color.TRANSPARENT)
            background = null
            isCursorVisible = false
            isLongClickable = false
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    showCode(s.toString())
                    // This runs on every change that leaves six digits, so deleting and retyping
                    // the last digit calls finish again. A listener set after the code is already
                    // complete is not called until the next edit.
                    if (s.length == codeLength) finish?.invoke(s.toString())
                }
            })
        }
        // The field is added after the row, so it sits on top and covers the whole view, taking
        // the taps that bring up the keyboard.
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        showCode("")
    }

    fun setFinish(listener: (String) -> Unit) {
        finish = listener
    }

    private fun showCode(code: String) {
        boxes.forEachIndexed { i, box ->
            box.text = if (i < code.length) code[i].toString() else ""
            // The box waiting for the next digit is highlighted.
            val color = if (i == code.length) R.color.kk_yellow_color else R.color.line
            box.background = GradientDrawable().apply {
                setStroke(dp(1), ContextCompat.getColor(context, color))
                cornerRadius = dp(4).toFloat()
            }
        }
    }

    private fun dp(value: Int) = QMUIDisplayHelper.dp2px(context, value)
}
