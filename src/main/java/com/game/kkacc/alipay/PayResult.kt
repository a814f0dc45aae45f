package com.game.kkacc.alipay

/**
 * The map payV2 returns: resultStatus ("9000" is paid) and result, the signed reply to verify.
 */
class PayResult(rawResult: Map<String?, String?>) {
    val resultStatus: String? = rawResult["resultStatus"]
    val result: String? = rawResult["result"]
}
