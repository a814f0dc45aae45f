/*
 * Loads and edits the signed-in user's account and reports each outcome through userResult as a
 * UserInfoResult with a message and, where set, a UserStatus. getUserInfo checks login through
 * userInfoVM and, on success, stores the returned user info back into userInfoVM. On errcode 20001
 * while logged in, it signs out through reLogin. updateUserInfo sends a new nickname and avatar
 * and, on success, refreshes through getUserInfo(false).
 */
package viewmodel.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.RetrofitApiCallback
import com.game.kkacc.app.network.apiService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.safframework.log.L
import model.bean.NetGetUserInfo
import model.bean.UpdateUserInfoRequestBody
import model.local.UserInfoResult
import model.local.UserStatus
import viewmodel.state.BaseViewModel

/**
 *获取用户信息
 */
class RequestUserInfoViewModel : BaseViewModel() {
    /**
     * Written only inside this class; observers read it through userResult.
     */
    private val _userResult = MutableLiveData<UserInfoResult>()

    val userResult: LiveData<UserInfoResult> = _userResult

    /**
     * jumpLogin is handed to userInfoVM.checkLogin; updateUserInfo passes false.
     */
    fun getUserInfo(jumpLogin:Boolean=true) {

        // When not logged in, a noSigin result is posted and no request is made.
        if (!userInfoVM.checkLogin(jumpLogin)){
            //返回断开登录
            _userResult.value = UserInfoResult().apply {
                msg = "no login"
                userStatus = UserStatus.noSigin

            }
            return
        }
        RetrofitApiCallHelper.call(apiService.getUserAccount(), object :
            RetrofitApiCallback<JsonObject> {
            override fun onSuccess(t: JsonObject) {
                val userInfoNet = Gson().fromJson(t, NetGetUserInfo::class.java)
                if (userInfoNet.ret == "0") {
                    L.d("user ", "sucess")

                    // Shared user info is updated before the result is posted, so observers
                    // already see it when they react.
                    userInfoVM.userInfo = userInfoNet.userInfo!!

                    _userResult.value = UserInfoResult().apply {
                        msg = "sucess"
                        userInfo = userInfoNet
                    }

                } else {
                    // Errcode "20001" triggers a sign-out only while userInfoVM still reports a
                    // login.
                    if (userInfoNet.errcode == "20001") {
                        if (userInfoVM.isLogin()) {
                            reLogin.signOut()
                        }
                    }
                    // Reuses the previous result object when there is one, so userInfo from an
                    // earlier success stays set while msg and status change; a fresh object is
                    // used only when none exists.
                    _userResult.value = (_userResult.value ?: UserInfoResult()).apply {
                        msg = userInfoNet.errinfo
                        userStatus=UserStatus.netErr
                    }

                }
            }

            // Failures post a new result whose msg is the throwable's text, which is "null" when
            // no throwable is given.
            override fun onFailed(throwable: Throwable?) {
                _userResult.value = UserInfoResult().apply {
                    msg=throwable.toString()
                    userStatus=UserStatus.netErr
                }
                L.e("getUserInfo", "onFailed() called with: throwable = [$throwable]")
            }
        })

    }

    /**
     * Either field may be null and goes into the request body unchanged.
     */
    fun updateUserInfo(nickName: String?, avatar: String?) {
        RetrofitApiCallHelper.call(apiService.updateUserInfo(UpdateUserInfoRequestBody(nickName, avatar)),
            object : RetrofitApiCallback<JsonObject> {
                override fun onSuccess(t: JsonObject) {
                    val basicRes = Gson().fromJson(t, NetGetUserInfo::class.java)
                    if (basicRes.ret == "0") {
                        // A non-zero ret does nothing; a success refreshes the account without the
                        // login jump.
                        getUserInfo(false)
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    L.e("updateUserInfo", "onFailed() called with: throwable = [$throwable]")
                }

            })
    }

}
