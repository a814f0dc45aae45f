// Stand-in for LoadSir's LoadService: the container around a registered view that shows one state at a time.
package com.kingja.loadsir.core

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback

class LoadService<T> internal constructor(
    target: View,
    private val callbacks: Map<Class<out Callback>, Callback>,
    defaultCallback: Class<out Callback>?
) {
    /** Takes the target's place in its parent; a parentless target is handed out through it. */
    val loadLayout = FrameLayout(target.context)

    private val views = HashMap<Class<out Callback>, View>()

    init {
        (target.parent as? ViewGroup)?.let { parent ->
            val index = parent.indexOfChild(target)
            val params = target.layoutParams
            parent.removeView(target)
            parent.addView(loadLayout, index, params)
        }
        loadLayout.addView(target, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        views[SuccessCallback::class.java] = target
        showCallback(defaultCallback ?: SuccessCallback::class.java)
    }

    fun showSuccess() = showCallback(SuccessCallback::class.java)

    fun showCallback(callback: Class<out Callback>) {
        val shown = viewOf(callback)
        for (i in 0 until loadLayout.childCount) {
            val child = loadLayout.getChildAt(i)
            child.visibility = if (child === shown) View.VISIBLE else View.GONE
        }
    }

    /** Hands the state's view (inflated now if needed) to [transport]; the change stays for later shows. */
    fun setCallBack(callback: Class<out Callback>, transport: Transport): LoadService<T> {
        transport.order(loadLayout.context, viewOf(callback))
        return this
    }

    private fun viewOf(callback: Class<out Callback>): View = views.getOrPut(callback) {
        val state = callbacks[callback] ?: throw IllegalArgumentException("No LoadSir callback added for ${callback.name}")
        state.createView(loadLayout).also {
            it.visibility = View.GONE
            loadLayout.addView(it)
        }
    }
}
