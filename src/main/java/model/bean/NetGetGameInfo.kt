/*
 * Adds the JSON "data" object as gameInfo, which can be read publicly but only set inside the
 * class.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/*获取游戏信息*/
open class NetGetGameInfo : BasicResponse() {
    @SerializedName("data")
    var gameInfo:GameInfo? = null
        private set
}
