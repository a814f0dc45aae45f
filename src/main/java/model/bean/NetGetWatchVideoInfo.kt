/*
 * Adds the JSON "data" object as watchVideoInfo, which can be read publicly but only set inside
 * the class.
 */
package model.bean

import com.google.gson.annotations.SerializedName

open class NetGetWatchVideoInfo : BasicResponse() {
    @SerializedName("data")
    var watchVideoInfo: WatchVideoInfo? = null
        private set
}
