/*
 * Adds the unique_id and token strings; both start empty and are publicly writable.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/*登录*/
open class NetSignIn : BasicResponse() {
	@SerializedName("unique_id")
	var unique_id:String = ""
	@SerializedName("token")
	var token:String = ""
}
