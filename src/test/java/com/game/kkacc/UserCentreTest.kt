/*
 * Walks the user tab of a signed-in account: the values it shows from the backend's user record,
 * the rows that lead to other destinations or activities, editing the nickname and avatar, and the
 * about and agreement pages. State is set and read straight on backend.user(...) and
 * backend.uploads, so each check compares the screen with what the server now holds. Steps handled
 * outside the app, picking and cropping a picture, are completed by reading the intent the
 * activity started for a result and feeding a result back through its shadow. The agreement pages
 * are checked by the URL that the WebView placed under web_layout last loaded.
 */
package com.game.kkacc

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.game.kkacc.activity.SystemSettingActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import javax.imageio.ImageIO
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs F1-F4: the user centre, personal info, about us and the agreement pages. */
class UserCentreTest : AppTest() {
    /**
     * A getter, so the current application is fetched on each read.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openUser(phone: String) {
        agreed()
        signedIn(phone)
        startMain(R.id.navigation_home)
        host.click(R.id.navigation_user)
        // Checks that the view exists before reading its text, so the wait keeps polling while the
        // tab is still being built.
        host.waitFor("user name") { host.view<View>(R.id.text_user_name) != null && text(R.id.text_user_name) == phone }
    }

    /** The URL the WebView that the screen adds to its web_layout loaded. */
    private fun loadedUrl(): String? = shadowOf(view<ViewGroup>(R.id.web_layout).getChildAt(0) as WebView).lastLoadedUrl

    /** The intent of the activity the app started for a result with this action (no such app runs here). */
    private fun requested(activity: Activity, action: String): Intent {
        var found: Intent? = null
        host.waitFor(action) {
            // The sequence drains recorded start-for-result calls until one has the action, and
            // any taken before it are dropped. found keeps a match across polls, because a drained
            // entry cannot be read a second time.
            found = found ?: generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent }.firstOrNull { it.action == action }
            found != null
        }
        return found!!
    }

    @Test
    fun userCentreShowsTheAccountAndEachRowLeadsOn() {
        val phone = "13710000001"
        agreed()
        signedIn(phone)
        // Three days ahead: 3 × 86,400,000 = 259,200,000 ms past now.
        val end = System.currentTimeMillis() + 3 * 86400_000L
        // Set after sign-in but before startMain, so the first account read already reports
        // is_svip "1" (svipEnd > now) and kcoin 30.
        backend.user(phone)!!.apply { kcoin = 30; svipEnd = end }
        startMain(R.id.navigation_home)
        host.click(R.id.navigation_user)
        host.waitFor("svip state") { host.view<View>(R.id.image_svip_mark_icon) != null }
        assertEquals(phone, text(R.id.text_user_name))
        assertEquals("当前剩余K币：30", text(R.id.text_k_coin))
        // The screen shows only the date part of svip_expiry_date, so the expected text formats
        // end the same way.
        assertEquals("您的SVIP将在：${SimpleDateFormat("yyyy-MM-dd").format(Date(end))}到期", text(R.id.text_user_vip_state_time))
        for ((row, to) in listOf(R.id.layout_user_status to R.id.navigation_userinfo, R.id.layout_aboutus to R.id.navigation_aboutus,
            R.id.layout_ad_exchange to R.id.navigation_ad_exchange_time, R.id.layout_user_msg to R.id.navigation_user_msg,
            R.id.layout_exchange to R.id.navigation_exchange_code_web)) {
            // Each row returns to the user tab before the next one, so every click starts from the
            // same screen.
            host.click(row)
            waitForDestination(to)
            host.back()
            waitForDestination(R.id.navigation_user)
        }
        // These two rows open separate activities, not navigation destinations, so the wait is on
        // the top activity's class.
        for ((row, screen) in listOf(R.id.layout_feedback to FeedBackActivity::class.java, R.id.layout_setting to SystemSettingActivity::class.java)) {
            host.click(row)
            host.waitFor(screen.simpleName) { screen.isInstance(host.top) }
            host.back()
            host.waitFor("main screen") { host.top is MainActivity }
        }
    }

    @Test
    fun userInfoSavesANewNicknameAndAnUploadedAvatar() {
        val phone = "13710000002"
        openUser(phone)
        host.click(R.id.layout_user_status)
        waitForDestination(R.id.navigation_userinfo)
        host.click(R.id.layout_user_nickname)
        // Types the name, sends the keyboard's done action and steps once so the app can act on
        // it.
        fun done(name: String) {
            type(R.id.text_userinfo_nick_name, name)
            view<EditText>(R.id.text_userinfo_nick_name).onEditorAction(EditorInfo.IME_ACTION_DONE)
            host.step()
        }
        // An empty name only produces the toast; on the server, updateUserInfo also skips an empty
        // nickname.
        done("")
        waitForToast("输入昵称不能为空")
        done("Kay")
        host.waitFor("nickname saved") { backend.user(phone)!!.nickname == "Kay" }

        // The avatar: the permission granted, a picture picked, then cropped by the system's activities.
        val activity = host.top
        host.click(R.id.image_userinfo_icon)
        // No permission request is recorded when the app already holds the permission. Otherwise
        // every requested permission is granted and the callback is given a grant for each one.
        shadowOf(activity).lastRequestedPermission?.let { ask ->
            shadowOf(app).grantPermissions(*ask.requestedPermissions)
            activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                IntArray(ask.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        }
        // The picked URI is only checked to come back as the crop intent's data.
        val image = Uri.parse("content://media/external/images/media/7")
        shadowOf(activity).receiveResult(requested(activity, Intent.ACTION_PICK), Activity.RESULT_OK, Intent().setData(image))
        val crop = requested(activity, "com.android.camera.action.CROP")
        assertEquals(image, crop.data)
        // A real 4×4 RGB PNG, so it can be decoded as a bitmap when the avatar is shown later.
        val picture = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // Writes the picture to the crop intent's EXTRA_OUTPUT path, where the crop activity would
        // save it, before the result comes back.
        File(crop.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!).writeBytes(picture)
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent())
        host.waitFor("avatar saved") { backend.user(phone)!!.avatar.isNotEmpty() }
        // The backend stores uploads under "bucket/key", and single() also asserts that exactly
        // one avatar upload happened.
        val key = backend.uploads.keys.single { it.contains("/avatar/") }
        assertTrue(backend.user(phone)!!.avatar.contains(key))
        assertArrayEquals(picture, backend.uploads[key])
        // Saving the avatar sends no nickname, and empty fields are ignored, so the earlier
        // nickname must survive.
        assertEquals("Kay", backend.user(phone)!!.nickname)
        // Glide loads the uploaded picture in place of the placeholder.
        val placeholder = ContextCompat.getDrawable(app, R.drawable.ic_user_nologin)!!.constantState
        host.waitFor("avatar shown") { view<ImageView>(R.id.image_userinfo_icon).drawable.let { it is BitmapDrawable && it.constantState != placeholder } }
    }

    @Test
    fun aboutUsShowsTheVersionCopiesContactsAndOpensTheAgreements() {
        openUser("13710000003")
        host.click(R.id.layout_aboutus)
        waitForDestination(R.id.navigation_aboutus)
        assertEquals("V" + app.packageManager.getPackageInfo(app.packageName, 0).versionName, text(R.id.text_version))
        host.click(R.id.btn_copy_mail)
        // The copy button should put a mail address on the clipboard, and the toast should repeat
        // exactly what was copied.
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip.contains("@"))
        waitForToast("已复制：$clip")
        for ((link, url) in listOf(R.id.text_about_us_service_agreement to R.string.kk_service_agreement_url,
            R.id.text_about_us_privacy_agreement to R.string.kk_agreement_url)) {
            host.click(link)
            waitForDestination(R.id.navigation_user_agreement)
            assertEquals(app.getString(url), loadedUrl())
            host.back()
            waitForDestination(R.id.navigation_aboutus)
        }
    }

    @Test
    fun agreementPopupLinksOpenTheServiceOrPrivacyPage() {
        // A fresh launch shows the agreement popup. Its two links are ClickableSpans inside one
        // TextView, found by their text and fired through onClick.
        host.launch()
        for ((name, url) in listOf("服务协议" to R.string.kk_service_agreement_url, "隐私协议" to R.string.kk_agreement_url)) {
            host.waitFor("agreement popup") { host.view<View>(R.id.auto_text_user_agreement) != null }
            val text = view<TextView>(R.id.auto_text_user_agreement).text as Spanned
            text.getSpans(0, text.length, ClickableSpan::class.java)
                .first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == name }.onClick(view(R.id.auto_text_user_agreement))
            host.waitFor("agreement page") { host.top is UserAgreementActivity }
            assertEquals(app.getString(url), loadedUrl())
            host.back()
            // Back returns to FirstActivity with the popup showing again, ready for the next link.
            host.waitFor("launcher") { host.top is FirstActivity }
        }
    }
}
