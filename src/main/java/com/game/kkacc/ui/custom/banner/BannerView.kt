/*
 * Wraps the ViewPager and indicator row of layout_banner. setPages installs a BannerAdapter that
 * gets one BaseBannerHolder per page from the caller's createHolder, and that holder inflates,
 * binds and handles taps. setPages also rebuilds one dot per page, and the page listener recolors
 * the dots on each page change. loopRunnable, posted on the main looper, advances a page every
 * LOOP_INTERVAL while autoLoop is set, and restartLoop and stopLoop manage it around attach,
 * detach, touches and new data.
 */
package com.game.kkacc.ui.custom.banner

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.game.kkacc.R
import com.game.kkacc.databinding.LayoutBannerBinding
import com.game.kkacc.ui.custom.banner.holder.BaseBannerHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * Pages through banner items, one full-width page at a time, with dot indicators; pageMode tells
 * the holders which page layout to use. With auto loop on it moves to the next page every few
 * seconds, pausing while touched.
 */
class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class PageMode { NORMAL, MULTI }

    private val binding = LayoutBannerBinding.inflate(LayoutInflater.from(context), this, true)
    val pageMode: PageMode
    private var autoLoop = false
    private val loopHandler = Handler(Looper.getMainLooper())
    private val loopRunnable = object : Runnable {
        override fun run() {
            val count = binding.viewPager.adapter?.count ?: 0
            if (count > 1) {
                // With 3 pages at item 2, next is (2 + 1) % 3 = 0, so the pager jumps to page 0
                // without animation. Every other step animates.
                val next = (binding.viewPager.currentItem + 1) % count
                // Back to the first page without scrolling across all of them.
                binding.viewPager.setCurrentItem(next, next != 0)
            }
            // The runnable reposts itself even with one page or none, so it keeps ticking until
            // stopLoop removes it.
            loopHandler.postDelayed(this, LOOP_INTERVAL)
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BannerView)
        // The attribute's integer is taken as the ordinal of PageMode: 0 is NORMAL, 1 is MULTI,
        // and a missing attribute gives NORMAL.
        pageMode = PageMode.values()[a.getInt(R.styleable.BannerView_pageMode, 0)]
        a.recycle()
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectIndicator(position)
        })
    }

    fun setAutoLoop(autoLoop: Boolean) {
        this.autoLoop = autoLoop
        restartLoop()
    }

    /**
     * Replaces the pages; createHolder makes the holder of each page.
     */
    fun <T> setPages(data: List<T>, createHolder: () -> BaseBannerHolder<T>) {
        binding.viewPager.adapter = BannerAdapter(data, createHolder)
        binding.indicatorContainer.removeAllViews()
        // A single page or an empty list gets no dots, so selectIndicator then has nothing to
        // color.
        if (data.size > 1) {
            repeat(data.size) {
                val lp = LinearLayout.LayoutParams(dp(6), dp(6))
                lp.setMargins(dp(3), 0, dp(3), 0)
                binding.indicatorContainer.addView(View(context), lp)
            }
        }
        // The dots are new and uncolored, so the current item is marked here rather than waiting
        // for a later onPageSelected.
        selectIndicator(binding.viewPager.currentItem)
        restartLoop()
    }

    private fun selectIndicator(position: Int) {
        for (i in 0 until binding.indicatorContainer.childCount) {
            binding.indicatorContainer.getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(context, if (i == position) R.color.kk_yellow_color else R.color.colorGray))
            }
        }
    }

    /** The next page comes a full interval from now, if auto loop is on. */
    private fun restartLoop() {
        // Removing the pending post first keeps at most one tick queued, so repeated calls never
        // stack up.
        stopLoop()
        if (autoLoop) loopHandler.postDelayed(loopRunnable, LOOP_INTERVAL)
    }

    private fun stopLoop() = loopHandler.removeCallbacks(loopRunnable)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (autoLoop) {
            when (ev.actionMasked) {
                // A finger down cancels the pending tick, and lifting or cancelling schedules a
                // fresh full interval, so the page never changes under a touch. The event still
                // reaches the pager through super.
                MotionEvent.ACTION_DOWN -> stopLoop()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> restartLoop()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Reattaching resumes the loop that onDetachedFromWindow stopped, but only if autoLoop is set.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartLoop()
    }

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }

    private fun dp(value: Int) = QMUIDisplayHelper.dp2px(context, value)

    private class BannerAdapter<T>(
        private val data: List<T>,
        private val createHolder: () -> BaseBannerHolder<T>
    ) : PagerAdapter() {
        override fun getCount() = data.size

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        // Each page gets a new holder and a freshly inflated view. The view itself is the key
        // object: isViewFromObject matches it by identity and destroyItem removes it.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val holder = createHolder()
            val item = data[position]
            val view = LayoutInflater.from(container.context)
                .inflate(holder.getHolderResId(), container, false)
            holder.onBindData(view, item)
            // The listener captures this page's holder, position and item, so a tap reports the
            // page it was built for.
            view.setOnClickListener { holder.onPageClick(view, position, item) }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    private companion object {
        /**
         * Milliseconds between automatic page turns.
         */
        const val LOOP_INTERVAL = 3000L
    }
}
