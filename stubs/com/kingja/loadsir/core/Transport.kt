// Stand-in for LoadSir's Transport: lets the caller adjust a state's view.
package com.kingja.loadsir.core

import android.content.Context
import android.view.View

fun interface Transport {
    fun order(context: Context, view: View)
}
