// Stand-in for the GDT rewarded video: no video plays; load and show report the ad's events in order on the main thread,
// the reward when the video's time is up and the close a moment later, as a viewer closes it. Crediting the reward is the
// ad network's server-side callback to the app's backend, which this client does not make.
package com.qq.e.ads.rewardvideo

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.qq.e.comm.util.AdError
import java.util.UUID

class RewardVideoAD(
    context: Context,
    private val posId: String,
    private val listener: RewardVideoADListener,
    volumeOn: Boolean
) {
    private val main = Handler(Looper.getMainLooper())
    private var options: ServerSideVerificationOptions? = null
    private var loaded = false
    private var shown = false

    /** A loaded video stays valid until it is shown. */
    val isValid: Boolean get() = loaded && !shown

    fun setServerSideVerificationOptions(options: ServerSideVerificationOptions) {
        this.options = options
    }

    fun loadAD() {
        main.post {
            loaded = true
            shown = false
            listener.onADLoad()
            listener.onVideoCached()
        }
    }

    fun hasShown(): Boolean = shown

    fun showAD() {
        if (!isValid) {
            main.post { listener.onError(AdError("reward video $posId is not loaded or already shown")) }
            return
        }
        shown = true
        val reward: MutableMap<String, Any> = hashMapOf("transId" to UUID.randomUUID().toString())
        options?.userId?.let { reward["userId"] = it }
        options?.customData?.let { reward["customData"] = it }
        main.post {
            listener.onADShow()
            listener.onADExpose()
        }
        main.postDelayed({
            listener.onVideoComplete()
            listener.onReward(reward)
        }, VIDEO_MS)
        main.postDelayed({ listener.onADClose() }, VIDEO_MS + CLOSE_MS)
    }

    private companion object {
        const val VIDEO_MS = 1000L
        const val CLOSE_MS = 1500L
    }
}
