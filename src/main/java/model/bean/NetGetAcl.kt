/*
 * Adds the JSON "data" object as aclInfo, which can be read publicly but only set inside the
 * class.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/*获取acl规则*/
open class NetGetAcl : BasicResponse() {
    @SerializedName("data")
    var aclInfo:AclInfo? = null
        private set
}
