/*
 * Adds the JSON "data" object as notice, which can be read publicly but only set inside the class.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/*获取公告信息*/
open class NetGetNoticeInfo : BasicResponse() {
    @SerializedName("data")
    var notice:NoticeInfo? = null
        private set
}
