package model.local

import model.bean.NetGetUserMsgList

/**
 * Message list reply; msgListInfo stays null when the call itself failed.
 */
class UserMsgInfoResult {
    var msgListInfo: NetGetUserMsgList? = null
    var msgStatus: UserMsgStatus? = null
}

enum class UserMsgStatus {
    success, failed
}
