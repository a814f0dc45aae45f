// Stand-in for the carrier number-auth (one-key login) helper: there is no carrier network here, so every check and token request fails through the listener.
package com.mobile.auth.gatewayauth

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.mobile.auth.gatewayauth.model.TokenRet

class PhoneNumberAuthHelper private constructor() {
    class Reporter {
        fun setLoggerEnable(enable: Boolean) {}
    }

    val reporter = Reporter()
    @Volatile
    private var listener: TokenResultListener? = null
    private var sdkInfo: String? = null

    fun setAuthListener(listener: TokenResultListener?) {
        this.listener = listener
    }

    fun setAuthSDKInfo(info: String) {
        sdkInfo = info
    }

    fun setAuthUIConfig(config: AuthUIConfig) {}

    fun addAuthRegisterXmlConfig(config: AuthRegisterXmlConfig) {}

    fun checkEnvAvailable() = fail()

    fun getLoginToken(context: Context, timeout: Int) = fail()

    /** No auth page is ever opened. */
    fun quitLoginPage() {}

    /** The listener is read when the result is delivered, so one detached meanwhile hears nothing. */
    private fun fail() {
        val ret = if (sdkInfo.isNullOrEmpty()) TokenRet(CODE_NO_SDK_INFO, "sdk info not set")
        else TokenRet(CODE_NO_NETWORK, "no carrier network")
        Handler(Looper.getMainLooper()).post { listener?.onTokenFailed(ret.toJsonString()) }
    }

    companion object {
        private const val CODE_NO_SDK_INFO = "600017"
        private const val CODE_NO_NETWORK = "600008"
        private val instance = PhoneNumberAuthHelper()

        @JvmStatic
        fun getInstance(context: Context, listener: TokenResultListener?): PhoneNumberAuthHelper {
            instance.listener = listener
            return instance
        }
    }
}
