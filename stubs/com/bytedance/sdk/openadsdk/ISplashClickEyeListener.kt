// Stand-in for the Pangle splash "click eye" (shrink to a small window) listener.
package com.bytedance.sdk.openadsdk

interface ISplashClickEyeListener {
    fun onSplashClickEyeAnimationStart()
    fun onSplashClickEyeAnimationFinish()
    fun isSupportSplashClickEye(isSupport: Boolean): Boolean
}
