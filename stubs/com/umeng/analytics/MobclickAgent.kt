// Stand-in for Umeng analytics: there is no analytics service here, so calls are accepted and nothing is sent.
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    enum class PageMode { AUTO }

    @JvmStatic
    fun setPageCollectionMode(mode: PageMode) {}

    @JvmStatic
    fun onProfileSignIn(provider: String, uid: String) {}

    @JvmStatic
    fun onProfileSignOff() {}

    @JvmStatic
    fun onEventObject(context: Context, eventId: String, map: Map<String, Any>) {}

    @JvmStatic
    fun onKillProcess(context: Context) {}
}
