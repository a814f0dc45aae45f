/*
 * Describes where an attach's jump leads: target page, optional arguments and carried token.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class AttachJumpInfo (
    @SerializedName("page_id")
    val page_id:String,
    @SerializedName("arguments")
    val arguments:ArgumentsInfo?,
    @SerializedName("carry_token")
    val carry_token:String
)
