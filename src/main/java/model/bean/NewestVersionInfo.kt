/*
 * Holds the version-check reply that Gson parses: the newest version, its download_url, md5 and
 * update notes.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/**
 * forced_update, version_code and size are strings, not numbers, and each defaults to "0".
 */
data class NewestVersionInfo(
    @SerializedName("md5")
    val md5: String,
    @SerializedName("download_url")
    val download_url: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("update_notes")
    val update_notes: String, //更新公告

    @SerializedName("forced_update")
    val forced_update: String = "0",//是否需要强制更新
    @SerializedName("version_code")
    val version_code: String = "0",
    @SerializedName("size")
    val size: String = "0"
)
