package model.bean

import com.google.gson.annotations.SerializedName

/**
 * One of an attach's actions: its label and where a tap on it leads.
 */
data class Attachs(
    @SerializedName("label")
    val label:String,
    @SerializedName("jumpui")
    val jumpui:AttachJumpInfo?
)
