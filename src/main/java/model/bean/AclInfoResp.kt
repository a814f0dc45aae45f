package model.bean

import com.google.gson.annotations.SerializedName

/*加速规则 (getAclInfo); code "0" means data is set, yx holds the ACL file as Base64*/
data class AclInfoResp(
    @SerializedName("code") val code: String? = null,
    @SerializedName("data") val data: Data? = null
) {
    data class Data(
        @SerializedName("version") val version: String? = null,
        @SerializedName("yx") val yx: String? = null
    )
}
