/*
 * Drives the membership purchase screen. It shows the user's name, avatar and membership expiry,
 * and a VIP/SVIP radio group that restyles the pay area and swaps the card-list fragment. A price
 * line follows userPayVM, and a pay button opens OrderPopup for logged-in users. onViewCreated
 * runs initListener, then initPayInfo, which checks the VIP button before attaching the change
 * listener, then initObserver, then initVipPage(VIPType.vip) for the first render. A true
 * paySuccessCall navigates to navigation_user, and userPayVM.clear() runs when the fragment itself
 * is destroyed.
 */
package com.game.kkacc.ui.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.game.kkacc.AppEntry
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentUserPayBinding
import com.game.kkacc.ui.custom.XRadioGroup
import com.game.kkacc.ui.popup.OrderPopup
import com.lxj.xpopup.XPopup
import utils.DateUtils
import viewmodel.request.VIPType

class UserPayFragment: BaseFragment() {
    private var _binding: FragmentUserPayBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserPayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initPayInfo()
        initObserver()
        initVipPage(VIPType.vip)
    }

    /**
     * Tied to the fragment's destruction rather than its view's, so the pay state survives a view
     * recreation, for example when returning from the agreement page.
     */
    override fun onDestroy() {
        super.onDestroy()
        userPayVM.clear()
    }

    private fun initObserver(){
        userPayVM.payInfoChangeCall.observe(viewLifecycleOwner){
            // The price text is rebuilt as the yuan sign plus real_amount each time
            // payInfoChangeCall emits.
            binding.textPayPrice.text="¥"+it.real_amount
        }
        userPayVM.paySuccessCall.observe(viewLifecycleOwner){
            // The explicit comparison treats a null value like false, so only true navigates.
            if(it == true){
                findNavController().navigate(R.id.navigation_user)
            }
        }
    }
    private fun initListener(){
        binding.textUserAgreement.setOnClickListener{
            findNavController().navigate(R.id.navigation_user_agreement)
        }
        binding.btnPay.setOnClickListener {
            // Nothing opens unless checkLogin() returns true. The popup is anchored to this
            // fragment's view and cannot be closed by an outside tap or the back button.
            if(userInfoVM.checkLogin()){
                XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .atView(getView())
                    .asCustom(OrderPopup(requireContext()))
                    .show()
            }
        }
    }
    /**
     * The transaction uses the activity's fragment manager and replaces whatever fragment sits in
     * layout_fm_vip_type. It takes effect asynchronously after commit.
     */
    private fun showVipPage(fm: BaseFragment){
        val transaction=requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(R.id.layout_fm_vip_type,fm)
        transaction.commit()
    }
    /**
     * Called on first render and on every radio change. It refreshes the user header from
     * userInfoVM, then applies the colour set and card fragment for the given type.
     */
    private fun initVipPage(type: VIPType){
        if(userInfoVM.isLogin()) {
            // The nickname is shown when non-null, otherwise the mobile number.
            binding.textPayUserName.text=userInfoVM.userInfo?.nickname?:userInfoVM.userInfo?.mobile
            // SVIP takes precedence. With is_svip "0" and is_vip "1", the VIP text built from
            // expiry_date is shown. With neither equal to "1", the expired text is shown.
            if(userInfoVM.userInfo?.is_svip=="1"){
                // The expiry string is parsed with strToDateLong and reformatted with dateToStr
                // before being placed inside the message.
                binding.textUserPayVipTime.text="您的SVIP将在："+DateUtils.dateToStr(
                    DateUtils.strToDateLong(userInfoVM.userInfo?.svip_expiry_date))+"到期"
            }else{
                if(userInfoVM.userInfo?.is_vip=="1"){
                    binding.textUserPayVipTime.text="您的VIP将在："+DateUtils.dateToStr(
                        DateUtils.strToDateLong(userInfoVM.userInfo?.expiry_date))+"到期"
                }else{ binding.textUserPayVipTime.text="您的VIP已到期"}
            }
        }else{
            binding.textPayUserName.text="未登录"
            binding.textUserPayVipTime.text="您的VIP已到期"
        }
        // This runs for logged-out users too, where avatar_url comes from userInfo if present. The
        // placeholder covers the view while the image loads.
        Glide.with(this)
            .load(userInfoVM.userInfo?.avatar_url)
            .placeholder(ContextCompat.getDrawable(AppEntry.instance, R.drawable.ic_user_nologin))
            .into( binding.imageUserPayUserIcon)

        // Both branches set the same six properties, so switching types fully overwrites the
        // previous styling before the matching card fragment is shown.
        if(type== VIPType.vip){
            binding.textPayPrice.setTextColor(ColorUtils.string2Int("#FFF6B400"))
            binding.btnPay.setTextColor(ColorUtils.string2Int("#FF7C3C0F"))
            binding.btnPay.setBackgroundColor(ColorUtils.string2Int("#FFFFDD9A"))
            binding.layoutPayArea.setBackgroundColor(ColorUtils.string2Int("#FFFFFFFF"))
            binding.layoutPayAreaBackground.setBackground(ResourceUtils.getDrawable(R.drawable.bac_pay_btn_background))
            binding.layoutPayBackgroundLayout.setBackgroundColor(ColorUtils.string2Int("#FFF1F3F6"))
            // A new fragment instance is created on each call, and it requests its card list again
            // in its own onViewCreated.
            showVipPage(VipPageFragment())
        }else{
            binding.textPayPrice.setTextColor(ColorUtils.string2Int("#FFFFBFAD"))
            binding.btnPay.setTextColor(ColorUtils.string2Int("#FF7C3C0F"))
            binding.btnPay.setBackgroundColor(ColorUtils.string2Int("#FFFFBFAD"))
            binding.layoutPayArea.setBackgroundColor(ColorUtils.string2Int("#FF1E1B18"))
            binding.layoutPayAreaBackground.setBackground(ResourceUtils.getDrawable(R.drawable.bac_svip_pay_btn_background))
            binding.layoutPayBackgroundLayout.setBackgroundColor(ColorUtils.string2Int("#FF1E1B18"))
            showVipPage(SVipPageFragment())
        }
    }
    /**
     * This must run after the view exists, because view!! throws otherwise; here it is only called
     * from onViewCreated.
     */
    private fun initPayInfo(){
        // Checked before the listener is set, so this call does not trigger initVipPage.
        view!!.findViewById<XRadioGroup>(R.id.group_user_pay).check(binding.radionBtnVip.id)
        // Each change brings the checked button to the front and rebuilds the page for its type.
        // Ids other than the two buttons are ignored.
        view!!.findViewById<XRadioGroup>(R.id.group_user_pay)
            .setOnCheckedChangeListener(object : XRadioGroup.OnCheckedChangeListener{
                override fun onCheckedChanged(group: XRadioGroup, checkedId: Int) {
                    if(checkedId==binding.radionBtnVip.id){
                        binding.radionBtnVip.bringToFront()
                        initVipPage(VIPType.vip)
                    }else if(checkedId==binding.radionBtnSvip.id){
                        binding.radionBtnSvip.bringToFront()
                        initVipPage(VIPType.svip)
                    }
                }

            })
    }
}
