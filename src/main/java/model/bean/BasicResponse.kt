/*
 * Common reply fields ret, errcode and errinfo, each empty until set; open for subclassing.
 */
package model.bean

import com.google.gson.annotations.SerializedName

open class BasicResponse {
    @SerializedName("ret")
    var ret:String = ""

    @SerializedName("errcode")
    var errcode:String = ""

    @SerializedName("errinfo")
    var errinfo:String = ""
}
