package com.game.kkacc.app.weight.loadCallBack

import com.game.kkacc.R
import com.kingja.loadsir.callback.Callback

/**
 * Page state shown when there is nothing to list.
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty
}
