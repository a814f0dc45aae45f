package model.local

import model.bean.NetAliPayCreateOrder

/**
 * Alipay order reply; orderInfo stays null on network_failed.
 */
class AliPayOrderResult {
    var resultStatus: AliPayResultStatus? = null
    var orderInfo: NetAliPayCreateOrder? = null
}

enum class AliPayResultStatus {
    success, failed, network_failed
}
