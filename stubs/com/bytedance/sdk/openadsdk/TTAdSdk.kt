// Stand-in for the Pangle SDK entry: keeps the init config; there is no ad network behind it.
package com.bytedance.sdk.openadsdk

import android.content.Context

object TTAdSdk {
    @Volatile
    internal var config: TTAdConfig? = null
        private set
    private val manager = TTAdManager()

    @JvmStatic
    fun init(context: Context, config: TTAdConfig) {
        this.config = config
    }

    @JvmStatic
    fun getAdManager(): TTAdManager = manager
}
