package com.game.kkacc.ui.custom.banner.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that follows a drag past its first or last page with damping and springs back on
 * release.
 */
class BounceBackViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var lastX = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) startDrag(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(ev)
            MotionEvent.ACTION_MOVE -> {
                // rawX: the view's own translation must not change the measured drag.
                val dx = ev.rawX - lastX
                lastX = ev.rawX
                if (translationX != 0f || (dx != 0f && !canScrollHorizontally(if (dx > 0) -1 else 1))) {
                    val moved = translationX + dx / 3
                    // Dragging back stops at the rest position instead of overshooting it.
                    translationX = if (translationX * moved < 0) 0f else moved
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (translationX != 0f) animate().translationX(0f).setDuration(200).start()
        }
        return super.onTouchEvent(ev)
    }

    private fun startDrag(ev: MotionEvent) {
        animate().cancel()
        lastX = ev.rawX
    }
}
