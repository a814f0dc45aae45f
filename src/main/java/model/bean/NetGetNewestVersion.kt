/*
 * Adds the JSON "data" object as versionInfo, a public var that callers may reassign.
 */
package model.bean

import com.google.gson.annotations.SerializedName

open class NetGetNewestVersion : BasicResponse() {
    @SerializedName("data")
    var versionInfo: NewestVersionInfo? = null
}
