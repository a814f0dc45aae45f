// Stand-in for XPopup's BottomPopupView: the popup's layout as a full-width sheet at the bottom.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

open class BottomPopupView(context: Context) : BasePopupView(context, Gravity.BOTTOM) {
    protected val bottomPopupContainer: FrameLayout get() = popupContainer
}
