/*
 * Bottom sheet shown during an app install. It displays the icon and name of the download view
 * model's current install target. It closes itself as soon as an install event reports any status
 * other than loading. The binding created in addInnerContent must be in place before onCreate
 * reads it.
 */
package com.game.kkacc.ui.popup

import android.content.Context
import android.view.LayoutInflater

import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.game.kkacc.AppEntry
import com.game.kkacc.R
import com.game.kkacc.databinding.LayoutInstallAppBinding
import com.lxj.xpopup.core.BottomPopupView

import model.local.InstallStatus

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

import viewmodel.state.AppDownloadViewModel

class GameInstallPopup(context: Context) : BottomPopupView(context), DIAware {
    override val di: DI by closestDI(AppEntry.instance)
    private val installVM: AppDownloadViewModel by instance()
    private var _binding: LayoutInstallAppBinding? = null
    private val binding get() = _binding!!
    override fun onCreate() {
        super.onCreate()
        initInstallInfo()

    }

    private fun initInstallInfo() {
        // The placeholder drawable stays in the image view until Glide has loaded the icon.
        Glide.with(context).load(installVM.currentInstallGameInfo.value?.icon)
            .placeholder(ResourceUtils.getDrawable(R.drawable.ic_defgame))
            .into(binding.imgInstallIcon)

        // If there is no current install info, the name shown is null.
        binding.textInstallGameName.text = installVM.currentInstallGameInfo.value?.name
        // Close once installation is no longer in progress
        installVM.installEvent.observe(this) {
            // Any status besides INSTALL_LOADING dismisses the popup, while repeated loading
            // events keep it open.
            if (it.status != InstallStatus.INSTALL_LOADING) {
                dismiss()
            }
        }
    }

    override fun addInnerContent() {
        _binding = LayoutInstallAppBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            false
        )
        bottomPopupContainer.addView(binding.root)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_install_app;
    }
}
