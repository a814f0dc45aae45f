/*
 * Collects a six-character SMS code for the phone number held in loginVM and submits it through
 * reLoginVM.login, covering the view with a LoadSir loading overlay while the request runs. Entry
 * can finish in two ways: the verification view's completion callback logs in at once, while the
 * finish button checks the length first. The loginResult observer then clears the overlay on
 * success, or shows the error and navigates up.
 */
package com.game.kkacc.ui.login

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.app.weight.loadCallBack.LoadingCallback
import com.game.kkacc.databinding.FragmentSmsBinding
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

class SMSFragment : BaseFragment() {

    private var _binding: FragmentSmsBinding? = null
    /**
     * Wraps the inflated root, and onCreateView returns its loadLayout so the overlay can cover
     * the form.
     */
    private lateinit var loadsir: LoadService<Any>
    val binding get() = _binding!!
    /**
     * Set by the verification view's completion callback and empty until then, so an early press
     * of the finish button is rejected.
     */
    var smsCode = ""

    override fun onCreateView(
        inflater: LayoutInflater,

        container: ViewGroup?,

        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSmsBinding.inflate(inflater, container, false)
        loadsir = LoadSir.getDefault().register(binding.root.rootView)
        return loadsir.loadLayout
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mTopBar.addLeftImageButton(R.drawable.ic_back, 0).setOnClickListener {
            KeyboardUtils.hideSoftInput(requireActivity())
            findNavController().navigate(R.id.navigation_login)
        }

        binding.textPhone.setText(loginVM.phoneNumber)
        binding.textSmsMsg.setText(loginVM.smsString)

        binding.smsUserAgreement.setOnClickListener {
            findNavController().navigate(R.id.navigation_user_agreement)
        }

        binding.textSmsMsg.setOnClickListener {
            // Requests a new code; the text of this view is then updated by the smsMsgCall
            // observer.
            loginVM.getSMS()
        }

        binding.butFinish.setOnClickListener {
            // Only a code of exactly six characters is submitted; for example, "12345" shows the
            // toast instead.
            if (smsCode.isNotEmpty() && smsCode.length == 6) {
                smsLogin()
            } else {
                ToastUtils.showShort("请输入正确的短信")
            }
        }

        // On completion the button is also restyled, and login starts without the length check.
        binding.verificationView2.setFinish { code ->
            binding.butFinish.setBackgroundColor(Color.parseColor("#FFF7B500"))
            binding.butFinish.setTextColor(Color.parseColor("#ffffff"))
            smsCode = code
            smsLogin()
        }

        observerInit()
    }

    private fun smsLogin() {
        // Shows the loading overlay before the request; observerInit removes it on success.
        loadsir.showCallback(LoadingCallback::class.java)
        reLoginVM.login(loginVM.phoneNumber, "", "1", smsCode, "")
    }

    private fun observerInit() {

        loginVM.smsMsgCall.observe(viewLifecycleOwner) {
            binding.textSmsMsg.text = it
        }

        reLoginVM.loginResult.observe(viewLifecycleOwner) {
            // Null results are ignored and leave the overlay as it is.
            if (it == null) {
                return@observe
            }
            // Any errcode other than "0" shows errinfo and navigates up, while "0" resets the SMS
            // state and removes the loading overlay.
            if (it.errcode != "0") {
                ToastUtils.showShort(it.errinfo)
                findNavController().navigateUp()
            } else {
                loginVM.resetSMS()
                loadsir.showSuccess()
            }
        }
    }
}
