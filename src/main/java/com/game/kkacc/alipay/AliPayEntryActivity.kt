/*
 * Runs an Alipay payment as soon as the activity opens, then closes the activity once the result
 * arrives. onCreate shows the layout and calls toPay, which reads the order string from the
 * "order" bundle extra and calls PayTask.payV2 on a new thread. The result map is posted to
 * mHandler, which wraps it in a PayResult, reports success or failure to the injected
 * UserPayViewModel, shows a toast and finishes.
 */
package com.game.kkacc.alipay

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.game.kkacc.AppEntry
import com.game.kkacc.R
import com.safframework.log.L
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import viewmodel.state.UserPayViewModel

class AliPayEntryActivity : Activity(), DIAware {
    override val di by closestDI(AppEntry.instance)
    protected val userPay by instance<UserPayViewModel>()
    private val SDK_PAY_FLAG = 1
    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there,
     * where the view model call and toast can happen.
     */
    private val mHandler: Handler = object : Handler() {
        @Suppress("UNCHECKED_CAST")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    val resultInfo = payResult.result!! // 同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus!! // 此处的resultStatus一定要检查
                    // Only the exact status "9000" is treated as success; any other status reports
                    // false.
                    if (TextUtils.equals(resultStatus, "9000")) { // 支付成功
                        userPay.callPaySuccess(true)
                        ToastUtils.showShort("支付成功")
                    } else { // 支付失败
                        userPay.callPaySuccess(false)
                        ToastUtils.showShort("支付失败")
                        L.w("res:$resultInfo,code:$resultStatus")
                    }
                }
            }
            // Runs for every message, whatever its what value, so one result closes the activity.
            this@AliPayEntryActivity.finish()
        }
    }

    private fun toPay() {
        val runnable = Runnable {
            val alipay = PayTask(this@AliPayEntryActivity)
            val bundle = this@AliPayEntryActivity.intent.getBundleExtra("order")
            val orderInfo = bundle?.getString("info")!!;
            L.d("alipay_order",orderInfo)
            // payV2 waits for the payment flow to end, so it runs on this worker thread; its map
            // travels back through mHandler.
            val result = alipay.payV2(orderInfo, true)
            L.d("msp", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(runnable)
        payThread.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_alipay)
        // Payment starts on every onCreate, so a recreated activity starts it again.
        toPay();
    }
}
