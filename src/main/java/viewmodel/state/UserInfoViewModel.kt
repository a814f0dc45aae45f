/*
 * Holds the current user and the login state as LiveData and gates actions behind login, opening
 * the one-key login destination when needed.
 */
package viewmodel.state

import androidx.lifecycle.MutableLiveData

import com.game.kkacc.AppEntry
import com.game.kkacc.MainActivity
import com.game.kkacc.R

import model.bean.UserInfo

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

/**
 * 用户信息
 * */
class UserInfoViewModel : BaseViewModel(), DIAware {
    private var isLogin = false

    override val di: DI by closestDI(AppEntry.instance)

    private var _userInfo = MutableLiveData<UserInfo>()

    /**
     * Null assignments are ignored, so the stored user can be replaced but never cleared through
     * this property.
     */
    var userInfo: UserInfo?
        get() = _userInfo.value
        set(value) {
            if (value != null) {
                _userInfo.value = value!!
            }
        }

    private var _loginStatusCall = MutableLiveData<Boolean>()

    var loginStatusCall = _loginStatusCall

    fun isLogin(): Boolean {
        // If no status has been set yet, the user counts as logged out.
        return _loginStatusCall.value ?: false
    }

    /**
     * 校验登录
     * */
    fun checkLogin(jumpLogin:Boolean = true): Boolean {
        if (!isLogin()) {
            if (jumpLogin) {
                // Navigation is skipped when there is no current activity; the result is false
                // either way.
                gameAccVM.currentActivity?.navController(R.id.navigation_onekey_login)
            }
            return false
        }
        return true
    }
}
