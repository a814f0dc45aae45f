/*
 * Holds the order fields that Gson parses from JSON for a WeChat payment.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so a key missing from the JSON gets no fallback value.
 */
data class WeChatOrderInfo(
    @SerializedName("app_id")
    val app_id: String,
    @SerializedName("partner_id")
    val partner_id: String,
    @SerializedName("prepay_id")
    val prepay_id: String,
    @SerializedName("expan")
    val expan: String,
    @SerializedName("nonce_str")
    val nonce_str: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("sign")
    val sign: String
)
