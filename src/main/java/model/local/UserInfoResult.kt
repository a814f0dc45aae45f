package model.local

import model.bean.NetGetUserInfo

/**
 * User account reply; userStatus is set only when the user is not signed in or the call failed.
 */
class UserInfoResult {
    var msg: String = ""
    var userStatus: UserStatus? = null
    var userInfo: NetGetUserInfo? = null
}

enum class UserStatus {
    noSigin, netErr
}
