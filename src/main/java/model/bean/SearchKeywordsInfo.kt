package model.bean

import com.google.gson.annotations.SerializedName

/**
 * One entry of a category's search_keywords list.
 */
data class SearchKeywordsInfo(
    @SerializedName("name")
    val name: String?
)
