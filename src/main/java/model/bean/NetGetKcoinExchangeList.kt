/*
 * Adds the JSON "list" array as kcoinExchangeList, which is null until filled and only set inside
 * the class.
 */
package model.bean

import com.google.gson.annotations.SerializedName

//K币兑换列表
open class NetGetKcoinExchangeList : BasicResponse() {
    @SerializedName("list")
    var kcoinExchangeList: ArrayList<KcoinExchangeInfo>? = null
        private set
}
