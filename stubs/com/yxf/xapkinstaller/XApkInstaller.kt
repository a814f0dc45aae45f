// Stand-in for XApkInstaller: unpacks an .xapk (a zip of apks, optional obb files under Android/obb/)
// and installs its apks together through one PackageInstaller session.
package com.yxf.xapkinstaller

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import android.os.Environment
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

/** A PackageInstaller status code (PackageInstaller.STATUS_*) of the install. */
data class InstallResult(val state: Int)

class XApkInstaller(private val path: String, context: Context) {
    private val context = context.applicationContext

    /**
     * Emits each status the session reports: STATUS_PENDING_USER_ACTION (the system's confirm screen
     * is then opened) and finally success or failure, after which it completes.
     */
    fun install(): Observable<InstallResult> = Observable.create { emitter ->
        val installer = context.packageManager.packageInstaller
        ZipFile(path).use { zip ->
            val entries = zip.entries().asSequence().filter { !it.isDirectory }.toList()
            val apks = entries.filter { it.name.endsWith(".apk", true) }
            if (apks.isEmpty()) throw IOException("No apk in $path")
            for (obb in entries.filter { it.name.startsWith("Android/obb/") }) {
                val target = File(Environment.getExternalStorageDirectory(), obb.name)
                target.parentFile?.mkdirs()
                zip.getInputStream(obb).use { input -> target.outputStream().use { input.copyTo(it) } }
            }
            val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            val sessionId = installer.createSession(params)
            installer.openSession(sessionId).use { session ->
                for (apk in apks) {
                    zip.getInputStream(apk).use { input ->
                        session.openWrite(apk.name.substringAfterLast('/'), 0, apk.size).use { output ->
                            input.copyTo(output)
                            session.fsync(output)
                        }
                    }
                }
                val action = "${context.packageName}.XAPK_INSTALL_$sessionId"
                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(c: Context, intent: Intent) {
                        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
                        emitter.onNext(InstallResult(status))
                        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.let {
                                context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            }
                        } else {
                            context.unregisterReceiver(this)
                            emitter.onComplete()
                        }
                    }
                }
                ContextCompat.registerReceiver(context, receiver, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
                val callback = PendingIntent.getBroadcast(
                    context, sessionId, Intent(action).setPackage(context.packageName),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
                session.commit(callback.intentSender)
            }
        }
    }
}
