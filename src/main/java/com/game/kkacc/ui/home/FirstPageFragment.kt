package com.game.kkacc.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentFirstPageBinding

/**
 * The empty page shown while MainActivity checks the app status and the cached login.
 */
class FirstPageFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentFirstPageBinding.inflate(inflater, container, false).root
    }
}
