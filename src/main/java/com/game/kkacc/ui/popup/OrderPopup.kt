/*
 * Shows a bottom sheet that confirms a purchase. It fills the plan name and price from
 * UserPayViewModel.currentPayInfo and lets the user choose WeChat or Alipay. It then asks
 * RequestVipTypeViewModel to create an order for the chosen type. Order results come back through
 * LiveData observers: on success the matching pay-entry activity starts with the order info in a
 * bundle under "order", and on failure or network failure a toast shows and the popup closes. The
 * popup also closes whenever paySuccessCall emits true.
 */
package com.game.kkacc.ui.popup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.game.kkacc.R
import com.game.kkacc.alipay.AliPayEntryActivity
import com.game.kkacc.databinding.LayoutOrderConfirmBinding
import com.game.kkacc.wxapi.WXPayEntryActivity
import com.lxj.xpopup.core.BottomPopupView
import model.local.AliPayResultStatus
import model.local.WeChatResultStatus
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.kodein.di.android.closestDI
import viewmodel.request.RequestVipTypeViewModel
import viewmodel.state.UserPayViewModel

/**
 * 支付订单弹窗
 */
class OrderPopup(context: Context) : BottomPopupView(context), DIAware {
    /**
     * Resolves the DI container from AppEntry.instance, not from the popup's context, so both view
     * models come from that container.
     */
    override val di: DI by closestDI(com.game.kkacc.AppEntry.instance)
    private var _binding: LayoutOrderConfirmBinding? = null
    protected val userPayVM by instance<UserPayViewModel>()
    protected val reUserPayVM by instance<RequestVipTypeViewModel>()

    /**
     * Throws if read before addInnerContent has inflated the layout, so every init step in
     * onCreate depends on that inflation having run first.
     */
    private val binding: LayoutOrderConfirmBinding
        get() = _binding!!

    /**
     * Calls super first so the content is inflated, then registers observers and click handlers,
     * and finally fills the views.
     */
    override fun onCreate() {
        super.onCreate()
        initObserve()
        initListener()
        initPayInfo()
    }

    override fun addInnerContent() {
        _binding = LayoutOrderConfirmBinding.inflate(
            LayoutInflater.from(context), bottomPopupContainer, false
        )
        bottomPopupContainer.addView(binding.root)
    }

    /**
     * Preselects WeChat every time the popup is created. If currentPayInfo is null, the name and
     * price are set to null text.
     */
    private fun initPayInfo() {
        binding.radioGroupPayType.check(
            binding.rbtnWechat.id
        )
        binding.layoutCardName.run {
            this.text = userPayVM.currentPayInfo?.name
        }
        binding.textPayPrice.run {
            this.text = userPayVM.currentPayInfo?.real_amount
        }
    }

    private fun initListener() {
        binding.layoutWechatPayRadio.setOnClickListener {
            binding.radioGroupPayType.check(
                binding.rbtnWechat.id
            )
        }
        binding.layoutAliPayRadio.setOnClickListener {
            binding.radioGroupPayType.check(
                binding.rbtnAlipay.id
            )
        }
        binding.btnClosePay.setOnClickListener {
            dismiss()
        }
        // Any checked id other than the Alipay button, including no selection, creates a WeChat
        // order. Both branches require currentPayInfo to be set.
        binding.btnPay.setOnClickListener {
            if (binding.radioGroupPayType.checkedRadioButtonId ==
                binding.rbtnAlipay.id
            ) {
                reUserPayVM.createAliPayOrder(userPayVM.currentPayInfo!!.id)
            } else {
                reUserPayVM.createWechatOrder(userPayVM.currentPayInfo!!.id)
            }
        }
    }

    private fun initObserve() {
        // Uses the popup itself as the lifecycle owner, so these observers follow the popup's
        // lifecycle.
        userPayVM.paySuccessCall.observe(this, object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                if (t == true) {
                    dismiss()
                }
            }
        })
        reUserPayVM.weChatOrderResult.observe(this, Observer {
            when (it.resultStatus) {
                WeChatResultStatus.success -> {
                    val bundle = Bundle()
                    // Serializes the WeChat order info to JSON with Gson, while the Alipay branch
                    // passes its orderInfo string unchanged.
                    bundle.putString("info",
                        GsonUtils.toJson(it.orderInfo?.orderInfo)
                    )
                    val intent = Intent(context, WXPayEntryActivity::class.java)
                    intent.putExtra("order", bundle)
                    // Starts from whatever activity is on top instead of the popup's context. The
                    // popup stays open until paySuccessCall reports true.
                    ActivityUtils.getTopActivity().startActivity(intent)
                }
                WeChatResultStatus.failed -> {
                    ToastUtils.showShort(it.orderInfo?.errinfo)
                    dismiss()
                }
                WeChatResultStatus.network_failed -> {
                    ToastUtils.showShort("网速不给力，请检查网络")
                    dismiss()
                }
                else -> {}
            }
        })

        reUserPayVM.aliPayOrderResult.observe(this, Observer {
            when (it.resultStatus) {
                AliPayResultStatus.success -> {
                    val bundle = Bundle()
                    bundle.putString("info", it.orderInfo?.orderInfo)
                    val intent = Intent(context, AliPayEntryActivity::class.java)
                    intent.putExtra("order", bundle)
                    ActivityUtils.getTopActivity().startActivity(intent)
                }
                AliPayResultStatus.failed -> {
                    ToastUtils.showShort(it.orderInfo?.errinfo)
                    dismiss()
                }
                AliPayResultStatus.network_failed -> {
                    ToastUtils.showShort("网速不给力，请检查网络")
                    dismiss()
                }
                else -> {}
            }
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_order_confirm
    }
}
