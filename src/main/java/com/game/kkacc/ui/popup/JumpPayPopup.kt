/*
 * Shows a centered dialog with three buttons: go to the pay page, go to the ad-exchange page, or
 * cancel. All three close the dialog. addInnerContent creates the view binding and onCreate
 * attaches the listeners, so the binding must exist before onCreate runs. Navigation goes through
 * the current activity held by the injected GameAccViewModel.
 */
package com.game.kkacc.ui.popup

import android.content.Context
import android.view.LayoutInflater
import com.game.kkacc.AppEntry
import com.game.kkacc.MainActivity
import com.game.kkacc.R
import com.game.kkacc.databinding.LayoutPopupPayVipBinding
import com.lxj.xpopup.core.CenterPopupView
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import viewmodel.state.GameAccViewModel

class JumpPayPopup(context: Context) : CenterPopupView(context), DIAware {
    override val di: DI by closestDI(AppEntry.instance)
    /**
     * Kodein resolves this lazily from the DI container found through AppEntry.instance, so the
     * view model is first fetched when a navigating button is clicked.
     */
    protected val accVM by instance<GameAccViewModel>()

    private var _binding: LayoutPopupPayVipBinding? = null
    private val binding get() = _binding!!

    override fun onCreate() {
        super.onCreate()
        initListener()
    }

    override fun addInnerContent() {
        _binding = LayoutPopupPayVipBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        centerPopupContainer.addView(binding.root)
    }

    private fun initListener(){
        binding.btnJumpPayVip.setOnClickListener {
            // If no current activity is set, navigation is skipped but the dialog still closes.
            accVM.currentActivity?.let {
                it.navController(R.id.navigation_user_pay)
            }
            dismiss()
        }

        binding.btnCancelJumpPayVip.setOnClickListener {
            dismiss()
        }

        binding.btnJumpAd.setOnClickListener {
            accVM.currentActivity?.let {
                it.navController(R.id.navigation_ad_exchange_time)
            }
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_pay_vip
    }
}
