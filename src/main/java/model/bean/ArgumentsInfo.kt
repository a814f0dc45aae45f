/*
 * Gson model of arguments; url and code may be null, group_key is expected.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class ArgumentsInfo(
    @SerializedName("url")
    val url: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("group_key")
    val group_key: String
)
