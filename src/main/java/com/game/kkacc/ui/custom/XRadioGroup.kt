/*
 * Keeps one RadioButton checked among all the RadioButtons found beneath this layout at any depth.
 * addView walks each added child for buttons and gives every button the same childListener. A user
 * check unchecks the button held in checkedRadioButtonId and records the new id, and check does
 * the same from code. Both routes end in setCheckedId, which notifies the listener.
 */
package com.game.kkacc.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton

/**
 * A RadioGroup whose buttons may sit anywhere below it (e.g. inside nested layouts): at most one
 * of them is checked.
 */
class XRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(group: XRadioGroup, checkedId: Int)
    }

    var checkedRadioButtonId = View.NO_ID
        private set
    private var listener: OnCheckedChangeListener? = null
    /**
     * This flag is set while the class changes a button itself, so childListener ignores those
     * changes instead of running the switch again.
     */
    private var protectFromCheckedChange = false

    private val childListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (protectFromCheckedChange || !isChecked) return@OnCheckedChangeListener
        setCheckedStateForView(checkedRadioButtonId, false)
        setCheckedId(button.id)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        trackButtons(child)
    }

    private fun trackButtons(view: View) {
        if (view is RadioButton) {
            // A generated id lets findViewById locate the button later, when it has to be
            // unchecked.
            if (view.id == View.NO_ID) view.id = View.generateViewId()
            view.setOnCheckedChangeListener(childListener)
            if (view.isChecked) check(view.id)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) trackButtons(view.getChildAt(i))
        }
    }

    /**
     * Checks the button with this id and unchecks the previous one; View.NO_ID clears the
     * selection.
     */
    fun check(id: Int) {
        // Checking the current id again neither touches the buttons nor notifies. NO_ID always
        // passes this test, so clearing notifies even when nothing was checked.
        if (id != View.NO_ID && id == checkedRadioButtonId) return
        setCheckedStateForView(checkedRadioButtonId, false)
        setCheckedStateForView(id, true)
        setCheckedId(id)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    private fun setCheckedId(id: Int) {
        checkedRadioButtonId = id
        listener?.onCheckedChanged(this, id)
    }

    private fun setCheckedStateForView(id: Int, checked: Boolean) {
        if (id == View.NO_ID) return
        // An id that does not belong to a RadioButton under this layout is skipped without error.
        val button = findViewById<View>(id) as? RadioButton ?: return
        protectFromCheckedChange = true
        button.isChecked = checked
        protectFromCheckedChange = false
    }
}
