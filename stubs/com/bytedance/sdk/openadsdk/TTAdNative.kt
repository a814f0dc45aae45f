// Stand-in for the Pangle ad loader: there is no ad network here, so a splash request reports an error on the main thread.
package com.bytedance.sdk.openadsdk

import android.os.Handler
import android.os.Looper

class TTAdNative internal constructor() {
    interface SplashAdListener {
        fun onError(code: Int, message: String)
        fun onTimeout()
        fun onSplashAdLoad(ad: TTSplashAd)
    }

    fun loadSplashAd(adSlot: AdSlot, listener: SplashAdListener, timeout: Int) {
        val error = if (TTAdSdk.config == null) "sdk not initialised" else "no ad for ${adSlot.codeId}: no ad network"
        Handler(Looper.getMainLooper()).post { listener.onError(NO_AD, error) }
    }

    private companion object {
        const val NO_AD = 20001
    }
}
