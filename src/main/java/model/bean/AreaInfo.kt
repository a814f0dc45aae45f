/*
 * Gson model of an area with its area_cn counterpart string.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class AreaInfo(
    @SerializedName("area")
    val area: String,
    @SerializedName("area_cn")
    val area_cn: String
)
