// Stand-in for XPopup's entry point: a builder that puts the app's options on a custom popup.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

object XPopup {

    class Builder(private val context: Context?) {
        private var dismissOnTouchOutside = true
        private var dismissOnBackPressed = true
        private var hasShadowBg = true
        private var destroyOnDismiss = false
        private var atView: View? = null
        private var callback: SimpleCallback? = null

        fun dismissOnTouchOutside(value: Boolean) = apply { dismissOnTouchOutside = value }

        fun dismissOnBackPressed(value: Boolean) = apply { dismissOnBackPressed = value }

        fun hasShadowBg(value: Boolean) = apply { hasShadowBg = value }

        // The layer always covers the whole decor view, so there is no navigation bar space to keep.
        fun hasNavigationBar(value: Boolean) = this

        fun isDestroyOnDismiss(value: Boolean) = apply { destroyOnDismiss = value }

        fun atView(view: View?) = apply { atView = view }

        fun setPopupCallback(callback: SimpleCallback?) = apply { this.callback = callback }

        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.dismissOnTouchOutside = dismissOnTouchOutside
            popupView.dismissOnBackPressed = dismissOnBackPressed
            popupView.hasShadowBg = hasShadowBg
            popupView.destroyOnDismiss = destroyOnDismiss
            popupView.atView = atView
            popupView.builderContext = context
            popupView.callback = callback
            return popupView
        }
    }
}
