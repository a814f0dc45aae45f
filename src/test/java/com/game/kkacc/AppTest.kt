package com.game.kkacc

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.gson.JsonParser
import java.net.ServerSocket
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import utils.CacheUtil
import viewmodel.state.UserAgreementViewModel

/** Runs the app from its start against the backend replacement; steps are a user's. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val backend get() = AppHost.backend
    val host = AppHost

    @Before
    fun prepareHost() = AppHost.prepare()

    private val restore = mutableListOf<() -> Unit>()

    @After
    fun finishHost() {
        restore.asReversed().forEach { it() }
        AppHost.finish()
    }

    /** Backend settings a test changes are put back after it. */
    fun release(field: String, value: String) =
        backend.setRelease(field, value).let { old -> restore += { backend.setRelease(field, old) } }

    fun game(id: String, field: String, value: String) =
        backend.setGame(id, field, value).let { old -> restore += { backend.setGame(id, field, old) } }

    /** Points the app at a closed port (a failing backend), or back at the backend replacement. */
    fun backendDown(down: Boolean) =
        System.setProperty("kkacc.server", if (down) "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/" else backend.url)

    /** The backend answers this path with this status and body until the test ends. */
    fun reply(path: String, code: Int, body: String = "") {
        backend.replies[path] = code to body
        restore += { backend.replies.remove(path) }
    }

    fun appStatus(value: String) = backend.setAppStatus(value).let { old -> restore += { backend.setAppStatus(old) } }

    /** The package is installed on the device at this version, as Android would have it. */
    fun installed(pkg: String, code: Int) = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .installPackage(PackageInfo().apply {
            packageName = pkg
            @Suppress("DEPRECATION")
            versionCode = code
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })

    /** The agreement was accepted on an earlier run. */
    fun agreed() = UserAgreementViewModel().setUserAgreement(true)

    /** Signs in over the backend's own API, as an earlier run would have, and keeps the token. */
    fun signedIn(phone: String): String {
        val http = OkHttpClient()
        fun call(path: String, body: String? = null) = http.newCall(Request.Builder().url(backend.url + path)
            .apply { if (body != null) post(body.toRequestBody()) }.build()).execute().body!!.string()
        call("user-server/getPhoneVerifyCode?verifyType=1&phoneNum=$phone")
        val reply = call("user-server/signIn", """{"sign_type":"1","phone_num":"$phone","phone_vcode":"${backend.lastSmsCode(phone)}"}""")
        val json = JsonParser.parseString(reply).asJsonObject
        CacheUtil.setToken(json["token"].asString)
        CacheUtil.uniqueId = json["unique_id"].asString
        return json["token"].asString
    }

    /** Launches the app and waits for the screen that loginInit leads to. */
    fun startMain(destination: Int): MainActivity {
        host.launch()
        host.waitFor("destination ${name(destination)}") { destination() == destination }
        return host.top as MainActivity
    }

    fun destination(): Int? = (host.top as? MainActivity)
        ?.findNavController(R.id.nav_host_fragment_activity_main)?.currentDestination?.id

    fun waitForDestination(id: Int) = host.waitFor("destination ${name(id)}") { destination() == id }

    fun name(id: Int): String = host.top.resources.getResourceEntryName(id)

    fun <T : View> view(id: Int): T = host.view<T>(id) ?: throw AssertionError("no view ${name(id)}")

    fun text(id: Int): String = view<TextView>(id).text.toString()

    /** Types into the field with this id, or the field inside it. */
    fun type(id: Int, text: String) {
        host.waitFor("field ${name(id)}") { host.view<View>(id) != null }
        edit(view(id)).setText(text)
        host.step()
    }

    private fun edit(v: View): EditText = v as? EditText
        ?: (0 until (v as ViewGroup).childCount).firstNotNullOf { i -> runCatching { edit(v.getChildAt(i)) }.getOrNull() }

    /** The text of the last toast, whether set as text or as a custom view. */
    fun toast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast() ?: (toast.view as? TextView)?.text?.toString()
            ?: toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /** Every view under root, root first. */
    fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The shown views with this text, the uppermost (popups) last. */
    fun shown(text: String, root: View = host.top.window.decorView) =
        all(root).filter { it.isShown && (it as? TextView)?.text?.toString() == text }

    /** The view with this id in the row that shows this name; null while no row shows it. */
    fun <T : View> inRow(name: String, id: Int, root: View = host.top.window.decorView): T? {
        var row = shown(name, root).firstOrNull() ?: return null
        while (row.findViewById<View>(id) == null) row = row.parent as? View ?: return null
        return row.findViewById(id)
    }

    /** A user's tap on the uppermost shown view with this text. */
    fun tap(text: String) {
        host.waitFor("text $text") { shown(text).isNotEmpty() }
        shown(text).last().performClick()
        host.step()
    }

    /** A finger dragging the view down from its top, as a pull to refresh. */
    fun pull(v: View) {
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, v.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (i in 1..20) touch(MotionEvent.ACTION_MOVE, 10f + i * 40)
        touch(MotionEvent.ACTION_UP, 810f)
        // The spinner settles in a view animation, which advances only as frames draw; the host
        // draws none, so frames are drawn here with the frame time a device's renderer would set.
        val info = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(v)
        val frameTime = info.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
        val canvas = Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888))
        for (i in 1..30) {
            frameTime.setLong(info, SystemClock.uptimeMillis() + i * 16L)
            v.draw(canvas)
        }
    }

    fun waitForToast(text: String) = host.waitFor("toast $text") { toast() == text }
}
