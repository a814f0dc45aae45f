/*
 * Fetches the monthly card list for a chosen membership tier and creates payment orders through
 * two payment channels, and publishes each outcome to observers through read-only LiveData. Each
 * public method fires one asynchronous request through RetrofitApiCallHelper and parses the
 * JsonObject reply with Gson. It then posts a result object whose status is success when the
 * reply's ret equals "0", failed for any other ret, and a failure status when the call itself
 * errors (network_failed for the two order calls). The only state kept between calls is the last
 * tier requested, which getMonthCardList records before sending.
 */
package viewmodel.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.game.kkacc.app.network.apiService
import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.RetrofitApiCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.safframework.log.L

import model.bean.NetAliPayCreateOrder
import model.bean.NetGetMonthCardList
import model.bean.NetWeChatCreateOrder
import model.local.AliPayOrderResult
import model.local.AliPayResultStatus
import model.local.VIPCardInfoResult
import model.local.VIPCardResultStatus
import model.local.WeChatPayOrderResult
import model.local.WeChatResultStatus

import viewmodel.state.BaseViewModel

class RequestVipTypeViewModel : BaseViewModel() {

    //定义一个ui更新的LiveData，Activity/Fragment观察该数据以改变ui
    private val _vipTypeResult = MutableLiveData<VIPCardInfoResult>()
    /**
     * Only the read-only view is exposed, so values can be set only from inside this class.
     */
    val vipTypeResult: LiveData<VIPCardInfoResult> = _vipTypeResult

    //定义一个ui更新的LiveData，Activity/Fragment观察该数据以改变ui
    private val _weChatOrderResult = MutableLiveData<WeChatPayOrderResult>()
    val weChatOrderResult: LiveData<WeChatPayOrderResult> = _weChatOrderResult

    //定义一个ui更新的LiveData，Activity/Fragment观察该数据以改变ui
    private val _aliPayOrderResult = MutableLiveData<AliPayOrderResult>()
    val aliPayOrderResult: LiveData<AliPayOrderResult> = _aliPayOrderResult

    /**
     * Stays vip until getMonthCardList is called with svip.
     */
    private var currentVipType = VIPType.vip

    /**
     * Reports the tier of the most recent getMonthCardList call. It is updated when the request is
     * sent, so with overlapping calls it can differ from the tier of the last delivered result.
     */
    fun getCurrentVipType() = currentVipType

    /**
     * 获取月卡列表
     */
    fun getMonthCardList(type: VIPType) {
        val param: String
        // svip sends "2" and vip sends "1", and currentVipType is updated in the same branch, so
        // the two always match for a given call.
        if (type == VIPType.svip) {
            param = "2"
            currentVipType = VIPType.svip
        } else {
            param = "1"
            currentVipType = VIPType.vip
        }
        RetrofitApiCallHelper.call(apiService.getMonthCardList(param),
            object : RetrofitApiCallback<JsonObject> {
                // Results are assigned with .value, which LiveData allows only on the main thread,
                // so this callback must be delivered there.
                override fun onSuccess(t: JsonObject) {
                    val cardListInfo = Gson().fromJson<NetGetMonthCardList>(
                        t, NetGetMonthCardList::class.java
                    )
                    // ret is compared as a string. "0" gives success, and any other value gives
                    // failed, with the server's errinfo copied into msg.
                    if (cardListInfo.ret == "0") {
                        _vipTypeResult.value = VIPCardInfoResult().apply {
                            this.cardListInfo = cardListInfo
                            this.resultStatus = VIPCardResultStatus.success
                        }
                    } else {
                        // The parsed list is still attached on failure, so observers can inspect
                        // the raw reply.
                        _vipTypeResult.value = VIPCardInfoResult().apply {
                            this.cardListInfo = cardListInfo
                            this.resultStatus = VIPCardResultStatus.failed
                            this.msg = cardListInfo.errinfo
                        }
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    _vipTypeResult.value = VIPCardInfoResult().apply {
                        // throwable may be null; Kotlin's toString on a null reference yields
                        // "null", so msg is never left empty here. cardListInfo stays unset.
                        this.msg = throwable.toString()
                        this.resultStatus = VIPCardResultStatus.failed
                    }
                    L.e("getMonthCardList", "onFailed() called with: throwable = [$throwable]")
                }
            })
    }

    /**
     * 微信支付，创建订单
     */
    fun createWechatOrder(productId: String) {
        RetrofitApiCallHelper.call(apiService.createOrder(productId),
            object : RetrofitApiCallback<JsonObject> {
                override fun onSuccess(t: JsonObject) {
                    val wechatOrderInfo =
                        Gson().fromJson<NetWeChatCreateOrder>(t, NetWeChatCreateOrder::class.java)
                    // As with the card list, only ret "0" counts as success.
                    if (wechatOrderInfo.ret == "0") {
                        _weChatOrderResult.value = WeChatPayOrderResult().apply {
                            this.resultStatus = WeChatResultStatus.success
                            this.orderInfo = wechatOrderInfo
                        }
                    } else {
                        // A failed order still carries the parsed reply in orderInfo.
                        _weChatOrderResult.value = WeChatPayOrderResult().apply {
                            this.resultStatus = WeChatResultStatus.failed
                            this.orderInfo = wechatOrderInfo
                        }
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    _weChatOrderResult.value = WeChatPayOrderResult().apply {
                        // orderInfo is not set on a network failure, so observers should branch on
                        // resultStatus before reading it.
                        this.resultStatus = WeChatResultStatus.network_failed
                    }
                    L.e("createWechatOrder", "onFailed() called with: throwable = [$throwable]")
                }
            })
    }

    /**
     * 支付宝支付，创建订单
     */
    fun createAliPayOrder(productId: String) {
        RetrofitApiCallHelper.call(apiService.alipayCreateOrder(productId),
            object : RetrofitApiCallback<JsonObject> {
                override fun onSuccess(t: JsonObject) {
                    val aliOrderInfo =
                        Gson().fromJson<NetAliPayCreateOrder>(t, NetAliPayCreateOrder::class.java)
                    // Same rule as the other two calls: ret "0" means success, and any other value
                    // means failed with the parsed reply attached.
                    if (aliOrderInfo.ret == "0") {
                        _aliPayOrderResult.value = AliPayOrderResult().apply {
                            this.resultStatus = AliPayResultStatus.success
                            this.orderInfo = aliOrderInfo
                        }
                    } else {
                        _aliPayOrderResult.value = AliPayOrderResult().apply {
                            this.resultStatus = AliPayResultStatus.failed
                            this.orderInfo = aliOrderInfo
                        }
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    _aliPayOrderResult.value = AliPayOrderResult().apply {
                        // orderInfo is left unset here, so only resultStatus is meaningful.
                        this.resultStatus = AliPayResultStatus.network_failed
                    }
                    L.e("createAliPayOrder", "onFailed() called with: throwable = [$throwable]")
                }
            })
    }
}
