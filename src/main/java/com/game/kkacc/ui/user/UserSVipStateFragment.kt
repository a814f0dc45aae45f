/*
 * Shows when the user's SVIP expires, using the user info held in userInfoVM. Both the open button
 * and the rights panel lead to the pay screen. The binding exists only between onCreateView and
 * onDestroyView. onViewCreated fills the text before it attaches the click listeners.
 */
package com.game.kkacc.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentUserSvipStateBinding
import utils.DateUtils

class UserSVipStateFragment : BaseFragment() {

    private var _binding: FragmentUserSvipStateBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentUserSvipStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be freed while the fragment object lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUserInfo()
        initListening()
    }

    private fun initListening(){
        // Both this button and the rights layout navigate to the same pay destination.
        binding.btnUserNoVipOpenVip.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_user_to_navigation_user_pay)
        }

        binding.layoutCheckVipRights.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_user_to_navigation_user_pay)
        }
    }


    private fun initUserInfo(){

        // The svip_expiry_date string is parsed and then reformatted by DateUtils. If userInfo is
        // null, a null is passed into strToDateLong.
        binding.textUserVipStateTime.text = "您的SVIP将在：" +
                "${DateUtils.dateToStr(
                    DateUtils.strToDateLong(
                        userInfoVM.userInfo?.svip_expiry_date
                    )
                )}到期"
    }
}
