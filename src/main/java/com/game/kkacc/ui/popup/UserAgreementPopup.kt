/*
 * Shows a centered agreement dialog in which custom link patterns highlight parts of the agreement
 * text. Tapping the service or privacy agreement link passes that title to
 * UserAgreementViewModel.clickAgreement. Either button records the user's choice through
 * setUserAgreement and then closes the dialog. The binding is inflated in addInnerContent, before
 * onCreate wires the listeners and sets the text.
 */
package com.game.kkacc.ui.popup

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.game.kkacc.R
import com.game.kkacc.databinding.LayoutUserAgreementBinding
import com.lxj.xpopup.core.CenterPopupView
import io.github.armcha.autolink.MODE_CUSTOM
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.kodein.di.android.closestDI
import viewmodel.state.UserAgreementViewModel

/**
 * 用户协议弹窗
 */
class UserAgreementPopup(context: Context) : CenterPopupView(context), DIAware {
    override val di: DI by closestDI(com.game.kkacc.AppEntry.instance)
    private var _binding: LayoutUserAgreementBinding? = null
    private val userAgreementVM by instance<UserAgreementViewModel>()

    private val binding: LayoutUserAgreementBinding
        get() = _binding!!

    override fun onCreate() {
        super.onCreate()
        initListener()
        initUI()
    }

    override fun addInnerContent() {
        _binding = LayoutUserAgreementBinding.inflate(
            LayoutInflater.from(context), centerPopupContainer, false
        )
        centerPopupContainer.addView(binding.root)
    }

    private fun initUI() {
        // Registers the four custom patterns and their kk_yellow_color highlight before the text
        // is assigned at the end of this method.
        val serviceVocabulary = MODE_CUSTOM(
            "\\服务协议\\b",
            "\\隐私协议\\b",
            "\\《\\b",
            "\\》\\b"
        )
        binding.autoTextUserAgreement.addAutoLinkMode(serviceVocabulary)
        binding.autoTextUserAgreement.setCustomModeColor(ContextCompat.getColor(com.game.kkacc.AppEntry.instance, R.color.kk_yellow_color))

        binding.autoTextUserAgreement.text = resources.getString(R.string.kk_agreement_content)
    }

    private fun initListener() {
        // Only links whose matched text is exactly one of the two titles reach the view model. Any
        // other match is ignored.
        binding.autoTextUserAgreement.onAutoLinkClick {
            when(it.originalText) {
                "隐私协议" -> userAgreementVM.clickAgreement("隐私协议")
                "服务协议" -> userAgreementVM.clickAgreement("服务协议")
            }
        }
        // Accept and refuse both close the dialog, so the stored flag is the only record of which
        // button was pressed.
        binding.btnAgree.setOnClickListener {
            userAgreementVM.setUserAgreement(true)
            dismiss()
        }
        binding.btnNoAgree.setOnClickListener {
            userAgreementVM.setUserAgreement(false)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_user_agreement
    }
}
