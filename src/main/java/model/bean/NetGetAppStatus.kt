/*
 * Adds the JSON "data" object as appInfo, which can be read publicly but only set inside the
 * class.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/*获取App状态*/
open class NetGetAppStatus : BasicResponse() {
    @SerializedName("data")
    var appInfo:AppStatusInfo? = null
        private set
}
