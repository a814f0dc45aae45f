package com.game.kkacc.app.weight.loadCallBack

import com.game.kkacc.R
import com.kingja.loadsir.callback.Callback

/**
 * Page state shown when loading failed.
 */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error
}
