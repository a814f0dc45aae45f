/*
 * Handles the phone and WeChat entry of the login flow. The phone field starts from
 * loginVM.phoneNumber, and a submitted number is stored back there. The login button checks the
 * number format and then the agreement box before it asks loginVM for a code and navigates to the
 * SMS screen. The WeChat button, also gated on the agreement, sends an authorization request
 * through the WeChat SDK handle held in wx, which onDestroy unregisters.
 */
package com.game.kkacc.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentLoginBinding
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Phone login: a valid number with the agreement checked requests the SMS code and opens the SMS
 * screen. WeChat login is offered beside it.
 */
class LoginFragment : BaseFragment() {

    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding get() = _binding!!
    private var wx: IWXAPI? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initListener()
    }

    private fun initUI() {
        binding.editPhone.customView.customEditPhone.setText(loginVM.phoneNumber)
    }

    private fun initListener() {
        binding.mTopBar.addLeftImageButton(R.drawable.ic_back, 0).setOnClickListener {
            KeyboardUtils.hideSoftInput(requireActivity())
            findNavController().navigate(R.id.navigation_home)
        }

        binding.userAgreement.setOnClickListener {
            findNavController().navigate(R.id.navigation_user_agreement)
        }

        binding.loginButton.setOnClickListener {
            val phone = binding.editPhone.customView.customEditPhone.text.toString().trim()
            // The checks run in order, number format first and then the agreement, so each tap
            // shows only the first failing message.
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号")
            } else if (!binding.checkAgreement.isChecked) {
                ToastUtils.showShort("请先阅读并同意用户协议")
            } else {
                KeyboardUtils.hideSoftInput(requireActivity())
                // The trimmed number is stored in loginVM first, before getSMS (which takes no
                // argument) is called and before the SMS screen opens.
                loginVM.phoneNumber = phone
                loginVM.getSMS()
                findNavController().navigate(R.id.navigation_sms)
            }
        }

        binding.imgBtWechatLogin.setOnClickListener {
            if (!binding.checkAgreement.isChecked) {
                ToastUtils.showShort("请先阅读并同意用户协议")
                return@setOnClickListener
            }
            // A new API handle is created and registered on every tap, replacing any earlier one
            // in wx. onDestroy unregisters only the last.
            wx = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID", false)
            wx?.registerApp("YOUR_WECHAT_APP_ID")
            // Without the WeChat app installed, no request is sent and only a toast is shown.
            if (wx?.isWXAppInstalled == true) {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_demo_test"
                wx?.sendReq(req)
            } else {
                ToastUtils.showShort("未检测到微信安装")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        wx?.unregisterApp()
    }
}
