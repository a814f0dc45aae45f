/*
 * Holds a game's basic details as string fields read from JSON keys, and is open so other classes
 * can add fields on top.
 */
package model.bean

import com.google.gson.annotations.SerializedName

open class BasicGameInfo {
    /**
     * Only this class or reflection can set it; other code just reads it, and it stays null until
     * a list is set.
     */
    @SerializedName("area_cn_list")
    var area_cn_list:ArrayList<AreaInfo>? = null
        private set

    @SerializedName("id")
    val id:String = ""
    @SerializedName("name")
     val name:String = ""
    @SerializedName("sub_name")
     val sub_name:String = ""
    @SerializedName("label")
     val label:String = ""
    @SerializedName("icon")
     val icon:String = ""
    @SerializedName("version_name")
     val version_name:String = ""
    @SerializedName("version_code")
     val version_code:String = ""
    @SerializedName("package_name")
     val package_name:String = ""
    @SerializedName("download_url")
     val download_url:String = ""
    @SerializedName("support_download")
     val support_download:String = ""
    @SerializedName("area")
     val area:String = ""
    @SerializedName("area_cn")
     val area_cn:String = ""
    @SerializedName("system_version")
     val system_version:String = ""
    @SerializedName("status")
     val status:String = ""
    @SerializedName("tag")
     val tag:String = ""
    /**
     * The JSON key is dns, while code reads it as remote_dns.
     */
    @SerializedName("dns")
     val remote_dns:String = ""
    /**
     * Starts as "0" and keeps that value unless a parsed value replaces it.
     */
    @SerializedName("open_detail")
     val open_detail:String = "0"
    @SerializedName("proxy_domain")
     val proxy_domain:String = ""
    @SerializedName("exclude_domain")
     val exclude_domain:String = ""
    /**
     * Starts as "1" unless a parsed value replaces it.
     */
    @SerializedName("type")
     val type:String = "1"
    @SerializedName("official_url")
     val official_url:String = ""
}
