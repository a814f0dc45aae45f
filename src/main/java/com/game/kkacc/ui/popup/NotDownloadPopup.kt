/*
 * Shows a centered notice whose only action is a close button that dismisses it. addInnerContent
 * creates the view binding and adds its root to the popup container, and onCreate then attaches
 * the click listener. The !! getter throws if the binding was not created first.
 */
package com.game.kkacc.ui.popup

import android.content.Context
import android.view.LayoutInflater
import com.game.kkacc.R
import com.game.kkacc.databinding.LayoutPopupNotDownloadBinding
import com.lxj.xpopup.core.CenterPopupView

class NotDownloadPopup(context: Context) : CenterPopupView(context){
    private var _binding: LayoutPopupNotDownloadBinding? = null
    private val binding get() = _binding!!

    override fun onCreate() {
        super.onCreate()
        initListener()
    }

    override fun addInnerContent() {
        _binding = LayoutPopupNotDownloadBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        centerPopupContainer.addView(binding.root)
    }

    private fun initListener(){
        binding.btnNotDownloadClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_not_download
    }
}
