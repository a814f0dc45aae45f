/*
 * Holds app version details that Gson parses from JSON.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON keep these string defaults, "0" and "2" included.
 */
data class VersionInfo(
    @SerializedName("md5")
    val md5: String = "",
    @SerializedName("download_url")
    val download_url: String = "",
    @SerializedName("update_notes")
    val update_notes: String = "",
    @SerializedName("forced_update")
    val forced_update: String = "0",
    @SerializedName("ad_platform")
    val ad_platform: String = "2",
)
