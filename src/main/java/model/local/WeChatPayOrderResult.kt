package model.local

import model.bean.NetWeChatCreateOrder

/**
 * WeChat order reply; orderInfo stays null on network_failed.
 */
class WeChatPayOrderResult {
    var resultStatus: WeChatResultStatus? = null
    var orderInfo: NetWeChatCreateOrder? = null
}

enum class WeChatResultStatus {
    success, failed, network_failed
}
