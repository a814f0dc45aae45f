package thirdparty

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Starts the CSJ (Pangle) ad SDK once and hands out its manager.
 */
object TTAdManagerHolder {
    private var initialized = false

    @Synchronized
    fun init(context: Context) {
        if (initialized) {
            return
        }
        TTAdSdk.init(context, TTAdConfig.Builder().appId("YOUR_CSJ_APP_ID").build())
        initialized = true
    }

    fun get(): TTAdManager = TTAdSdk.getAdManager()
}
