/*
 * Adds the game array from "list" and a "more" string that starts empty.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/*游戏列表*/
open class NetGetGameList : BasicResponse() {
	@SerializedName("list")
	var gameList:ArrayList<AttachGameInfo>? = null
		private set
	@SerializedName("more")
	val more:String = ""
}
