package model.local

import model.bean.NetGetMonthCardList

/**
 * Month card list reply; cardListInfo stays null when the call itself failed.
 */
class VIPCardInfoResult {
    var cardListInfo: NetGetMonthCardList? = null
    var resultStatus: VIPCardResultStatus? = null
    var msg: String = ""
}

enum class VIPCardResultStatus {
    success, failed
}
