/*
 * Holds counts and a reward value that Gson parses from JSON, every one kept as a string.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class WatchVideoInfo(
    @SerializedName("can_watch")
    val can_watch: String,
    @SerializedName("surplus_count")
    val surplus_count: String,
    @SerializedName("total_count")
    val total_count: String,
    @SerializedName("reward_kcoin")
    val reward_kcoin: String
)
