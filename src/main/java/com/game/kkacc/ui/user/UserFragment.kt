/*
 * Shows the user's profile screen: the name, avatar, K-coin balance and a VIP badge, plus rows
 * that open other screens. After the view is created it registers observers, wires click handlers,
 * draws the current state from userInfoVM, then asks reUserInfoVM to fetch user info. A fetch
 * result with errcode "0", or any emission of the login status, redraws the whole state. The VIP
 * panel is a child fragment that each redraw swaps into layout_user_vip_status.
 */
package com.game.kkacc.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.game.kkacc.AppEntry
import com.game.kkacc.FeedBackActivity
import com.game.kkacc.R
import com.game.kkacc.activity.SystemSettingActivity
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentUserBinding

class UserFragment : BaseFragment() {
    private var _binding: FragmentUserBinding? = null
    /**
     * Reading binding while _binding is null throws a NullPointerException, so it is usable only
     * after onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the fetch at the end of this method, so a later result
        // still triggers a redraw. They are tied to viewLifecycleOwner, so they stop when the view
        // is destroyed.
        initObserve()
        initListening()
        // Draws from the values userInfoVM already holds, without waiting for the fetch below.
        initUserStatus()
        reUserInfoVM.getUserInfo(false)
    }

    private fun initListening() {
        binding.layoutUserStatus.setOnClickListener {
            // Tapping the status row opens user info when logged in, and the login screen
            // otherwise.
            if (userInfoVM.isLogin()) {
                findNavController().navigate(R.id.action_navigation_user_to_navigation_userinfo)
            } else {
                findNavController().navigate(R.id.navigation_login)
            }
        }
        binding.layoutAboutus.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_user_to_navigation_aboutus)
        }
        binding.layoutAdExchange.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_user_to_navigation_ad_exchange_time)
        }
        binding.layoutFeedback.setOnClickListener {
            // If gameAccVM.currentActivity is null, the !! throws and the tap crashes instead of
            // opening feedback.
            ActivityUtils.startActivity(
                gameAccVM.currentActivity!!,
                FeedBackActivity::class.java,
                Bundle()
            )
        }
        binding.layoutUserMsg.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_user_to_navigation_user_msg)
        }
        binding.layoutExchange.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_user_to_navigation_exchange_code_web)
        }
        binding.layoutSetting.setOnClickListener {
            ActivityUtils.startActivity(
                gameAccVM.currentActivity!!,
                SystemSettingActivity::class.java
            )
        }
    }

    private fun initUserStatus() {
        if (userInfoVM.isLogin()) {
            binding.layoutLogin.visibility = View.VISIBLE
            binding.layoutNologin.visibility = View.GONE
            // A null or empty nickname falls back to the mobile number. For example, nickname ""
            // with mobile set shows the mobile.
            if (userInfoVM.userInfo?.nickname.isNullOrEmpty()) {
                binding.textUserName.text = userInfoVM.userInfo?.mobile
            }else {
                binding.textUserName.text = userInfoVM.userInfo?.nickname
            }
            Glide.with(this)
                .load(userInfoVM.userInfo?.avatar_url)
                .placeholder(
                    ContextCompat.getDrawable(
                        AppEntry.instance,
                        R.drawable.ic_user_nologin
                    )
                )
                .into(binding.imageUserIcon)
            binding.textKCoin.text = "当前剩余K币：${userInfoVM.userInfo?.kcoin}"

            //展示vip状态
            binding.imageUserVipIcon.setImageDrawable(null)

            // SVIP is checked first, so a user with both is_svip and is_vip equal to "1" gets the
            // SVIP panel. The flags are compared as strings, and any other value, including null,
            // counts as unset.
            if (userInfoVM.userInfo?.is_svip == "1"){
                binding.imageVipMarkIcon.visibility = View.GONE
                binding.imageSvipMarkIcon.visibility = View.VISIBLE
                showVipState(UserSVipStateFragment())
            } else if (userInfoVM.userInfo?.is_vip == "1") {
                binding.imageVipMarkIcon.visibility = View.VISIBLE
                binding.imageSvipMarkIcon.visibility = View.GONE
                showVipState(UserVipStateFragment())
            } else {
                binding.imageVipMarkIcon.visibility = View.GONE
                binding.imageSvipMarkIcon.visibility = View.GONE
                binding.imageUserVipIcon.setImageDrawable( ContextCompat.getDrawable(
                    AppEntry.instance,
                    R.drawable.ic_no_vip
                ))
                showVipState(UserNoVipStateFragment())
            }
        } else {
            // A logged-out user gets the same no-VIP panel, and the placeholder avatar is set as
            // the view background rather than loaded through Glide.
            showVipState(UserNoVipStateFragment())
            binding.imageVipMarkIcon.visibility = View.GONE
            binding.imageSvipMarkIcon.visibility = View.GONE
            binding.layoutLogin.visibility = View.GONE
            binding.layoutNologin.visibility = View.VISIBLE
            binding.imageUserIcon.background = ContextCompat.getDrawable(
                AppEntry.instance,
                R.drawable.ic_user_nologin
            )
            binding.imageUserVipIcon.setImageDrawable( ContextCompat.getDrawable(
                AppEntry.instance,
                R.drawable.ic_no_vip
            ))
        }
    }

    /**
     * replace removes whatever fragment is in the container, so repeated redraws do not stack
     * panels. commit is applied asynchronously.
     */
    private fun showVipState(fm: BaseFragment) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.layout_user_vip_status, fm)
        transaction.commit()
    }

    private fun initObserve() {
        userInfoVM.loginStatusCall.observe(viewLifecycleOwner) {
            initUserStatus()
        }
        reUserInfoVM.userResult.observe(viewLifecycleOwner) {
            // Any other errcode is ignored, and the screen keeps the state it already shows.
            if (it.userInfo?.errcode == "0") {
                initUserStatus()
            }
        }
    }

}
