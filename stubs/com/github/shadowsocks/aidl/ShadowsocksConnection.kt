// Stand-in for the shadowsocks service connection: binds a callback to the in-process service in Core.
package com.github.shadowsocks.aidl

import android.content.Context
import android.os.Handler
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService

class ShadowsocksConnection(handler: Handler, listenForDeath: Boolean) {
    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun onServiceConnected(service: IShadowsocksService)
        fun onServiceDisconnected() {}
        /** Never called here: the service lives in this process and cannot die alone. */
        fun onBinderDied() {}
    }

    private var callback: Callback? = null

    fun connect(context: Context, callback: Callback) {
        if (this.callback != null) return
        this.callback = callback
        Core.bind(callback)
    }

    fun disconnect(context: Context) {
        callback?.let { Core.unbind(it) }
        callback = null
    }
}
