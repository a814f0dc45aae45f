/*
 * Adds the JSON "data" object as WeChat order info, which is only set inside the class.
 */
package model.bean

import com.google.gson.annotations.SerializedName

/*微信创建订单*/
open class NetWeChatCreateOrder : BasicResponse() {
	@SerializedName("data")
	var orderInfo:WeChatOrderInfo? = null
		private set
}
