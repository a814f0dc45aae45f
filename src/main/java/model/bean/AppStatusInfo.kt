/*
 * Gson-mapped pair of a status string and a token.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class AppStatusInfo(
    @SerializedName("status")
    val status: String,
    @SerializedName("token")
    val token: String
)
