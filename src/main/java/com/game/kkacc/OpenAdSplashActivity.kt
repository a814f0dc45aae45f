/*
 * Shows a full-screen splash ad and then opens MainActivity. onCreate gets an ad-native object
 * from TTAdManagerHolder and calls loadSplashAd at once. loadSplashAd sizes an AdSlot to the
 * screen and requests the ad with AD_TIME_OUT; an error or timeout goes straight to MainActivity,
 * and a loaded ad's view is placed in splashContainer, where SplashAdInteractionListener moves on
 * when the ad is skipped or runs out. SplashClickEyeManager.instance holds shared state:
 * loadSplashAd resets its isSupportSplashClickEye flag, the listeners write and read that flag,
 * and the navigation paths can clear its static data.
 */
package com.game.kkacc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.game.kkacc.app.base.BaseActivity
import com.game.kkacc.databinding.ActivityOpenadSplashBinding
import com.safframework.log.L
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import thirdparty.SplashClickEyeManager
import thirdparty.TTAdManagerHolder
import thirdparty.UIUtils

class OpenAdSplashActivity : BaseActivity() {

    private val mCodeId = "887692080"
    /**
     * Passed as the last argument of mTTAdNative.loadSplashAd, the SDK's timeout for the request;
     * onTimeout fires when it passes.
     */
    private val AD_TIME_OUT = 3000
    /**
     * Fixed at false, so onSplashAdLoad always takes its full-size branch.
     */
    private val mIsHalfSize = false
    /**
     * Set only in onStop, so once the splash has been hidden, the next onResume skips the ad and
     * goes to MainActivity.
     */
    private var mForceGoMain = false
    /**
     * Fixed at false, so goToMainActivity never returns early or clears click-eye data, and
     * SplashClickEyeListener never starts its animation.
     */
    private val mIsSplashClickEye = false

    private var mTTAdNative: TTAdNative? = null
    private var mSplashAd: TTSplashAd? = null
    private var mSplashClickEyeListener: SplashClickEyeListener? = null
    private var mSplashClickEyeManager: SplashClickEyeManager? = null


    private var _binding: ActivityOpenadSplashBinding? = null
    /**
     * Throws if read before onCreate inflates the layout.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityOpenadSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //step1:获取TTAdManager
        var ttAdManager: TTAdManager? = TTAdManagerHolder.get()
        //step2:创建TTAdNative对象
        mTTAdNative = ttAdManager?.createAdNative(this)


        //step3:加载开屏广告
        loadSplashAd()
    }


    override fun onResume() {
        super.onResume()
        if (mForceGoMain) {
            goToMainActivity()
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        mForceGoMain = true
    }

    /**
     * 跳转到主页面
     */
    private fun goToMainActivity() {
        // The flag is read through !!, so SplashClickEyeManager.instance must exist by now; with
        // mIsSplashClickEye false the value has no effect.
        val isSupportSplashClickEye =
            SplashClickEyeManager.instance!!.isSupportSplashClickEye
        if (mIsSplashClickEye) {
            if (isSupportSplashClickEye) {
                return
            } else {
                SplashClickEyeManager.instance?.clearSplashStaticData()
            }
        }
        // Starting MainActivity before finish() keeps a screen on the stack, and removing the ad
        // views lets go of the splash view.
        startActivity(Intent(this, MainActivity::class.java))
        binding.splashContainer.removeAllViews()
        //结束当前Activity
        finish()
    }

    /**
     * Skipped when the ad or its view is null, so the manager is only given a complete set.
     */
    private fun initSplashClickEyeData(ad: TTSplashAd?, splashView: View?) {
        if (ad == null || splashView == null) {
            return
        }
        //设置点睛监听，监听内以软引用持有Activity
        mSplashClickEyeListener = SplashClickEyeListener(
            this,
            ad,
            binding.splashContainer,
            mIsSplashClickEye
        )
        // The same listener object is kept in mSplashClickEyeListener, so it has a strong owner on
        // this side.
        ad.setSplashClickEyeListener(mSplashClickEyeListener)
        // The manager receives the ad, the splash view and the window's decor view together.
        mSplashClickEyeManager = SplashClickEyeManager.instance

        //设置广告、SplashView和根视图
        mSplashClickEyeManager?.setSplashInfo(
            ad, splashView,
            window.decorView
        );
    }


    /**
     * Receives the ad's click-eye callbacks. It holds the activity only through a SoftReference,
     * so every use checks get() for null.
     */
    inner class SplashClickEyeListener(
        activity: Activity,
        var mSplashAd: TTSplashAd?,
        private var mSplashContainer: View?,
        private var mIsFromSplashClickEye: Boolean
    ) : ISplashClickEyeListener {
        private var mActivity: SoftReference<Activity>? = null

        //设置Activity的软引用
        init {
            mActivity = SoftReference<Activity>(activity)
        }

        override fun onSplashClickEyeAnimationStart() {
            // Only runs the animation when built with a true flag; initSplashClickEyeData passes
            // mIsSplashClickEye, which is false.
            if (mIsFromSplashClickEye) {
                startSplashAnimationStart()
            }
        }

        override fun onSplashClickEyeAnimationFinish() {
            // Finishes the activity only when the flag is true and the manager reports support,
            // then clears the static data on every call.
            val instance = SplashClickEyeManager.instance!!
            val isSupportSplashClickEye = instance.isSupportSplashClickEye
            if (mIsFromSplashClickEye && isSupportSplashClickEye) {
                finishActivity()
            }
            //静态数据清空
            instance.clearSplashStaticData()
        }

        /**
         * 当前定制的splash是否支持SplashClickEye
         *
         * @return false
         */
        override fun isSupportSplashClickEye(isSupport: Boolean): Boolean {
            // Stores the support value in the shared manager, where goToMainActivity and
            // onSplashClickEyeAnimationFinish read it, but always answers false to the SDK.
            SplashClickEyeManager.instance!!.isSupportSplashClickEye = isSupport
            return false
        }

        private fun finishActivity() {
            // The activity may already be reclaimed; in that case there is nothing to finish.
            if (mActivity!!.get() == null) {
                return
            }
            mActivity!!.get()!!.finish()

        }

        /**
         * 开始点睛动画
         */
        private fun startSplashAnimationStart() {
            // Any missing piece ends the animation request silently.
            if (mActivity!!.get() == null || mSplashAd == null || null == mSplashContainer) {
                return
            }
            val instance = SplashClickEyeManager.instance!!
            //设置点睛动画的容器
            val content: ViewGroup = mActivity!!.get()!!.findViewById(android.R.id.content)
            // The activity's content view is passed for both view group arguments. When the
            // animation ends, the callback tells the ad it is finished.
            instance.startSplashClickEyeAnimation(
                mSplashContainer, content,
                content,
                object : SplashClickEyeManager.AnimationCallBack {

                    override fun animationStart(animationTime: Int) {
                    }

                    override fun animationEnd() {
                        if (mSplashAd != null) {
                            mSplashAd?.splashClickEyeAnimationFinish()
                        }
                    }
                })

        }
    }


    /**
     * Navigates away when the ad is skipped or its countdown ends. It holds the activity through a
     * WeakReference, so a collected activity turns navigation into a no-op.
     */
    inner class SplashAdInteractionListener constructor(
        openAdSplashActivity: OpenAdSplashActivity,
        private var mIsSplashClickEye: Boolean,
        splashContainer: FrameLayout
    ) :
        TTSplashAd.AdInteractionListener {

        private var mSplashContainer: ViewGroup? = null
        var mContextRef: WeakReference<Activity>? = null


        init {
            //为了避免内存泄露，写出弱引用
            this.mContextRef = WeakReference(openAdSplashActivity)
            this.mSplashContainer = splashContainer
        }

        override fun onAdClicked(view: View?, type: Int) {
            L.d("OpenAdSplashActivity", "onAdClicked")
        }

        override fun onAdShow(view: View?, type: Int) {
            L.d("OpenAdSplashActivity", "onAdShow")
        }

        override fun onAdSkip() {
            L.d("OpenAdSplashActivity", "onAdSkip")
            goToMainActivity(mIsSplashClickEye, mSplashContainer)
        }

        override fun onAdTimeOver() {
            L.d("OpenAdSplashActivity", "onAdTimeOver")
            goToMainActivity(mIsSplashClickEye, mSplashContainer)
        }


        private fun showToast(context: Context?, msg: String) {
            // The toast is shown only for a non-null context and a non-empty message, although the
            // context itself is not passed to ToastUtils.
            if (context != null && !TextUtils.isEmpty(msg)) {
                ToastUtils.showShort(msg)
            }
        }

        /**
         * 跳转到主页面
         */
        private fun goToMainActivity(isSplashClickEye: Boolean, splashContainer: ViewGroup?) {
            // Works like the outer goToMainActivity but goes through the weak reference. It clears
            // the container that was passed in rather than binding.
            if (mContextRef!!.get() == null) {
                return
            }
            val isSupportSplashClickEye =
                SplashClickEyeManager.instance!!.isSupportSplashClickEye
            // loadSplashAd builds this listener with false, so this check is skipped and
            // navigation always happens.
            if (isSplashClickEye) {
                if (isSupportSplashClickEye) {
                    return
                } else {
                    SplashClickEyeManager.instance?.clearSplashStaticData()
                }
            }
            val intent = Intent(mContextRef!!.get(), MainActivity::class.java)
            mContextRef!!.get()!!.startActivity(intent)
            splashContainer?.removeAllViews()
            //结束当前Activity
            mContextRef!!.get()!!.finish()
        }

    }

    /**
     * 根据代码位加载广告
     */
    fun loadSplashAd() {
        // Reset before each request; the isSupportSplashClickEye callback may set it to true again
        // later.
        SplashClickEyeManager.instance?.isSupportSplashClickEye = false
        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        // The express size uses dp width and height, while the image size uses pixel width and
        // height; the height is read in px and converted to dp.
        var dpWidth = UIUtils.getScreenWidthDp(this)
        var width = UIUtils.getScreenWidthInPx(this)
        var height = UIUtils.getScreenHeight(this)
        var dpHeight = UIUtils.px2dip(this, height.toFloat())
        val adSlot = AdSlot.Builder()
            .setCodeId(mCodeId)
            .setExpressViewAcceptedSize(dpWidth.toFloat(), dpHeight.toFloat())
            .setImageAcceptedSize(
                width,
                height
            )
            .build()


        // Built before the request so the load callback can attach it to whichever ad arrives.
        var interactionListener: TTSplashAd.AdInteractionListener =
            SplashAdInteractionListener(this, false, binding.splashContainer)


        // Each of the three outcomes ends either by showing the ad or by calling goToMainActivity.
        mTTAdNative!!.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String) {

                L.d("OpenAdSplashActivity", message)
                goToMainActivity();
            }

            // On timeout the user sees a short toast, then the app moves straight on without an
            // ad.
            override fun onTimeout() {
                ToastUtils.showShort("观看视频广告可获得K币~")
                goToMainActivity();
            }

            override fun onSplashAdLoad(ad: TTSplashAd) {
                Log.d("OpenAdSplashActivity", "开屏广告请求成功")
                // Stored before the view check so the click-eye setup and later callbacks see the
                // same ad.
                mSplashAd = ad
                val splashView = ad.splashView
                // Runs even when the view later turns out to be null; initSplashClickEyeData then
                // returns without doing anything.
                initSplashClickEyeData(mSplashAd, splashView)
                if (mIsHalfSize) {
                    if (splashView != null && binding.splashContainer != null && !this@OpenAdSplashActivity.isFinishing()) {
                        binding.splashContainerHalfSize.visibility = View.VISIBLE
                        binding.splashContainer.visibility = View.VISIBLE

                        if (null != binding.splashContainer) {
                            binding.splashContainer.visibility = View.GONE
                        }
                        binding.splashContainer.removeAllViews()
                        binding.splashContainer.addView(splashView)
                    } else {
                        //跳过开屏广告，直接跳转主页面
                        goToMainActivity();
                    }
                } else {
                    // The ad view is shown only if it exists and the activity is not finishing;
                    // otherwise the app goes straight to MainActivity.
                    if (splashView != null && binding.splashContainer != null && !this@OpenAdSplashActivity.isFinishing()) {
                        binding.splashContainer.visibility = View.VISIBLE
                        // The half-size layout is hidden so that only the full-size container
                        // shows.
                        binding.splashHalfSizeLayout.visibility = View.GONE

                        // Clearing the container first means it holds exactly one ad view.
                        binding.splashContainer.removeAllViews()
                        //把SplashView 添加到ViewGroup中
                        binding.splashContainer.addView(splashView)
                    } else {
                        //跳过开屏广告，直接跳转主页面
                        goToMainActivity();
                    }
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(interactionListener)


                //交互类型4为下载类广告，设置下载监听
                if (ad.interactionType == 4) {
                    // The only state kept is hasShow, which becomes true on the first
                    // onDownloadActive; the other download callbacks do nothing.
                    ad.setDownloadListener(object : TTAppDownloadListener {
                        var hasShow = false
                        override fun onIdle() {

                        }

                        override fun onDownloadActive(
                            totalBytes: Long,
                            currBytes: Long,
                            fileName: String,
                            appName: String
                        ) {
                            if (!hasShow) {
                                hasShow = true
                            }
                        }

                        override fun onDownloadPaused(
                            totalBytes: Long,
                            currBytes: Long,
                            fileName: String,
                            appName: String
                        ) {
                        }

                        override fun onDownloadFailed(
                            totalBytes: Long,
                            currBytes: Long,
                            fileName: String,
                            appName: String
                        ) {
                        }

                        override fun onDownloadFinished(
                            totalBytes: Long,
                            fileName: String,
                            appName: String
                        ) {
                        }

                        override fun onInstalled(fileName: String, appName: String) {}
                    })
                }
            }
        }, AD_TIME_OUT)
    }
}
