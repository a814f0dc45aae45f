// Stands in for XUpdate: the version check through the app's IUpdateHttpService and parser, a prompt
// dialog, the apk download through the same service and its install.
package com.xuexiang.xupdate

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.NetworkUtils
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.listener.IUpdateParseCallback
import com.xuexiang.xupdate.listener.OnUpdateFailureListener
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import com.xuexiang.xupdate.proxy.IUpdateParser
import java.io.File
import java.io.IOException

object XUpdate {
    internal var httpService: IUpdateHttpService? = null
    internal var failureListener: OnUpdateFailureListener? = null
    internal var isGet = true
    internal var wifiOnly = false
    internal var debug = false
    internal var app: Application? = null

    @JvmStatic
    fun get(): XUpdate = this

    fun debug(value: Boolean) = apply { debug = value }

    fun isWifiOnly(value: Boolean) = apply { wifiOnly = value }

    fun isGet(value: Boolean) = apply { isGet = value }

    fun setOnUpdateFailureListener(listener: OnUpdateFailureListener) = apply { failureListener = listener }

    fun setIUpdateHttpService(service: IUpdateHttpService) = apply { httpService = service }

    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun newBuild(context: Context): UpdateBuilder = UpdateBuilder(context)

    internal fun fail(error: Throwable) {
        if (debug) android.util.Log.e("XUpdate", "update failed", error)
        failureListener?.onFailure(error)
    }
}

class UpdateBuilder internal constructor(private val context: Context) {
    private val main = Handler(Looper.getMainLooper())
    private var updateUrl = ""
    private var parser: IUpdateParser? = null
    private var apkCacheDir: String? = null
    private var themeColor: Int? = null
    private var widthRatio = 0f
    private var buttonTextColor: Int? = null

    fun updateUrl(url: String) = apply { updateUrl = url }

    fun updateParser(parser: IUpdateParser) = apply { this.parser = parser }

    fun apkCacheDir(dir: String) = apply { apkCacheDir = dir }

    fun promptThemeColor(color: Int) = apply { themeColor = color }

    fun promptWidthRatio(ratio: Float) = apply { widthRatio = ratio }

    fun promptButtonTextColor(color: Int) = apply { buttonTextColor = color }

    /** Asks the service for the latest version; a newer one is offered in a prompt. */
    fun update() {
        val service = XUpdate.httpService ?: return XUpdate.fail(IllegalStateException("XUpdate has no IUpdateHttpService"))
        if (XUpdate.wifiOnly && !NetworkUtils.isWifiConnected()) return XUpdate.fail(IOException("Not on Wi-Fi"))
        val callback = object : IUpdateHttpService.Callback {
            override fun onSuccess(result: String) {
                main.post { parse(result) }
            }

            override fun onError(error: Throwable?) {
                main.post { XUpdate.fail(error ?: IOException("Version check failed")) }
            }
        }
        if (XUpdate.isGet) {
            service.asyncGet(updateUrl, emptyMap(), callback)
        } else {
            service.asyncPost(updateUrl, emptyMap(), callback)
        }
    }

    private fun parse(json: String) {
        val parser = parser ?: return XUpdate.fail(IllegalStateException("XUpdate has no IUpdateParser"))
        try {
            if (parser.isAsyncParser()) {
                parser.parseJson(json, IUpdateParseCallback { entity -> main.post { prompt(entity) } })
            } else {
                prompt(parser.parseJson(json))
            }
        } catch (e: Exception) {
            XUpdate.fail(e)
        }
    }

    private fun prompt(entity: UpdateEntity?) {
        if (entity == null || !entity.isHasUpdate) return
        val activity = context as? Activity ?: return
        if (activity.isFinishing) return
        val builder = AlertDialog.Builder(activity)
            .setTitle(entity.versionName)
            .setMessage(entity.updateContent)
            .setCancelable(!entity.isForce)
            .setPositiveButton(android.R.string.ok, null)
        // A forced update offers no way out of the prompt.
        if (!entity.isForce) builder.setNegativeButton(android.R.string.cancel, null)
        val dialog = builder.create()
        dialog.show()
        if (widthRatio > 0f) {
            val width = (activity.resources.displayMetrics.widthPixels * widthRatio).toInt()
            dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        themeColor?.let { button.setBackgroundColor(it) }
        buttonTextColor?.let { button.setTextColor(it) }
        // The positive button downloads instead of closing the dialog.
        button.setOnClickListener { download(entity, dialog, button) }
    }

    private fun download(entity: UpdateEntity, dialog: AlertDialog, button: Button) {
        val service = XUpdate.httpService ?: return
        val url = entity.downloadUrl ?: return XUpdate.fail(IOException("No download url"))
        val dir = apkCacheDir ?: (context.externalCacheDir ?: context.cacheDir).path
        val name = url.substringAfterLast('/').substringBefore('?').ifEmpty { "update.apk" }
        val label = button.text
        dialog.setOnCancelListener { service.cancelDownload(url) }
        service.download(url, dir, name, object : IUpdateHttpService.DownloadCallback {
            override fun onStart() {
                button.isEnabled = false
            }

            override fun onProgress(progress: Float, total: Long) {
                button.text = "${(progress * 100).toInt()}%"
            }

            override fun onSuccess(file: File?) {
                button.isEnabled = true
                button.text = label
                val md5 = entity.md5
                if (file == null || !md5.isNullOrEmpty() && !md5.equals(EncryptUtils.encryptMD5File2String(file), true)) {
                    XUpdate.fail(IOException("Downloaded apk is missing or fails its md5 check"))
                    return
                }
                if (!entity.isForce) dialog.dismiss()
                AppUtils.installApp(file)
            }

            override fun onError(error: Throwable?) {
                button.isEnabled = true
                button.text = label
                XUpdate.fail(error ?: IOException("Download failed"))
            }
        })
    }
}
