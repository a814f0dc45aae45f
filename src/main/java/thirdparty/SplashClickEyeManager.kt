package thirdparty

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTSplashAd

/**
 * Holds the splash ad that is shrunk into a small "click eye" window when the splash ends, and
 * runs that shrink animation.
 */
class SplashClickEyeManager private constructor() {

    interface AnimationCallBack {
        fun animationStart(animationTime: Int)
        fun animationEnd()
    }

    var isSupportSplashClickEye = false
    private var splashAd: TTSplashAd? = null
    private var splashView: View? = null
    private var decorView: View? = null

    fun setSplashInfo(splashAd: TTSplashAd, splashView: View, decorView: View) {
        this.splashAd = splashAd
        this.splashView = splashView
        this.decorView = decorView
    }

    fun clearSplashStaticData() {
        splashAd = null
        splashView = null
        decorView = null
    }

    /**
     * Shrinks splashView into the bottom-right corner of decorView, a third of its width wide.
     * Returns the container the small window stays in, or null when there is no view.
     */
    fun startSplashClickEyeAnimation(
        splashView: View?,
        decorView: ViewGroup,
        splashViewContainer: ViewGroup,
        callBack: AnimationCallBack?
    ): ViewGroup? {
        if (splashView == null) {
            return null
        }
        val margin = 16 * splashView.resources.displayMetrics.density
        val scale = decorView.width / 3f / splashView.width.coerceAtLeast(1)
        callBack?.animationStart(ANIMATION_TIME)
        splashView.pivotX = 0f
        splashView.pivotY = 0f
        splashView.animate()
            .scaleX(scale)
            .scaleY(scale)
            .translationX(decorView.width - margin - splashView.width * scale - splashView.left)
            .translationY(decorView.height - margin - splashView.height * scale - splashView.top)
            .setDuration(ANIMATION_TIME.toLong())
            .withEndAction { callBack?.animationEnd() }
            .start()
        return splashViewContainer
    }

    companion object {
        private const val ANIMATION_TIME = 300

        @JvmStatic
        val instance = SplashClickEyeManager()
    }
}
