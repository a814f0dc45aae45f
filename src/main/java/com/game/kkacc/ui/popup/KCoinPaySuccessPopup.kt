/*
 * Shows a centered success message using the msg text and closes itself about one second after it
 * appears. The view binding is created in addInnerContent and read in onCreate, so the !! getter
 * throws if that order is broken.
 */
package com.game.kkacc.ui.popup

import android.content.Context
import android.view.LayoutInflater
import com.game.kkacc.R
import com.game.kkacc.databinding.LayoutKcoinPaySuccessBinding
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KCoinPaySuccessPopup(context: Context, val msg: String) : CenterPopupView(context){
    private var _binding: LayoutKcoinPaySuccessBinding? = null
    private val binding get() = _binding!!

    override fun onCreate() {
        super.onCreate()

        binding.textKcoinDes.setText(msg)
    }

    override fun onShow() {
        super.onShow()
        // Close automatically one second after being shown
        CoroutineScope(Dispatchers.Main).launch {
            // The one-second wait runs on the IO dispatcher, and withContext then resumes on Main,
            // so smartDismiss is called on the main thread.
            withContext(Dispatchers.IO){
                delay(1000)
            }
            smartDismiss()
        }
    }

    override fun addInnerContent() {
        _binding = LayoutKcoinPaySuccessBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        centerPopupContainer.addView(binding.root)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_kcoin_pay_success
    }
}
