package thirdparty

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTSplashAd

/**
 * Holds whether the splash ad supports the small "click eye" window. No splash here starts that
 * window (OpenAdSplashActivity never sets its click-eye flag), so the ad and views handed in are
 * not kept and the shrink animation does nothing.
 */
class SplashClickEyeManager private constructor() {

    interface AnimationCallBack {
        fun animationStart(animationTime: Int)
        fun animationEnd()
    }

    var isSupportSplashClickEye = false

    fun setSplashInfo(splashAd: TTSplashAd, splashView: View, decorView: View) {}

    fun clearSplashStaticData() {}

    fun startSplashClickEyeAnimation(
        splashView: View?,
        decorView: ViewGroup,
        splashViewContainer: ViewGroup,
        callBack: AnimationCallBack?
    ): ViewGroup? = null

    companion object {
        @JvmStatic
        val instance = SplashClickEyeManager()
    }
}
