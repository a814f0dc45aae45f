/*
 * Extra media: a preview video string and an optional list of screenshot images.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class ExtraMediaInfo(
    @SerializedName("preview_video")
    val preview_video:String,
    @SerializedName("screenshot_images")
    val screenshot_images:ArrayList<String>? = null
)
