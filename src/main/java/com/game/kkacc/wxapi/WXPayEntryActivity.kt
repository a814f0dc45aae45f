/*
 * Sends a WeChat Pay request built from order details passed in the launching intent, then reports
 * the outcome. onCreate parses the JSON order into orderInfo. onStart registers its app id, hands
 * the intent to the SDK and sends a PayReq. The SDK then calls onResp, which passes true or false
 * to the shared UserPayViewModel and closes the activity.
 */
package com.game.kkacc.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.game.kkacc.AppEntry
import com.game.kkacc.R
import com.google.gson.reflect.TypeToken
import com.safframework.log.L
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.kodein.di.android.closestDI

import model.bean.WeChatOrderInfo
import viewmodel.state.UserPayViewModel

class WXPayEntryActivity : Activity(), IWXAPIEventHandler, DIAware {

    override val di: DI by closestDI(AppEntry.instance)
    protected val userPay: UserPayViewModel by instance()

    private lateinit var api: IWXAPI
    private lateinit var orderInfo: WeChatOrderInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_pay_result)
        val type = object : TypeToken<WeChatOrderInfo>() {}.type
        // orderInfo is lateinit and is read in onStart, so it must be assigned here first.
        this.orderInfo =
            GsonUtils.fromJson(intent.getBundleExtra("order")?.getString("info"),type)
    }

    /**
     * Runs each time the activity becomes visible, so the API object is recreated and the pay
     * request is sent again on every start.
     */
    override fun onStart() {
        super.onStart()
        api = WXAPIFactory.createWXAPI(this, null)
        api.registerApp(orderInfo.app_id)
        api.handleIntent(intent, this)
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("微信未安装请使用其它支付方式")
            // The activity closes without calling userPay in this case.
            finish()
            return
        }
        api.sendReq(PayReq().apply {
            appId=orderInfo.app_id
            partnerId=orderInfo.partner_id
            prepayId=orderInfo.prepay_id
            packageValue=orderInfo.expan
            nonceStr=orderInfo.nonce_str
            timeStamp=orderInfo.timestamp
            sign=orderInfo.sign
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Passing the new intent to the SDK is how the payment result reaches onResp.
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        L.d(req.toString())
    }

    override fun onResp(resp: BaseResp?) {
        // Only pay responses are handled. Other response types leave the activity open.
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                // Only ERR_OK reports true. A cancel, a general error and any other code all
                // report false.
                BaseResp.ErrCode.ERR_OK -> {
                    ToastUtils.showShort("支付成功")
                    userPay.callPaySuccess(true)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    userPay.callPaySuccess(false)
                    ToastUtils.showShort("取消支付")
                }
                BaseResp.ErrCode.ERR_COMM -> {
                    ToastUtils.showShort("支付失败，请重新支付")
                    userPay.callPaySuccess(false)
                }
                else -> {
                    // Shows and logs the SDK's own error text for codes not matched above.
                    ToastUtils.showShort(resp.errStr)
                    userPay.callPaySuccess(false)
                    L.e(resp.errStr)
                }
            }
            finish()
        }
    }
}
