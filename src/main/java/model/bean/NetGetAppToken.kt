/*
 * Adds the JSON "data" object as uploadInfo, which is null until filled and only set inside the
 * class.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/*获取阿里云上传*/
open class NetGetAppToken : BasicResponse() {
    @SerializedName("data")
    var uploadInfo:AliyunInfo? = null
        private set
}
