/*
 * Shows the screen for a user without VIP. Both the open-VIP button and the VIP-rights layout
 * navigate through the same action to the payment screen.
 */
package com.game.kkacc.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentUserNoVipStateBinding

class UserNoVipStateFragment : BaseFragment() {
    private var _binding: FragmentUserNoVipStateBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserNoVipStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListening()
    }

    private fun initListening() {
        binding.btnUserNoVipOpenVip.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_user_to_navigation_user_pay)
        }

        // Tapping the rights area leads to the same payment destination as the button above.
        binding.layoutCheckVipRights.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_user_to_navigation_user_pay)
        }
    }
}
