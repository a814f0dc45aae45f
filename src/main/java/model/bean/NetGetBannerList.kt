/*
 * Adds the JSON "list" array as bannerList, a public var that callers may reassign.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/*获取Banner列表*/
open class NetGetBannerList : BasicResponse() {
    @SerializedName("list")
    var bannerList: ArrayList<BannerInfo>? = null
}
