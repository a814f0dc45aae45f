/*
 * Adds the JSON "list" array of GameNodeInfo as nodeListInfo, which is only set inside the class.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/*获取节点列表*/
open class NetGetServerList : BasicResponse() {
    @SerializedName("list")
    var nodeListInfo:ArrayList<GameNodeInfo>? = null
        private set
}
