// Stand-in for LoadSir's Callback: one page state, shown from the layout it names.
package com.kingja.loadsir.callback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class Callback {
    /** The layout of this state. */
    protected abstract fun onCreateView(): Int

    internal fun createView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(onCreateView(), parent, false)
}
