/*
 * Gson-mapped response holding storage credentials, their expiration, and the host and bucket they
 * apply to.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/**
 * Each property name matches its JSON key exactly.
 */
data class AliyunInfo(
    @SerializedName("access_key_id")
    val access_key_id: String,
    @SerializedName("access_key_secret")
    val access_key_secret: String,
    @SerializedName("security_token")
    val security_token: String,
    @SerializedName("expiration")
    val expiration: String,
    @SerializedName("host")
    val host: String,
    @SerializedName("bucket")
    val bucket: String
)
