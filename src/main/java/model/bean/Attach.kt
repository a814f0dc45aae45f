/*
 * Gson model of text, an optional jump target, and the JSON actions list exposed as attachs.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class Attach(
    @SerializedName("text")
    val text: String? = "",
    @SerializedName("jumpui")
    val jumpui: AttachJumpInfo?,


    @SerializedName("actions")
    val attachs: ArrayList<Attachs>? = null
)
