// Stand-in for AutoLinkTextView: a TextView that turns matches of its custom modes into coloured clickable spans.
package io.github.armcha.autolink

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

class AutoLinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    // Nullable: TextView's constructor calls setText before these fields are initialised.
    private var modes: MutableList<MODE_CUSTOM>? = null
    private var customModeColor = Color.RED
    private var clickListener: ((AutoLinkItem) -> Unit)? = null

    fun addAutoLinkMode(vararg modes: MODE_CUSTOM) {
        (this.modes ?: ArrayList<MODE_CUSTOM>().also { this.modes = it }).addAll(modes)
        movementMethod = LinkMovementMethod.getInstance()
        text = text?.toString()
    }

    fun setCustomModeColor(color: Int) {
        customModeColor = color
        invalidate()
    }

    fun onAutoLinkClick(body: (AutoLinkItem) -> Unit) {
        clickListener = body
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val modes = modes
        if (text.isNullOrEmpty() || modes.isNullOrEmpty()) return super.setText(text, type)
        val spannable = SpannableString(text)
        for (mode in modes) {
            for (regex in mode.regex) {
                Regex(regex).findAll(text).forEach { match ->
                    spannable.setSpan(
                        LinkSpan(AutoLinkItem(match.value, mode)),
                        match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        super.setText(spannable, BufferType.SPANNABLE)
    }

    private inner class LinkSpan(private val item: AutoLinkItem) : ClickableSpan() {
        override fun onClick(widget: View) {
            clickListener?.invoke(item)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = customModeColor
            ds.isUnderlineText = false
        }
    }
}
