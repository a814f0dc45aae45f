// Stand-in for the Pangle splash ad; the stand-in loader never delivers one.
package com.bytedance.sdk.openadsdk

import android.view.View

interface TTSplashAd {
    val splashView: View?
    val interactionType: Int

    fun setSplashInteractionListener(listener: AdInteractionListener)
    fun setSplashClickEyeListener(listener: ISplashClickEyeListener?)
    fun setDownloadListener(listener: TTAppDownloadListener)
    fun splashClickEyeAnimationFinish()

    interface AdInteractionListener {
        fun onAdClicked(view: View?, type: Int)
        fun onAdShow(view: View?, type: Int)
        fun onAdSkip()
        fun onAdTimeOver()
    }
}
