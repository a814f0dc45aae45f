/*
 * Adds the JSON "data" object as userInfo, a public var that callers may reassign.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/*获取用户信息*/
open class NetGetUserInfo : BasicResponse() {
    @SerializedName("data")
    var userInfo: UserInfo? = null
}
