/*
 * Fills the about screen with the app version and wires its contact entries to actions. Each
 * contact has a row and a button that share one click listener. QQ joins the group through
 * SettingUtil.joinQQGroup with QQ_GROUP_KEY, mail and WeChat copy their constant to the clipboard,
 * and the website opens WEBSITE in a viewing activity. The two agreement links open
 * navigation_user_agreement with a type argument.
 */
package com.game.kkacc.ui.user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentUserAboutUsBinding
import utils.SettingUtil

/**
 * Version, contact rows (QQ group, e-mail and WeChat copy, website) and the agreement links.
 */
class AboutUsFragment : BaseFragment() {
    /**
     * These are the values the contact actions use. Each is passed as it stands, and copy also
     * shows it in its toast.
     */
    companion object {
        const val QQ_GROUP_KEY = "YOUR_QQ_GROUP_KEY"
        const val MAIL = "YOUR_SUPPORT_MAIL@YOUR_MAIL_DOMAIN"
        const val WECHAT = "YOUR_SUPPORT_WECHAT"
        const val WEBSITE = "https://YOUR_WEBSITE_DOMAIN"
    }

    private var _binding: FragmentUserAboutUsBinding? = null
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserAboutUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initListener()
    }

    private fun initUI() {
        binding.mTopBar.setTitle("关于我们")
        // Both version lines read AppUtils.getAppVersionName: version 1.2 shows as V1.2 on top,
        // and the bottom line puts the app_name string before the same text.
        binding.textVersion.text = "V${AppUtils.getAppVersionName()}"
        binding.textVersionBottom.text = "${getString(R.string.app_name)} V${AppUtils.getAppVersionName()}"
    }

    private fun initListener() {
        binding.mTopBar.addLeftImageButton(R.drawable.ic_back, 0).setOnClickListener {
            findNavController().navigateUp()
        }
        val joinQQ = View.OnClickListener { SettingUtil.joinQQGroup(QQ_GROUP_KEY) }
        binding.layoutQqJump.setOnClickListener(joinQQ)
        binding.btnAboutJumpQq.setOnClickListener(joinQQ)
        val copyMail = View.OnClickListener { copy(MAIL) }
        binding.layoutCopyEmail.setOnClickListener(copyMail)
        binding.btnCopyMail.setOnClickListener(copyMail)
        val copyWechat = View.OnClickListener { copy(WECHAT) }
        binding.layoutCopyWechat.setOnClickListener(copyWechat)
        binding.btnWechat.setOnClickListener(copyWechat)
        val openSite = View.OnClickListener {
            // If no installed app handles the uri, startActivity throws ActivityNotFoundException.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(WEBSITE)))
        }
        binding.layoutJumpWebsite.setOnClickListener(openSite)
        binding.btnJumpUrl.setOnClickListener(openSite)

        // UserAgreementFragment shows the service agreement for type "service", else the privacy one.
        binding.textAboutUsServiceAgreement.setOnClickListener {
            findNavController().navigate(R.id.navigation_user_agreement, bundleOf("type" to "service"))
        }
        binding.textAboutUsPrivacyAgreement.setOnClickListener {
            findNavController().navigate(R.id.navigation_user_agreement, bundleOf("type" to "privacy"))
        }
    }

    /**
     * Copies through ClipboardUtils and echoes the copied text in a short toast, so the user sees
     * what was taken.
     */
    private fun copy(text: String) {
        ClipboardUtils.copyText(text)
        ToastUtils.showShort("已复制：$text")
    }
}
