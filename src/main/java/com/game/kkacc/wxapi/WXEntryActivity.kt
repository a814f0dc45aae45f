/*
 * Acts as the WeChat SDK callback screen. onCreate builds an IWXAPI for app_id and passes it the
 * launching intent, which leads the SDK to call onReq or onResp here. An auth response that
 * reports ERR_OK sends its code to reLoginVM for login. Each response passed to onResp then
 * schedules the activity to close after one second. MyHandler is created but only logs the
 * messages it receives.
 */
package com.game.kkacc.wxapi

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.game.kkacc.app.base.BaseActivity
import com.game.kkacc.databinding.ActivityWxEntryBinding
import com.safframework.log.L
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {
    private var _binding: ActivityWxEntryBinding?= null
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityWxEntryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // handleIntent needs this object, so it is built before the intent is handled.
        wxapi = WXAPIFactory.createWXAPI(this, app_id, false)
        handler = MyHandler(this)

        try {
            // A failure here is logged and swallowed, and closing is scheduled only from onResp.
            wxapi?.handleIntent(intent, this)
        } catch (e: Exception) {
            L.e(e)
        }
    }

    override fun onReq(req: BaseReq?) {
        // Requests from WeChat are only logged, and no reply is sent back.
        L.d("open id ${req?.openId} type=${req?.type}")
    }

    override fun onResp(res: BaseResp?) {
        // Login runs only for an ERR_OK response that is a SendAuth.Resp. Other successful
        // response types skip it without logging.
        if (res?.errCode == BaseResp.ErrCode.ERR_OK) {
            if (res is SendAuth.Resp) {
                // The auth code is passed as wx_code, together with the fixed login type "3".
                reLoginVM.login(type = "3", wx_code = res.code)
            }
        } else {
            L.w("wx entry resp err_code:${res?.errCode},msg:${res?.errStr}")
        }
        // Close this entry page after a short delay
        CoroutineScope(Dispatchers.Main).launch {
            // The wait runs on IO, and finish then runs on Main. This happens for both success and
            // error responses.
            withContext(Dispatchers.IO){
                delay(1000)
            }
            finish()
        }

    }

    @SuppressLint("HandlerLeak")
    inner class MyHandler(wxEntryActivity: WXEntryActivity) : Handler() {
        /**
         * Keeps only a weak reference to the activity, and handleMessage never reads it.
         */
        private var wxEntryActivityWeakReference: WeakReference<WXEntryActivity> =
            WeakReference(wxEntryActivity)

        override fun handleMessage(msg: Message) {
            L.d("wx entry msg ${msg.what}")
        }
    }

    private var wxapi: IWXAPI?= null
    private lateinit var handler: MyHandler

    companion object {
        const val GET_TOKEN = 1
        const val REFRESH_TOKEN = 3
        const val CHECK_TOKEN = 2
        const val GET_INFO = 4
        const val GET_IMG = 5
        const val app_id = "YOUR_WECHAT_APP_ID"
    }
}
