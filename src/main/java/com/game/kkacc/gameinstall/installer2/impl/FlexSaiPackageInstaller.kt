/*
 * Turns an ApkSource into a committed system install in two steps. createSessionOnInstaller only
 * stores the params under a random id. enqueueSession then takes them out, streams each apk into a
 * new PackageInstaller session and commits it, so each id can be enqueued only once. The outcome
 * arrives as a broadcast to the receiver registered in init, which stays registered for as long as
 * the single instance from getInstance lives.
 */
package com.game.kkacc.gameinstall.installer2.impl

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import android.os.Build
import androidx.core.content.ContextCompat
import com.safframework.log.L
import com.game.kkacc.gameinstall.installer2.base.model.SaiPiSessionParams
import java.util.UUID

/**
 * Installs a session's apks through one PackageInstaller session. The system reports the
 * outcome to [statusReceiver]; a needed user confirmation is started from there.
 */
class FlexSaiPackageInstaller private constructor(private val context: Context) {

    /**
     * Guarded by its own monitor, since ids may be created and enqueued on different threads.
     */
    private val sessions = HashMap<String, SaiPiSessionParams>()

    private val statusReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            // A missing status is read as a failure.
            when (val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)) {
                // The system asks the user to confirm; its intent is started from the receiver's
                // context, which needs NEW_TASK because it is not an activity.
                PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.let {
                        ctx.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
                PackageInstaller.STATUS_SUCCESS -> L.d(TAG, "installed ${intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME)}")
                else -> L.w(TAG, "install failed ($status): ${intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)}")
            }
        }
    }

    /**
     * Not exported; statuses arrive through this app's own PendingIntent, aimed at this package.
     */
    init {
        ContextCompat.registerReceiver(context, statusReceiver, IntentFilter(ACTION_STATUS), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /** Returns the id of a new session that [enqueueSession] installs. */
    fun createSessionOnInstaller(installer: Int, params: SaiPiSessionParams): String {
        val id = UUID.randomUUID().toString()
        synchronized(sessions) { sessions[id] = params }
        return id
    }

    /** Writes the session's apks into a PackageInstaller session and commits it; call off the main thread. */
    fun enqueueSession(id: String) {
        // Removing the params makes the id single-use; an unknown or already-enqueued id throws
        // IllegalArgumentException.
        val params = synchronized(sessions) { sessions.remove(id) } ?: throw IllegalArgumentException("no session $id")
        val installer = context.packageManager.packageInstaller
        // A full install, so the session has to hold the base apk along with any splits.
        val sessionId = installer.createSession(PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL))
        installer.openSession(sessionId).use { session ->
            try {
                params.apkSource.forEachApk { name, size, input ->
                    session.openWrite(name, 0, size).use { out ->
                        input.copyTo(out)
                        // fsync makes sure each apk's bytes reach storage before the stream closes
                        // and the session is committed.
                        session.fsync(out)
                    }
                }
                val intent = Intent(ACTION_STATUS).setPackage(context.packageName)
                val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                        // From Android 12 a mutability flag is required; the intent is mutable
                        // because the system adds the status extras to it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
                // Using sessionId as the request code keeps each session's PendingIntent separate.
                session.commit(PendingIntent.getBroadcast(context, sessionId, intent, flags).intentSender)
            } catch (e: Exception) {
                // Abandoning discards the partly written session before the error is rethrown to
                // the caller.
                session.abandon()
                throw e
            }
        }
    }

    companion object {
        private const val TAG = "gameinstall"
        private const val ACTION_STATUS = "com.game.kkacc.gameinstall.INSTALL_STATUS"

        @Volatile
        private var instance: FlexSaiPackageInstaller? = null

        fun getInstance(context: Context): FlexSaiPackageInstaller = instance ?: synchronized(this) {
            instance ?: FlexSaiPackageInstaller(context.applicationContext ?: context).also { instance = it }
        }
    }
}
