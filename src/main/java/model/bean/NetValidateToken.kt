/*
 * Adds the uid string read from JSON key "uid", which starts empty.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/*验证Token*/
open class NetValidateToken : BasicResponse() {
	@SerializedName("uid")
	val uid:String = ""
}
