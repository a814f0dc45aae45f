/*
 * Shows a splash ad full screen and then opens MainActivity. On Android M and later it first
 * checks four runtime permissions and asks for any that are missing with request code 1024. Once
 * all are granted, it builds a SplashAD and fetches it into splashContainer; a denial goes
 * straight to next(). The ad SDK reports back through the listener callbacks, and both dismissal
 * and a no-ad result end in next(). The canJump flag, shared by next(), onPause and onResume,
 * holds the jump until the activity is resumed.
 */
package com.game.kkacc

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.game.kkacc.app.base.BaseActivity
import com.game.kkacc.databinding.ActivitySplashAdBinding
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.ads.splash.SplashADZoomOutListener
import com.qq.e.comm.constants.LoadAdParams
import com.qq.e.comm.util.AdError
import com.safframework.log.L

class SplashADActivity : BaseActivity(), SplashADZoomOutListener {
    private var _binding: ActivitySplashAdBinding? = null
    /**
     * Throws if read before onCreate assigns _binding or after it is cleared.
     */
    private val binding get() = _binding!!

    // 拉取开屏广告的超时时间，传给 SplashAD
    private var fetchDelay: Int = 0

    private var splashAD: SplashAD? = null

    /**
     * Set to true by onResume and by a first next() call, and cleared by onPause; next() only
     * launches MainActivity when this is already true.
     */
    var canJump = false
    private var showingAd: Boolean = false

    private val needStartDemoList = true
    /**
     * The minimum time, in milliseconds, that onNoAD keeps the splash on screen, measured from
     * fetchSplashADTime.
     */
    private val minSplashTimeWhenNoAD = 2000

    /**
     * These flags choose among the four SDK fetch calls in fetchSplashAD, and between showing and
     * hiding the system bars in setSystemUi.
     */
    private var loadAdOnly: Boolean = false
    private var isFullScreen: Boolean = false
    private var isZoomOut: Boolean = false
    private var isZoomOutInAnother: Boolean = false
    private var fetchSplashADTime: Long = 0

    private val isSupportZoomOut = true
    private var isNotchAdaptation = true

    /**
     * Bound to the main looper, so the delayed next() from onNoAD runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySplashAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideSystemUI()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission()
        } else {
            fetchSplashAD(this, binding.splashContainer, posId, this)
        }
    }


    /**
     * A call while canJump is false only arms the flag. Example: the ad is dismissed while paused,
     * so next() sets canJump; onResume then sees true and calls next() again, which jumps.
     */
    fun next() {
        if (canJump) {
            startActivity(Intent(this, MainActivity::class.java))
            this.finish()
        } else {
            canJump = true
        }
    }

    /**
     * Uses checkSelfPermission and requestPermissions, which exist only from API 23; this is why
     * onCreate calls this method only on M and later.
     */
    private fun checkAndRequestPermission() {
        val lackedPermission = mutableListOf<String>()
        if (checkSelfPermission(READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(READ_PHONE_STATE)
        }

        if (checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(READ_EXTERNAL_STORAGE)
        }

        if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(WRITE_EXTERNAL_STORAGE)
        }

        if (checkSelfPermission(ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(ACCESS_COARSE_LOCATION)
        }

        // If nothing is missing, the ad is fetched at once; otherwise the flow continues in
        // onRequestPermissionsResult.
        if (lackedPermission.size == 0) {
            fetchSplashAD(this, binding.splashContainer, posId, this)
        } else {
            // 请求尚未授予的权限
            requestPermissions(lackedPermission.toTypedArray(), 1024)
        }
    }

    /**
     * Returns true for an empty array, and false as soon as any entry is PERMISSION_DENIED.
     */
    fun hasAllPermissionsGranted(grantResults: IntArray): Boolean {
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any denial, or any other request code, skips the ad and goes to next(). An empty
        // grantResults array counts as all granted.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD(this, binding.splashContainer, posId, this)
        } else {
            this.next()
        }
    }

    /**
     * Any result from a started activity is treated as a signal to move on through next().
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        this.next()
    }

    //    拉取开屏广告：只加载，或加载后展示在容器中
    private fun fetchSplashAD(
        activity: Activity,
        adContainer: ViewGroup,
        posId: String,
        adListener: SplashADListener,


    ) {
        // Recorded before the SplashAD is built, so onNoAD measures the full fetch time.
        fetchSplashADTime = System.currentTimeMillis()
        splashAD = getSplashAd(activity, posId, adListener, fetchDelay)
        // Applies the bar mode that matches loadAdOnly and isNotchAdaptation before the ad takes
        // the screen.
        setSystemUi()
        if (loadAdOnly) {
            if (isFullScreen) {
                splashAD!!.fetchFullScreenAdOnly()
            } else {
                splashAD!!.fetchAdOnly()
            }
        } else {
            if (isFullScreen) {
                splashAD!!.fetchFullScreenAndShowIn(adContainer)
            } else {
                splashAD!!.fetchAndShowIn(adContainer)
            }
        }
    }

    /**
     * A null fetchDelay becomes 0. The developer logo is set only for full-screen ads, taken from
     * the "developer_logo" extra (default 0).
     */
    fun getSplashAd(
        activity: Activity,
        posId: String,
        adListener: SplashADListener,
        fetchDelay: Int?
    ): SplashAD {
        val splashAD = SplashAD(
            activity, posId, adListener, fetchDelay ?: 0
        )
        if (isFullScreen) {
            splashAD.setDeveloperLogo(intent.getIntExtra("developer_logo", 0))
        }
        splashAD.setLoadAdParams(getLoadAdParams("splash"))
        return splashAD
    }

    /**
     * Tags the ad request with a single custom_key entry holding adName.
     */
    private fun getLoadAdParams(adName: String): LoadAdParams {
        val map = HashMap<String, String>()
        map["custom_key"] = adName
        val loadAdParams = LoadAdParams()
        loadAdParams.devExtra = map
        return loadAdParams
    }


    override fun onADDismissed() {
        this.next()
    }

    /**
     * Example: if the fetch failed after 500 ms, next() runs 1500 ms later; after 2500 ms it runs
     * at once. A null error logs null.
     */
    override fun onNoAD(error: AdError?) {
        L.e(error?.errorMsg)
        val duration: Long = System.currentTimeMillis() - fetchSplashADTime
        // 没有广告时，保证开屏至少停留 minSplashTimeWhenNoAD 毫秒
        val delay: Long = if (duration > minSplashTimeWhenNoAD) 0L else minSplashTimeWhenNoAD - duration
        handler.postDelayed({ next() }, delay)
    }

    override fun onPause() {
        super.onPause()
        // Disarms jumping so that a next() call made while paused only sets the flag, instead of
        // starting MainActivity in the background.
        canJump = false
    }

    override fun onResume() {
        super.onResume()
        // A true flag here means next() was called while paused, so jump now; setting it
        // afterwards lets later callbacks jump at once.
        if (canJump) {
            this.next()
        }
        canJump = true
    }

    /**
     * Back and Home are swallowed while the splash is showing. The one exception is Back when
     * splashLoadAdOnly is visible, which goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&  binding.splashLoadAdOnly.visibility == View.VISIBLE) {
                return super.onKeyDown(keyCode, event)
            }
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onADPresent() {
    }

    override fun onADClicked() {
    }

    override fun onADTick(millisUntilFinished: Long) {
    }

    override fun onADExposure() {
    }

    override fun onADLoaded(expireTimestamp: Long) {
        L.d("ad loaded")
    }

    /**
     * Reports the constant isSupportZoomOut to the SDK.
     */
    override fun isSupportZoomOut(): Boolean {
        return isSupportZoomOut
    }

    override fun onZoomOut() {
    }

    override fun onZoomOutPlayFinish() {
    }

    /**
     * Hides the status and navigation bars in sticky immersive mode. The listener reapplies the
     * chosen mode through setSystemUi each time the visibility changes. On API 28 and later, the
     * layout also extends into the display cutout.
     */
    private fun hideSystemUI() {
        val window = window
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility: Int ->
            setSystemUi()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    /**
     * Leaves only the stable-layout flag, so the bars stay visible; setSystemUi is still
     * reattached as the listener.
     */
    private fun showSystemUI() {
        val window = window
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility: Int ->
            setSystemUi()
        }
    }

    private val posId: String
        get() = "YOUR_SPLASH_POS_ID"

    private fun setSystemUi() {
        // The bars are shown when loadAdOnly is set or notch adaptation is off; in every other
        // case they stay hidden.
        if (loadAdOnly || !isNotchAdaptation) {
            showSystemUI()
        } else {
            hideSystemUI()
        }
    }

}
