/*
 * Adds the JSON "list" array of game categories, which is null until filled and only set inside
 * the class.
 */
package model.bean

import com.google.gson.annotations.SerializedName

open class NetGetGameCategoryList : BasicResponse() {
    @SerializedName("list")
    var gameCategoryInfoList: ArrayList<GameCategoryInfo>? = null
        private set
}
