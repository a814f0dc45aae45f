/*
 * Shows the user's account summary on the acceleration screen: name, avatar, membership badge,
 * expiry and a scrolling notice. onViewCreated registers the observers first and then renders from
 * the cached userInfoVM data. It wires the click handlers and finally requests the notice and a
 * fresh user-info load. When that load returns with user data, the data replaces the cache and the
 * view is drawn again. Membership display checks SVIP before VIP, so a user flagged as both sees
 * the SVIP badge and SVIP expiry. The pay button navigates only after checkLogin passes, and the
 * notice area forwards its jump data to attachParametersVM.
 */
package com.game.kkacc.ui.acc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.game.kkacc.AppEntry
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentGameAccUserinfoBinding
import utils.DateUtils

class GameAccUserInfoFragment : BaseFragment() {
    private var _binding: FragmentGameAccUserinfoBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGameAccUserinfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the two requests below, so the results those requests
        // deliver reach the handlers registered here.
        initObserver()
        initUserInfo()
        initListening()
        reMsgList.getNoticeInfo()
        reUserInfoVM.getUserInfo(false)
    }

    private fun initUserInfo() {
        if (userInfoVM.isLogin()) {
            // A null or empty nickname falls back to the mobile number.
            if (userInfoVM.userInfo?.nickname.isNullOrEmpty()) {
                binding.textAccFmUserName.text = "用户：${userInfoVM.userInfo?.mobile}"
            } else {
                binding.textAccFmUserName.text = "用户：${userInfoVM.userInfo?.nickname}"
            }
            Glide.with(this).load(userInfoVM.userInfo?.avatar_url)
                .placeholder(ContextCompat.getDrawable(AppEntry.instance, R.drawable.ic_user_nologin))
                .into(binding.imageAccFmUserIcon)
            // Membership flags are compared with the string "1"; any other value, including null,
            // counts as not a member.
            if (userInfoVM.userInfo?.is_svip == "1") {
                binding.btnAccFmPayVip.text = "去续费"
                binding.imageAccFmSvipMarkIcon.visibility = View.VISIBLE
                binding.imageAccFmVipMarkIcon.visibility = View.GONE
                // The expiry string is parsed with strToDateLong and reformatted with dateToStr
                // before it is placed in the message.
                binding.textAccFmVipTime.text =
                    "您的SVIP将在：${
                        DateUtils.dateToStr(
                            DateUtils.strToDateLong(
                                userInfoVM.userInfo?.svip_expiry_date
                            )
                        )
                    }到期"
            } else if (userInfoVM.userInfo?.is_vip == "1") {
                binding.btnAccFmPayVip.text = "去续费"
                binding.imageAccFmSvipMarkIcon.visibility = View.GONE
                binding.imageAccFmVipMarkIcon.visibility = View.VISIBLE
                binding.textAccFmVipTime.text =
                    "您的VIP将在：${
                        DateUtils.dateToStr(
                            DateUtils.strToDateLong(
                                userInfoVM.userInfo?.expiry_date
                            )
                        )
                    }到期"
            } else {
                binding.btnAccFmPayVip.text = "开通会员"
                binding.imageAccFmSvipMarkIcon.visibility = View.GONE
                binding.imageAccFmVipMarkIcon.visibility = View.GONE
                binding.textAccFmVipTime.text = "VIP到期时间：VIP已过期"
            }
        } else {
            // The logged-out branch sets the avatar's background instead of loading it through
            // Glide, and it does not change the visibility of the badges.
            binding.btnAccFmPayVip.text = "开通会员"
            binding.textAccFmUserName.text = "登录/注册"
            binding.textAccFmVipTime.text = "VIP到期时间：VIP已过期"
            binding.imageAccFmUserIcon.background =
                ResourceUtils.getDrawable(R.drawable.ic_user_nologin)
        }
    }

    private fun initObserver() {
        reMsgList.noticeInfoResult.observe(viewLifecycleOwner) {
            // The marquee shows only for type "1" with a non-empty message; every other notice
            // hides it.
            if (it.type == "1" && it.msg.isNotEmpty()) {
                binding.simpleMarqueeViewAccFm.setText(it.msg)
                binding.simpleMarqueeViewAccFm.visibility = View.VISIBLE
            } else
                binding.simpleMarqueeViewAccFm.visibility = View.GONE
        }
        reUserInfoVM.userResult.observe(viewLifecycleOwner) {
            // The nested userInfo must be non-null before it overwrites the cached value; a
            // response without it leaves the current display unchanged.
            if (it.userInfo?.userInfo != null) {
                userInfoVM.userInfo = it.userInfo?.userInfo!!
                initUserInfo()
            }
        }
    }


    private fun initListening() {
        binding.btnAccFmPayVip.setOnClickListener {
            if (userInfoVM.checkLogin())
                findNavController().navigate(R.id.navigation_user_pay)
        }
        binding.layoutAccFmUserMsg.setOnClickListener {
            // Reads the latest notice held in noticeInfoResult; if no notice has arrived, or the
            // notice has no jumpInfo, the tap does nothing.
            reMsgList.noticeInfoResult.value?.jumpInfo?.let {
                attachParametersVM.attachJump(it.jumpui, it.text)
            }
        }
        binding.layoutAccFmUserinfoPanel.setOnClickListener {
            // checkLogin is called only for its side effect here; its result is ignored.
            userInfoVM.checkLogin()
        }
    }


}
