/*
 * Gson fills tags, areas and game_ids from matching JSON keys, each as one string.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class GameParamsInfo(
    @SerializedName("tags") val tags: String,
    @SerializedName("areas") val areas: String,
    @SerializedName("game_ids") val game_ids: String
)
