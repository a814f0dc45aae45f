/*
 * Holds a notice parsed by Gson: its text, its id and an optional Attach.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class NoticeInfo(

    @SerializedName("text")
    val text: String? = "",

    @SerializedName("id")
    val id: String? = "",

    @SerializedName("attach")
    val attach: Attach? = null
)
