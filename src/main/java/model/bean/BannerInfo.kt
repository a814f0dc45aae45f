/*
 * One banner's id, name and image URL, plus an optional attach carrying its jump.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class BannerInfo(
    @SerializedName("id")
    val id:String,
    @SerializedName("name")
    val name:String,
    @SerializedName("image_url")
    val image_url:String,
    @SerializedName("attach")
    val attach:BannerAttachInfo?
)
