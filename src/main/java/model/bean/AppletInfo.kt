/*
 * Gson model for one applet: id, name, icon and a nested Attach.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class AppletInfo(
   @SerializedName("id")
   val id:String,
    @SerializedName("name")
   val name:String,
    @SerializedName("icon")
   val icon:String,
    @SerializedName("attach")
   val attach: Attach
)
