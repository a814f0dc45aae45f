// Stand-in for UpdateAppUtils: shows the app's update dialog layout over the top activity, downloads
// the apk (through OkHttpUtils) with a progress notification, reports to the listener and installs.
package update

import android.app.Activity
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import java.io.File
import java.io.IOException
import listener.UpdateDownloadListener
import model.UiConfig
import model.UpdateConfig
import okhttp3.Call
import okhttp3.Request

class UpdateAppUtils private constructor() {
    private var apkUrl = ""
    private var title: CharSequence = ""
    private var content: CharSequence = ""
    private var updateConfig = UpdateConfig()
    private var uiConfig = UiConfig()
    private var listener: UpdateDownloadListener? = null
    private var apk: File? = null

    fun apkUrl(url: String) = apply {
        if (url != apkUrl) apk = null
        apkUrl = url
    }

    fun updateTitle(title: CharSequence) = apply { this.title = title }

    fun updateContent(content: CharSequence) = apply { this.content = content }

    fun updateConfig(config: UpdateConfig) = apply { updateConfig = config }

    fun uiConfig(config: UiConfig) = apply { uiConfig = config }

    fun setUpdateDownloadListener(listener: UpdateDownloadListener?) = apply { this.listener = listener }

    /** Shows the update dialog on the top activity. */
    fun update() {
        val activity = ActivityUtils.getTopActivity() ?: return
        activity.runOnUiThread { showDialog(activity) }
    }

    private fun showDialog(activity: Activity) {
        // Only the custom layout is drawn here: uiType is ignored, and with no customLayoutId set
        // this stub throws, while the library can fall back to its own built-in dialog styles
        // chosen by uiType.
        val layoutId = uiConfig.customLayoutId ?: throw IllegalStateException("UiConfig.customLayoutId is not set")
        // Inflated against a parent so that the layout keeps its own width in the dialog.
        val root = LayoutInflater.from(activity).inflate(layoutId, FrameLayout(activity), false)
        // The layout is the app's own, so its views are found by their id names.
        fun <T : View> find(name: String): T? =
            root.findViewById(activity.resources.getIdentifier(name, "id", activity.packageName))
        find<TextView>("tv_update_title")?.apply {
            text = title
            uiConfig.titleTextSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
        }
        find<TextView>("tv_update_content")?.apply {
            text = content
            uiConfig.contentTextColor?.let { setTextColor(it) }
        }
        val dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(root, root.layoutParams)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(!updateConfig.force)
            setCanceledOnTouchOutside(!updateConfig.force)
        }
        find<View>("btn_update_cancel")?.apply {
            visibility = if (updateConfig.force) View.GONE else View.VISIBLE
            setOnClickListener { dialog.dismiss() }
        }
        val sure = find<TextView>("btn_update_sure")
        sure?.setOnClickListener {
            val downloaded = apk
            if (downloaded != null && downloaded.exists()) AppUtils.installApp(downloaded) else download(activity, dialog, sure)
        }
        dialog.show()
    }

    private fun download(context: Context, dialog: Dialog, sure: TextView) {
        if (updateConfig.checkWifi && !NetworkUtils.isWifiConnected()) {
            listener?.onError(IOException("Not on Wi-Fi"))
            return
        }
        val dir = updateConfig.apkSavePath.ifEmpty { (context.externalCacheDir ?: context.cacheDir).path }
        val name = apkUrl.substringAfterLast('/').substringBefore('?').ifEmpty { "update.apk" }
        val label = sure.text
        val notifier = Notifier(appContext ?: context.applicationContext)
        OkHttpUtils.get().url(apkUrl).tag(apkUrl).build().execute(object : FileCallBack(dir, name) {
            override fun onBefore(request: Request?, id: Int) {
                sure.isEnabled = false
                listener?.onStart()
            }

            override fun inProgress(progress: Float, total: Long, id: Int) {
                val percent = (progress * 100).toInt()
                sure.text = "$percent%"
                notifier.progress(percent)
                listener?.onDownload(percent)
            }

            override fun onResponse(response: File?, id: Int) {
                sure.isEnabled = true
                sure.text = label
                notifier.cancel()
                apk = response
                listener?.onFinish()
                // A forced update keeps the dialog, so installing stays the only way on.
                if (!updateConfig.force) dialog.dismiss()
                response?.let { AppUtils.installApp(it) }
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                sure.isEnabled = true
                sure.text = label
                notifier.cancel()
                listener?.onError(e ?: IOException("Download failed"))
            }
        })
    }

    /** The download's progress notification, when the config asks for one. */
    private inner class Notifier(private val context: Context) {
        private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        fun progress(percent: Int) {
            if (!updateConfig.showNotification) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW))
            }
            val notification = NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(updateConfig.notifyImgRes.takeIf { it != 0 } ?: context.applicationInfo.icon)
                .setContentTitle(title)
                .setProgress(100, percent, false)
                .setOnlyAlertOnce(true)
                .build()
            manager.notify(NOTIFY_ID, notification)
        }

        fun cancel() = manager.cancel(NOTIFY_ID)
    }

    companion object {
        private const val CHANNEL = "app_update"
        private const val NOTIFY_ID = 0x5570
        private val shared = UpdateAppUtils()
        private var appContext: Context? = null

        fun init(context: Context) {
            appContext = context.applicationContext
        }

        fun getInstance(): UpdateAppUtils = shared
    }
}
