/*
 * Converts between pixels and density-independent pixels. Each call reads the context's display
 * metrics afresh.
 */
package thirdparty

import android.content.Context

/**
 * Screen sizes for ad requests, read from the display metrics.
 */
object UIUtils {
    fun getScreenWidthDp(context: Context): Float {
        val metrics = context.resources.displayMetrics
        return metrics.widthPixels / metrics.density
    }

    fun getScreenWidthInPx(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * Adds 0.5 before truncating, so the result rounds to nearest: 301 px at density 2.0 gives
     * 150.5 + 0.5 = 151.
     */
    fun px2dip(context: Context, pxValue: Float): Int =
        (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
}
