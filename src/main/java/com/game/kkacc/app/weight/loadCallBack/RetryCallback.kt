package com.game.kkacc.app.weight.loadCallBack

import com.game.kkacc.R
import com.kingja.loadsir.callback.Callback

/**
 * Page state with a retry button (btn_retry); pages wire the button through LoadService.setCallBack.
 */
class RetryCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_retry
}
