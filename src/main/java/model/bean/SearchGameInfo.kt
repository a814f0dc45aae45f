/*
 * Groups BasicGameInfo search results under a name; games may be null.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class SearchGameInfo(
    @SerializedName("name")
    val name: String,
    @SerializedName("games")
    val games: ArrayList<BasicGameInfo>? = null
)
