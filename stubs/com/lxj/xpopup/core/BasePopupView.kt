// Stand-in for XPopup's BasePopupView: a full-screen layer added to the host activity's decor view
// that holds the popup's own layout, with its own lifecycle.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.interfaces.SimpleCallback

abstract class BasePopupView internal constructor(context: Context, private val gravity: Int) :
    FrameLayout(context), LifecycleOwner {

    internal var dismissOnTouchOutside = true
    internal var dismissOnBackPressed = true
    internal var hasShadowBg = true
    internal var destroyOnDismiss = false
    internal var atView: View? = null
    internal var builderContext: Context? = null
    internal var callback: SimpleCallback? = null

    internal val popupContainer = FrameLayout(context).apply { isClickable = true }

    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry

    private val mainHandler = Handler(Looper.getMainLooper())
    private val showTask = Runnable { attach() }
    private var created = false
    private var showing = false
    private var backCallback: OnBackPressedCallback? = null
    private var hostLifecycle: Lifecycle? = null
    private val hostObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
            destroy()
        }
    }

    protected open fun getImplLayoutId(): Int = 0

    /** Puts the popup's layout into its container; subclasses may inflate it themselves. */
    protected open fun addInnerContent() {
        LayoutInflater.from(context).inflate(getImplLayoutId(), popupContainer, true)
    }

    /** Called once, after the layout is in place and before the first show. */
    protected open fun onCreate() {}

    protected open fun onShow() {}

    /** Shows the popup on the next main-loop turn, as the layer over the host activity. */
    fun show(): BasePopupView {
        if (registry.currentState != Lifecycle.State.DESTROYED && !showing) {
            mainHandler.removeCallbacks(showTask)
            mainHandler.post(showTask)
        }
        return this
    }

    /**
     * Takes the layer away at once and calls only onDismiss on the callback, whereas XPopup first
     * plays its dismiss animation.
     */
    fun dismiss() {
        mainHandler.removeCallbacks(showTask)
        if (!showing) return
        showing = false
        (parent as? ViewGroup)?.removeView(this)
        backCallback?.remove()
        backCallback = null
        registry.currentState = Lifecycle.State.CREATED
        callback?.onDismiss(this)
        if (destroyOnDismiss) destroy()
    }

    /** Hides the soft keyboard first, then dismisses. */
    fun smartDismiss() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(windowToken, 0)
        dismiss()
    }

    /**
     * The popup becomes a child of the decor view, or of atView's root view when no activity is
     * found, and appears with no show animation. XPopup animates it in and also reports onShow and
     * its other callback events; here only onDismiss is ever reported.
     */
    private fun attach() {
        if (showing || registry.currentState == Lifecycle.State.DESTROYED) return
        val activity = findActivity(context) ?: findActivity(builderContext) ?: findActivity(atView?.context)
        val host = (activity?.window?.decorView ?: atView?.rootView) as? ViewGroup ?: return
        if (!created) {
            created = true
            val width = if (gravity == Gravity.BOTTOM) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
            addView(popupContainer, LayoutParams(width, LayoutParams.WRAP_CONTENT, gravity))
            addInnerContent()
            onCreate()
            registry.currentState = Lifecycle.State.CREATED
            hostLifecycle = (activity as? LifecycleOwner)?.lifecycle?.also { it.addObserver(hostObserver) }
        }
        setBackgroundColor(if (hasShadowBg) SHADOW_COLOR else Color.TRANSPARENT)
        // The layer takes every touch outside the popup, so nothing below reacts to it.
        setOnClickListener { if (dismissOnTouchOutside) dismiss() }
        host.addView(this, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        if (activity is ComponentActivity) {
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (dismissOnBackPressed) dismiss()
                }
            }.also { activity.onBackPressedDispatcher.addCallback(it) }
        }
        showing = true
        registry.currentState = Lifecycle.State.RESUMED
        onShow()
    }

    private fun destroy() {
        hostLifecycle?.removeObserver(hostObserver)
        hostLifecycle = null
        if (registry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            registry.currentState = Lifecycle.State.DESTROYED
        }
    }

    private fun findActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    private companion object {
        const val SHADOW_COLOR = 0x7F000000
    }
}
