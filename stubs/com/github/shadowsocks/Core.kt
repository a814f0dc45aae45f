// Stand-in for the shadowsocks core: no VPN device service runs here, so the service's state machine is kept in-process.
package com.github.shadowsocks

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.reflect.KClass

object Core {
    private val callbacks = CopyOnWriteArraySet<ShadowsocksConnection.Callback>()
    private var profileId = 0L
    private var state = BaseService.State.Idle

    /** What a bound connection receives in onServiceConnected. */
    private val service = object : IShadowsocksService {
        override val state: Int get() = this@Core.state.ordinal
    }

    /** Nothing to set up: the service runs in this process, and no notification opens an activity. */
    fun init(app: Application, configureClass: KClass<out Any>) {}

    /** No foreground service, so there are no notification channels to rebuild. */
    fun updateNotificationChannels() {}

    @Synchronized
    fun switchProfile(id: Long): Profile {
        val profile = ProfileManager.getProfile(id) ?: ProfileManager.createProfile()
        profileId = profile.id
        // A running service picks up the new profile by reconnecting.
        if (state == BaseService.State.Connected) {
            move(BaseService.State.Connecting)
            connect()
        }
        return profile
    }

    @Synchronized
    fun startService() {
        if (state == BaseService.State.Connecting || state == BaseService.State.Connected) return
        move(BaseService.State.Connecting)
        connect()
    }

    @Synchronized
    fun stopService() {
        if (state != BaseService.State.Connecting && state != BaseService.State.Connected) return
        move(BaseService.State.Stopping)
        move(BaseService.State.Stopped)
    }

    private fun connect() {
        val profile = ProfileManager.getProfile(profileId)
        if (profile == null || profile.host.isEmpty() || profile.remotePort !in 1..65535) {
            move(BaseService.State.Stopped, "no valid profile selected")
        } else {
            move(BaseService.State.Connected)
        }
    }

    private fun move(to: BaseService.State, msg: String? = null) {
        state = to
        val name = ProfileManager.getProfile(profileId)?.name
        Handler(Looper.getMainLooper()).post { callbacks.forEach { it.stateChanged(to, name, msg) } }
    }

    internal fun bind(callback: ShadowsocksConnection.Callback) {
        callbacks.add(callback)
        Handler(Looper.getMainLooper()).post { if (callback in callbacks) callback.onServiceConnected(service) }
    }

    internal fun unbind(callback: ShadowsocksConnection.Callback) {
        callbacks.remove(callback)
    }
}
