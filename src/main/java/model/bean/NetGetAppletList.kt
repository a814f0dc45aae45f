/*
 * Adds the JSON "list" array as appletList, which can be read publicly but only set inside the
 * class.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/*小程序列表*/
open class NetGetAppletList : BasicResponse() {
    @SerializedName("list")
    var appletList:ArrayList<AppletInfo>? = null
        private set
}
