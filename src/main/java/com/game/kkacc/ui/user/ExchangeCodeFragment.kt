/*
 * Lets the user redeem an exchange code for acceleration time. On tap, the typed code is checked
 * for emptiness and sent through RetrofitApiCallHelper with apiService.exchangeCode. The JSON
 * reply is parsed into NetExchangeCode. An errcode of "0" counts as success and returns to the
 * user screen. Any other errcode, or a failed call, shows a failure toast and logs the cause while
 * the screen stays open. The binding is set in onCreateView and must exist before onViewCreated
 * runs initUI and initListener.
 */
package com.game.kkacc.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.RetrofitApiCallback
import com.game.kkacc.app.network.apiService
import com.game.kkacc.databinding.FragmentExchangeCodeBinding
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.safframework.log.L
import model.bean.NetExchangeCode

class ExchangeCodeFragment : BaseFragment() {
    /**
     * Holds the inflated binding; the binding getter unwraps it with !!, so reading it before
     * onCreateView throws.
     */
    private var _binding: FragmentExchangeCodeBinding? = null
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExchangeCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initListener()
    }

    private fun initUI() {
        //titlbar
        binding.mTopBar.setTitle("兑换加速时长")
    }

    private fun initListener(){
        //back
        binding.mTopBar.addLeftImageButton(R.drawable.ic_back, 0)
            .setOnClickListener {
                // Back goes to the user destination with navigate, rather than popping the back
                // stack.
                findNavController().navigate(R.id.navigation_user)
            }

        binding.btnExchangeCode.setOnClickListener {
            val code = binding.editExchangeCode.text
            // Null or empty text stops here with a toast, so no request is sent; whitespace-only
            // text is not empty and is still submitted.
            if (code.isNullOrEmpty()){
                ToastUtils.showShort("兑换码不能为空")
                return@setOnClickListener
            }

            // The request re-reads the edit text and sends its current content as a string.
            RetrofitApiCallHelper.call(
                apiService.exchangeCode(binding.editExchangeCode.text.toString()),
                object : RetrofitApiCallback<JsonObject> {
                    override fun onSuccess(response: JsonObject) {
                        val resp: NetExchangeCode = Gson().fromJson(response, NetExchangeCode::class.java)
                        // errcode is compared with the string "0": for example "0" shows success
                        // and navigates back, while "1001" shows the failure toast and logs
                        // errinfo.
                        if (resp.errcode == "0"){
                            ToastUtils.showShort("兑换成功")

                            findNavController().navigate(R.id.navigation_user)
                        }else{
                            ToastUtils.showShort("兑换失败")
                            L.e("editExchangeCode",resp.errinfo)
                        }
                    }

                    // Call errors land here with a throwable that may be null, and it is logged as
                    // given.
                    override fun onFailed(t: Throwable?) {
                        ToastUtils.showShort("兑换失败")
                        L.e("editExchangeCode",t)
                    }
                })
        }
    }
}
