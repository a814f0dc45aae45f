/*
 * Adds the JSON "data" object as exchangeInfo, which can be read publicly but only set inside the
 * class.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/*获取兑换码时长*/
open class NetExchangeTimes : BasicResponse() {
    @SerializedName("data")
    var exchangeInfo:ExchangeInfo? = null
        private set
}
