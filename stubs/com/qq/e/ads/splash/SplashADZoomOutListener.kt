// Stand-in for the GDT splash listener with zoom-out (floating window) events.
package com.qq.e.ads.splash

interface SplashADZoomOutListener : SplashADListener {
    fun onZoomOut()
    fun onZoomOutPlayFinish()
    fun isSupportZoomOut(): Boolean
}
