// Stand-in for XPopup's CenterPopupView: the popup's layout centred over the activity.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

open class CenterPopupView(context: Context) : BasePopupView(context, Gravity.CENTER) {
    protected val centerPopupContainer: FrameLayout get() = popupContainer
}
