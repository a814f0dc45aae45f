/*
 * Adds to BasicResponse the order string read from JSON key "order".
 */
package model.bean

import com.google.gson.annotations.SerializedName

/*支付宝创建订单*/
open class NetAliPayCreateOrder : BasicResponse() {
    @SerializedName("order")
    val orderInfo: String = ""
}
