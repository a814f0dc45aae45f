/*
 * Gson maps matching JSON keys onto these fields; days, kcoin and surplus_times stay strings, so
 * numeric use needs parsing.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class KcoinExchangeInfo(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("days") val days: String,
    @SerializedName("kcoin") val kcoin: String,
    @SerializedName("surplus_times") val surplus_times: String
)
