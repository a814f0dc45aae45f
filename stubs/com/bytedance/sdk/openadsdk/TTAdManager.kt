// Stand-in for the Pangle ad manager.
package com.bytedance.sdk.openadsdk

import android.content.Context

class TTAdManager internal constructor() {
    val sdkVersion = "stand-in"

    fun createAdNative(context: Context): TTAdNative = TTAdNative()
}
