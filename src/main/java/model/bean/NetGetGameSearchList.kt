/*
 * Adds the JSON "list" array as gameSearchList, which is only set inside the class.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/*游戏搜索接口*/
open class NetGetGameSearchList : BasicResponse() {
	@SerializedName("list")
	var gameSearchList:ArrayList<SearchGameInfo>? = null
		private set
}
