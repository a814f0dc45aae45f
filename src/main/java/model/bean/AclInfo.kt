package model.bean

import com.google.gson.annotations.SerializedName

// acl
data class AclInfo(
    @SerializedName("md5")
    val md5: String,
    @SerializedName("download_url")
    val download_url: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("update_notes")
    val update_notes: String
)
