// Stand-in for the GDT splash ad: there is no ad network here, so every fetch reports "no ad" on the main thread.
package com.qq.e.ads.splash

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.qq.e.comm.constants.LoadAdParams
import com.qq.e.comm.util.AdError

class SplashAD(
    context: Context,
    private val posId: String,
    private val listener: SplashADListener,
    fetchDelay: Int
) {
    fun setDeveloperLogo(logo: Int) {}

    fun setLoadAdParams(params: LoadAdParams) {}

    fun fetchAdOnly() = reportNoAd()

    fun fetchFullScreenAdOnly() = reportNoAd()

    fun fetchAndShowIn(container: ViewGroup) = reportNoAd()

    fun fetchFullScreenAndShowIn(container: ViewGroup) = reportNoAd()

    private fun reportNoAd() {
        Handler(Looper.getMainLooper()).post {
            listener.onNoAD(AdError("no ad for $posId: no ad network"))
        }
    }
}
