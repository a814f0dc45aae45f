package com.game.kkacc.app.weight.loadCallBack

import com.game.kkacc.R
import com.kingja.loadsir.callback.Callback

/**
 * Page state shown while content loads.
 */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading
}
