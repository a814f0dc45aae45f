/*
 * Adds the message array from "list" and a "more" string that starts as "0".
 */
package model.bean

import com.google.gson.annotations.SerializedName

/*消息列表*/
open class NetGetUserMsgList : BasicResponse() {
	@SerializedName("list")
	var msgList: ArrayList<MsgInfo>? = null
		private set
	@SerializedName("more")
	val more: String = "0"
}
