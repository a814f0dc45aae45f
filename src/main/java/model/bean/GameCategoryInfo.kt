/*
 * One game category: id, names, optional icon, required params, and an optional list of search
 * keywords that defaults to null.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class GameCategoryInfo (
    @SerializedName("id")
    val id:String,
    @SerializedName("name")
    val name:String,
    @SerializedName("homepage_name")
    val homepage_name:String,
    @SerializedName("icon")
    val icon:String?,
    @SerializedName("params")
    val params:GameParamsInfo,
    @SerializedName("search_keywords")
    val search_keywords:ArrayList<SearchKeywordsInfo>? = null
)
