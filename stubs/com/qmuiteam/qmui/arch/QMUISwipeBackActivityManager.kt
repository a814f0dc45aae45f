// Stand-in for QMUI arch's QMUISwipeBackActivityManager: no activity here swipes back, so init is accepted only.
package com.qmuiteam.qmui.arch

import android.app.Application

object QMUISwipeBackActivityManager {
    fun init(application: Application) {}
}
