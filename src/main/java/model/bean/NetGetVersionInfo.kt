/*
 * Final class that adds the JSON "data" object as versionInfo, a public var.
 */
package model.bean

import com.google.gson.annotations.SerializedName

class NetGetVersionInfo : BasicResponse() {
	@SerializedName("data")
	var versionInfo:VersionInfo? = null
}
