/*
 * Holds a banner's optional jump target, which defaults to null.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class BannerAttachInfo(
    @SerializedName("jumpui")
    val jumpui:AttachJumpInfo? = null
)
