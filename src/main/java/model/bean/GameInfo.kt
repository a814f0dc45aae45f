package model.bean

import com.google.gson.annotations.SerializedName

/**
 * Describe：游戏信息
 *
 */

data class GameInfo(
    @SerializedName("description") val description: String,
    @SerializedName("firm") val firm: String,
    @SerializedName("size") val size: String,
    @SerializedName("extra_media") val extra_media: ExtraMediaInfo?,
    @SerializedName("version_update_date") val version_update_date: String,
    @SerializedName("create_time") val create_time: String,
    @SerializedName("update_time") val update_time: String,
    @SerializedName("mode") val mode: String
) : BasicGameInfo()
