/*
 * Carries a user's account record that Gson reads from JSON, binding each property to its key
 * through @SerializedName.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties default to empty strings, so a no-arg constructor exists and keys absent from the
 * JSON stay empty rather than null.
 */
data class UserInfo(
    @SerializedName("uid")
    var uid: String = "",
    @SerializedName("mobile")
    var mobile: String = "",
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("avatar_url")
    var avatar_url: String = "",
    @SerializedName("is_vip")
    var is_vip: String = "",
    @SerializedName("expiry_date")
    var expiry_date: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("is_svip")
    var is_svip: String = "",
    @SerializedName("vip_days")
    var vip_days: String = "",
    @SerializedName("svip_expiry_date")
    var svip_expiry_date: String = "",
    @SerializedName("current_server_time")
    var current_server_time: String = "",
    @SerializedName("kcoin")
    var kcoin: String = "",
)
