/*
 * Exchange result: a kcoin amount read from JSON key kcion, plus VIP expiry.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class ExchangeInfo(
    @SerializedName("kcion")
    val kcoin:String,
    @SerializedName("vip_expire")
    val vip_expire:String
)
