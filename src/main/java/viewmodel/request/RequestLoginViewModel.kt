/*
 * Handles the account session against the server: signing in, signing out, checking a stored token
 * and requesting an SMS code. Each request goes through RetrofitApiCallHelper with a callback that
 * turns the JsonObject reply into a bean with Gson and checks its ret field, where "0" means
 * success. Sign-in and token check both chain a second getUserAccount request. Only when that
 * request succeeds do they fill the UserInfoViewModel and set its loginStatusCall to true. The UI
 * gets the results through loginResult and tokenValidateResult, while sign-out and the SMS request
 * only log what happened.
 */
package viewmodel.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.RetrofitApiCallback
import com.game.kkacc.app.network.apiService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.safframework.log.L
import com.umeng.analytics.MobclickAgent

import model.bean.NetGetPhoneVerifyCode
import model.bean.NetGetUserInfo
import model.bean.NetSignIn
import model.bean.NetSignOut
import model.bean.NetValidateToken
import model.bean.SignInRequestBody

import org.kodein.di.instance

import utils.CacheUtil

import viewmodel.state.BaseViewModel
import viewmodel.state.UserInfoViewModel

class RequestLoginViewModel : BaseViewModel() {

    /**
     * Resolved through Kodein; login, checkToken and signOut write its userInfo and
     * loginStatusCall, so anything observing it sees the session change.
     */
    private val userInfoViewModel: UserInfoViewModel by instance<UserInfoViewModel>()

    /**
     * Every path through login, whether server error, network failure or the chained account
     * request, ends by setting this value once.
     */
    private val _loginResult = MutableLiveData<NetSignIn>()
    val loginResult: LiveData<NetSignIn> = _loginResult

    private val _tokenValidateResult = MutableLiveData<NetValidateToken>()
    val tokenValidateResult: LiveData<NetValidateToken> = _tokenValidateResult

    /**
     *@param type 所有登录接口可接受的参数  type  (　3:微信登陆、 4:一键登录 )
     */
    fun login(
        username: String = "",
        password: String = "",
        type: String,
        phone_vcode: String = "",
        access_token: String = "",
        wx_code: String = ""
    ) {
        // The arguments are positional, so their order must match the SignInRequestBody
        // constructor. Fields that the chosen type does not use keep their empty-string defaults.
        val params = SignInRequestBody(type, wx_code, access_token, username, phone_vcode, password)
        RetrofitApiCallHelper.call(
            apiService.signIn(params),
            object : RetrofitApiCallback<JsonObject> {

                override fun onSuccess(t: JsonObject) {

                    val loginResultBean: NetSignIn =
                        Gson().fromJson(t, NetSignIn::class.java)

                    // Any ret other than "0" goes to the else branch and makes no second request.
                    if (loginResultBean.ret == "0") {

                        L.i(t.toString())
                        // Both cache writes happen before the account request starts. If that
                        // request later fails, the token and uniqueId stay cached.
                        CacheUtil.setToken(loginResultBean.token)
                        CacheUtil.uniqueId = loginResultBean.unique_id
                        // The !! makes a null unique_id throw here, after both cache writes and
                        // before the account request is made.
                        val unique_id = loginResultBean.unique_id!!
                        L.i("login", "------unique_id------>$unique_id")

                        // Load the account details once the token is stored
                        RetrofitApiCallHelper.call(
                            apiService.getUserAccount(),
                            object : RetrofitApiCallback<JsonObject> {

                                override fun onSuccess(t: JsonObject) {

                                    val jsonBean: NetGetUserInfo =
                                        Gson().fromJson(t, NetGetUserInfo::class.java)

                                    if (jsonBean.ret == "0") {
                                        L.d("user ", "sucess")
                                        // The !! needs userInfo to be present whenever ret is "0".
                                        // Setting loginStatusCall to true comes only after
                                        // userInfo is assigned, so observers reading userInfo find
                                        // it filled.
                                        userInfoViewModel.userInfo = jsonBean.userInfo!!
                                        userInfoViewModel.loginStatusCall.value = true

                                        // Example: type "4" gives "onekey_login" and "3" gives
                                        // "wechat". Any other value, including the empty string,
                                        // gives "phone".
                                        val provider = if (type == "4") {
                                            "onekey_login"
                                        } else if (type == "3") {
                                            "wechat"
                                        } else {
                                            "phone"
                                        }

                                        // Records the sign-in in Umeng analytics under this
                                        // provider, using the account uid as the profile id.
                                        MobclickAgent.onProfileSignIn(provider, jsonBean.userInfo!!.uid)
                                    }

                                    // This runs whatever the account reply's ret is. When ret is
                                    // not "0", the sign-in bean is still published unchanged, with
                                    // its ret of "0".
                                    _loginResult.value = loginResultBean
                                }

                                // Uses the same errcode "-1" shape as the outer failure. The
                                // observer gets no sign of which of the two requests failed.
                                override fun onFailed(throwable: Throwable?) {
                                    _loginResult.value = NetSignIn().apply {
                                        errcode = "-1"
                                        errinfo = throwable.toString()
                                    }
                                }
                            })

                    } else {
                        // Logs ret, errcode and errinfo together, then shows the server's errinfo
                        // to the user as a toast before publishing the bean.
                        L.w(
                            "login ret:${loginResultBean.ret}  login error code: ${loginResultBean.errcode} login error:${loginResultBean.errinfo}"
                        )
                        ToastUtils.showShort(loginResultBean.errinfo)
                        _loginResult.value = loginResultBean
                    }
                }

                // errcode "-1" is the code for a failed call, not a server reply. A null throwable
                // becomes the text "null" through Kotlin's nullable toString.
                override fun onFailed(throwable: Throwable?) {
                    _loginResult.value = NetSignIn().apply {
                        errcode = "-1"
                        errinfo = throwable.toString()
                    }
                    L.e(
                        "login",
                        "onFailed() called with: throwable = [$throwable]"
                    )
                }
            }
        )


    }

    /**
     * The local session is cleared before the server request is sent. The app is signed out and
     * the token blanked even if the sign-out call fails.
     */
    fun signOut() {
        MobclickAgent.onProfileSignOff()
        userInfoViewModel.loginStatusCall.value = false
        CacheUtil.setToken("", true)

        // The outcome is only logged, and no LiveData is updated either way.
        RetrofitApiCallHelper.call(
            apiService.signOut(),
            object : RetrofitApiCallback<JsonObject> {

                override fun onSuccess(t: JsonObject) {

                    val jsonBean = Gson().fromJson(t, NetSignOut::class.java)

                    if (jsonBean.ret == "0") {
                        L.d("signOut", "sucess")
                    } else {
                        L.e("signOut", jsonBean.errinfo)
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    L.e(
                        "signOut",
                        "onFailed() called with: throwable = [$throwable]"
                    )
                }
            })
    }

    /**
     * For ret "0", tokenValidateResult is published once the account request answers: the token
     * check's bean for account ret "0", else the account reply's error.
     */
    fun checkToken(token: String) {
        RetrofitApiCallHelper.call(
            apiService.validateToken(token),
            object : RetrofitApiCallback<JsonObject> {

                override fun onSuccess(t: JsonObject) {

                    val jsonBean =
                        Gson().fromJson(t, NetValidateToken::class.java)

                    // "0" goes on to fetch the account, "20001" also blanks the cached token, and
                    // every other code only reports the error.
                    when (jsonBean.ret) {
                        "0" -> {
                            L.d("check token", "sucess")
                            // Token is valid: load the account details
                            RetrofitApiCallHelper.call(
                                apiService.getUserAccount(),
                                object : RetrofitApiCallback<JsonObject> {

                                    override fun onSuccess(t: JsonObject) {
                                        val userInfoBean: NetGetUserInfo =
                                            Gson().fromJson(t, NetGetUserInfo::class.java)

                                        if (userInfoBean.ret == "0") {
                                            L.d("user ", "sucess")
                                            userInfoViewModel.userInfo = userInfoBean.userInfo!!
                                            userInfoViewModel.loginStatusCall.value = true
                                            // The published value is the token-check bean, not the
                                            // account bean. Observers see the ret from the token
                                            // check.
                                            _tokenValidateResult.value = jsonBean
                                        } else {
                                            // Copies the account reply's errcode and errinfo into
                                            // a fresh NetValidateToken. The cached token is kept.
                                            _tokenValidateResult.value = NetValidateToken().apply {
                                                errcode = userInfoBean.errcode
                                                errinfo = userInfoBean.errinfo
                                            }
                                        }
                                    }

                                    // A failed account request publishes a fixed message instead
                                    // of the throwable text that the outer failure uses.
                                    override fun onFailed(throwable: Throwable?) {
                                        _tokenValidateResult.value = NetValidateToken().apply {
                                            errcode = "-1"
                                            errinfo = "get user info err"
                                        }
                                    }

                                })
                        }
                        "20001" -> {
                            // This is the only branch that clears the cached token, by calling
                            // setToken with just the empty string. The error is published before
                            // the token is cleared.
                            L.w("check token", jsonBean.errinfo)
                            _tokenValidateResult.value = NetValidateToken().apply {
                                errcode = jsonBean.errcode
                                errinfo = jsonBean.errinfo
                            }
                            CacheUtil.setToken("")
                        }
                        else -> {
                            // Other server codes are published as they come, and the cached token
                            // is not touched.
                            L.e("check token", jsonBean.errinfo)
                            _tokenValidateResult.value = NetValidateToken().apply {
                                errcode = jsonBean.errcode
                                errinfo = jsonBean.errinfo
                            }
                        }
                    }
                }

                // Network failure keeps the cached token and reports errcode "-1" with the
                // throwable's text.
                override fun onFailed(throwable: Throwable?) {
                    _tokenValidateResult.value = NetValidateToken().apply {
                        errcode = "-1"
                        errinfo = throwable.toString()
                    }
                    L.e(
                        "checkToken",
                        "onFailed() called with: throwable = [$throwable]"
                    )
                }
            })
    }

    /**
     * The "1" is passed to getPhoneVerifyCode as given. The result is only logged, so callers are
     * not told whether the code was sent.
     */
    fun getSMS(phone: String) {
        RetrofitApiCallHelper.call(
            apiService.getPhoneVerifyCode("1", phone),
            object : RetrofitApiCallback<JsonObject> {
                override fun onSuccess(t: JsonObject) {
                    val jsonBean =
                        Gson().fromJson(t, NetGetPhoneVerifyCode::class.java)
                    if (jsonBean.ret == "0") {
                        L.d("get sms", "sucess")
                    } else {
                        L.e("get sms", jsonBean.errinfo)
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    L.e(
                        "getSMS",
                        "onFailed() called with: throwable = [$throwable]"
                    )
                }
            })
    }

}
