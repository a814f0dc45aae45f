/*
 * Acts as the entry screen. It blocks the back key and asks for user agreement unless
 * getUserAgreement already reports it. It then fetches release version info to pick an ad type and
 * opens one of two splash screens. The userAgreementVM live data drives the flow:
 * clickAgreementCallBack opens the agreement text screen, and userAgreementCallBack either
 * continues with next or exits the app. next resolves the ad type on the IO dispatcher, hands it
 * to appEntry.initApp and finishes this activity. The popup reference is kept so onDestroy can
 * dismiss it.
 */
package com.game.kkacc

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.blankj.utilcode.util.AppUtils
import com.game.kkacc.app.base.BaseActivity
import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.apiService
import com.game.kkacc.databinding.ActivityFirstBinding
import com.game.kkacc.ui.popup.UserAgreementPopup
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import model.bean.NetGetVersionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FirstActivity : BaseActivity() {
    private var _binding: ActivityFirstBinding? = null

    private val binding: ActivityFirstBinding
        get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityFirstBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The callback is enabled and has an empty body, so back presses are swallowed and the
        // screen is only left through next or by exiting the app.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 什么都不做，禁用返回键
            }
        })

        userAgreementVM.apply {
            clickAgreementCallBack.observe(this@FirstActivity) {
                val intent = Intent(this@FirstActivity, UserAgreementActivity::class.java)
                // Any label other than the service agreement one, including null, opens the
                // privacy text.
                if (it == "服务协议") {
                    intent.putExtra("type", "服务协议")
                } else {
                    intent.putExtra("type", "隐私协议")
                }
                startActivity(intent)
            }
            userAgreementCallBack.observe(this@FirstActivity) {
                // Declining exits the whole app rather than only closing this screen.
                if (it) {
                    next()
                } else {
                    AppUtils.exitApp()
                }
            }
            when (getUserAgreement()) {
                true -> {
                    next()
                }

                false -> {
                    // The user cannot dismiss the popup by tapping outside it or pressing back, so
                    // a choice must be made.
                    agreementPopup = XPopup.Builder(this@FirstActivity).dismissOnTouchOutside(
                        false
                    ).dismissOnBackPressed(false).atView(binding.root).asCustom(
                        UserAgreementPopup(
                            this@FirstActivity
                        )
                    ).show()
                }
            }
        }
    }

    fun next() {
        CoroutineScope(Dispatchers.Main).launch {

            val adType = withContext(Dispatchers.IO) {
                // A failed request reads as no version info.
                val versionJson = runCatching {
                    RetrofitApiCallHelper.call(apiService.getVersionInfo("release")) as JsonObject
                }.getOrNull()
                // Gson returns null for a null JsonElement, so a failed request gives a null
                // versionInfo and reaches the else branch.
                val versionInfo = Gson().fromJson(versionJson, NetGetVersionInfo::class.java)
                // Only a ret of 0 stores the platform in appEntry.adType; the value returned may
                // still be null here, while any other ret or no reply gives 2.
                if (versionInfo?.ret == "0") {
                    val ad_platform = versionInfo.versionInfo?.ad_platform
                    appEntry.adType = ad_platform ?: "2"
                    ad_platform
                } else {
                    "2"
                }
            }
            // A null adType is mapped to "2" both here and in the check below. For example,
            // ad_platform "1" opens SplashADActivity, while "2", a missing value or a failed
            // request opens OpenAdSplashActivity.
            appEntry.initApp(adType ?: "2")
            if ((adType ?: "2") == "2") {
                startActivity(Intent(this@FirstActivity, OpenAdSplashActivity::class.java))
            } else {
                startActivity(Intent(this@FirstActivity, SplashADActivity::class.java))
            }
            // Finishing removes this entry screen, so going back from the splash screen does not
            // return here.
            finish()
        }
    }

    /**
     * Stays null when agreement was already given, because the popup is only built in the false
     * branch.
     */
    private var agreementPopup: BasePopupView? = null

    override fun onDestroy() {
        super.onDestroy()
        // Does nothing when no popup was shown.
        agreementPopup?.dismiss()
    }
}
