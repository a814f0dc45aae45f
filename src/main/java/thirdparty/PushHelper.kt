package thirdparty

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import utils.CacheUtil

/**
 * Registers the app with the Umeng push channel, using the same keys as AppViewModel.
 */
object PushHelper {
    fun init(context: Context) {
        UMConfigure.init(
            context,
            "YOUR_UMENG_APP_KEY",
            CacheUtil.cacheChannel,
            UMConfigure.DEVICE_TYPE_PHONE,
            "YOUR_UMENG_MESSAGE_SECRET"
        )
    }
}
