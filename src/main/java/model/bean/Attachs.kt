package model.bean

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property lable is read from and written to JSON key "label".
 */
data class Attachs(
    @SerializedName("label")
    val lable:String,
    @SerializedName("jumpui")
    val jumpui:AttachJumpInfo?
)
