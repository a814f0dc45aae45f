/*
 * Runs a carrier one-tap phone login page through PhoneNumberAuthHelper, with a custom overlay
 * that offers back, switch and WeChat options. onViewCreated fixes the order of calls: sdkInit
 * creates the helper and the token listener, setUI attaches the overlay and page styling to that
 * helper, and oneKeyLogin requests a token with a 5000 ms timeout. A successful token is passed to
 * reLoginVM.login, and any emission of reLoginVM.loginResult then closes the login page. Failures
 * and the overlay buttons detach the listener, close the page and navigate elsewhere.
 */
package com.game.kkacc.ui.login

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.game.kkacc.AppEntry
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentOnekeyLoginBinding
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.safframework.log.L
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class OneKeyLoginFragment : BaseFragment() {

    private var _binding: FragmentOnekeyLoginBinding? = null

    /**
     * Reading this before onCreateView has set _binding throws.
     */
    val binding get() = _binding!!
    /**
     * Created in sdkInit; every !! use below assumes sdkInit has already run.
     */
    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    private var wx: IWXAPI? = null
    /**
     * Kept in a field so oneKeyLogin can pass the same listener that sdkInit built.
     */
    private var mTokenResultListener: TokenResultListener? = null
    private var isBackBtn: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,

        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnekeyLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any emission closes the carrier page, whether the result is a success, an error or null.
        reLoginVM.loginResult.observe(viewLifecycleOwner) {
            mPhoneNumberAuthHelper!!.quitLoginPage()
        }
        // Must run first, because setUI and oneKeyLogin both use the helper and listener created
        // here; if setUI ran earlier, its ?. calls would skip all configuration without any error.
        sdkInit("YOUR_AUTH_SDK_SECRET")
        setUI()
        oneKeyLogin()
    }

    private fun setUI() {
        // All three overlay buttons follow one pattern: detach the token listener so later
        // callbacks no longer navigate from this fragment, then close the carrier page.
        mPhoneNumberAuthHelper?.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_switch_other, object : AbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View) {
                        findViewById(R.id.btn_back).setOnClickListener {
                            mPhoneNumberAuthHelper!!.setAuthListener(null)
                            mPhoneNumberAuthHelper!!.quitLoginPage()
                            // Back and switch both lead to the regular login destination.
                            findNavController().navigate(R.id.navigation_login)
                        }
                        findViewById(R.id.tv_switch).setOnClickListener {
                            mPhoneNumberAuthHelper!!.setAuthListener(null)
                            mPhoneNumberAuthHelper!!.quitLoginPage()
                            findNavController().navigate(R.id.navigation_login)
                        }
                        findViewById(R.id.img_btn_onekey_wechat).setOnClickListener {
                            // A new IWXAPI is created and registered on each tap, and onDestroy
                            // unregisters only the last one stored in wx.
                            wx = WXAPIFactory.createWXAPI(
                                requireContext(), "YOUR_WECHAT_APP_ID", false
                            )
                            wx?.registerApp("YOUR_WECHAT_APP_ID")
                            // The auth request is sent only when the WeChat app is installed, and
                            // a toast is shown otherwise; in both cases the carrier page is closed
                            // below.
                            if (wx?.isWXAppInstalled == true) {
                                val req = SendAuth.Req();
                                req.scope = "snsapi_userinfo"
                                req.state = "wechat_sdk_demo_test"
                                wx?.sendReq(req);
                            } else {
                                ToastUtils.showShort("未检测到微信安装")
                            }
                            mPhoneNumberAuthHelper!!.setAuthListener(null)
                            mPhoneNumberAuthHelper!!.quitLoginPage()
                        }
                    }
                }).build()
        );

        //UI配置实例
        val mAuthUIConfig = AuthUIConfig.Builder()
            .setNavHidden(true)    // 设置导航栏隐藏
            .setLogoHidden(true)    // 设置logo隐藏
            .setSloganHidden(true)    // 设置slogan隐藏
            .setSwitchAccHidden(true)     // 设置切换账号隐藏
            .setPrivacyState(true)
            .setLightColor(true)
            .setLogBtnBackgroundDrawable(
                AppEntry.instance.getDrawable(R.drawable.btn_onekey_login)
            ) // 登录按钮设置背景drawable
            .setLogBtnTextSizeDp(16) // 登录按钮的字体大小dp
            .setLogBtnTextColor(ContextCompat.getColor(AppEntry.instance, R.color.white))
            .setNumberColor(ContextCompat.getColor(AppEntry.instance, R.color.white))
            .setStatusBarColor(
                ContextCompat.getColor(
                    AppEntry.instance,
                    R.color.main_background
                )
            )
            .setPrivacyState(true)
            .setCheckedImgDrawable(
                AppEntry.instance.getDrawable(R.drawable.ic_privacy_check)
            )
            .setUncheckedImgDrawable(
                AppEntry.instance.getDrawable(R.drawable.ic_privacy_uncheck)
            )
            .create()

        // Applies the styling built above to the helper; the hidden nav bar, logo, slogan and
        // switch-account elements leave the number, login button, privacy checkbox and custom
        // overlay.
        mPhoneNumberAuthHelper?.setAuthUIConfig(mAuthUIConfig)
    }

    /**
     * Builds the token listener first, then obtains the helper bound to it, turns on reporter
     * logging and sets the SDK secret.
     */
    private fun sdkInit(secretInfo: String) {
        mTokenResultListener = object : TokenResultListener {
            // Receives a JSON payload; a parse failure is caught and only printed, so nothing
            // navigates in that case.
            override fun onTokenSuccess(s: String) {
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    L.d("ali one key sdk " + tokenRet.code)

                    // Code 600001 is only logged, while 600000 carries the token, which is
                    // forwarded to login before the listener is detached so later callbacks no
                    // longer reach it.
                    if ("600001" == tokenRet.code) {
                        Log.i("TAG", "唤起授权页成功：$s");
                    }
                    if ("600000" == tokenRet.code) {
                        Log.i("TAG", "获取token成功");
                        getResultWithToken(tokenRet.token);
                        mPhoneNumberAuthHelper!!.setAuthListener(null);
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                // Stays null if parsing fails, which sends the flow to the else branch below.
                var tokenRet: TokenRet? = null
                try {
                    L.i("token failed $s")
                    tokenRet = TokenRet.fromJson(s)
                    L.w(tokenRet?.msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                L.d(tokenRet?.code)
                // For example, a payload with code 700000 navigates to the game destination; any
                // other code, or a null tokenRet, shows a failure toast and opens the regular
                // login screen.
                if ("700000" == tokenRet?.code) {
                    findNavController().navigate(R.id.navigation_game)
                } else {
                    ToastUtils.showShort("一键登录失败")
                    L.i("one key jump phone login")
                    findNavController().navigate(R.id.navigation_login)
                }
                // Runs after both branches, so the page is closed whatever the code.
                mPhoneNumberAuthHelper!!.setAuthListener(null)
                mPhoneNumberAuthHelper!!.quitLoginPage()
            }
        }
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(
            AppEntry.instance,
            mTokenResultListener
        )
        mPhoneNumberAuthHelper?.reporter?.setLoggerEnable(true);
        mPhoneNumberAuthHelper?.setAuthSDKInfo(secretInfo)
    }

    private fun oneKeyLogin() {
        // Passes mTokenResultListener, which is set only once sdkInit has run.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(
            AppEntry.instance,
            mTokenResultListener
        )
        // The token request follows immediately, with a 5000 ms timeout.
        mPhoneNumberAuthHelper?.checkEnvAvailable()
        getLoginToken(5000)
    }

    private fun getLoginToken(timeOut: Int) {
        // Uses the application context from AppEntry; the outcome arrives through
        // mTokenResultListener.
        mPhoneNumberAuthHelper!!.getLoginToken(AppEntry.instance, timeOut);
    }

    /**
     * Called from onTokenSuccess on code 600000, so if token!! throws on a null token, the try
     * block there catches it.
     */
    fun getResultWithToken(token: String?) {
        L.d("one key login success")
        // The token is the only credential passed; phone number and SMS code are empty.
        reLoginVM.login("", "", "4", "", token!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the IWXAPI from the most recent WeChat tap is unregistered, and wx stays null if
        // the button was never tapped.
        wx?.unregisterApp()
    }
}
