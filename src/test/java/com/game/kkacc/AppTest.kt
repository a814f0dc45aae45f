package com.game.kkacc

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    @After
    fun finishHost() = AppHost.finish()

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
        CacheUtil.unquine = json["unique_id"].asString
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

    fun waitForToast(text: String) = host.waitFor("toast $text") { toast() == text }
}
