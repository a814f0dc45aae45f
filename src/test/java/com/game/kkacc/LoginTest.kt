/*
 * Exercises phone and SMS sign-in, WeChat sign-in, sign-out and the login gate in front of VIP and
 * pay. requestCode walks the login screen up to the SMS screen and returns the code the backend
 * recorded for that number, and the tests type it into the verification view to sign in.
 * tokenValid asks the backend directly whether a token is live, so sign-in and sign-out are
 * checked on the server as well as in CacheUtil. WeChat sign-in is driven through the WeChat SDK's
 * message channel instead of a real WeChat app.
 */
package com.game.kkacc

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.game.kkacc.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import utils.CacheUtil

/** Jobs B2-B6: phone and SMS login, WeChat login, sign out and the login gate. */
class LoginTest : AppTest() {
    /** From the phone login screen: the number typed, the agreement checked, the code requested. */
    private fun requestCode(phone: String): String {
        type(R.id.edit_phone, phone)
        // A click toggles the box, so it is clicked only while unchecked.
        if (!view<CheckBox>(R.id.check_agreement).isChecked) host.click(R.id.check_agreement)
        host.click(R.id.loginButton)
        waitForDestination(R.id.navigation_sms)
        // The SMS code is sent asynchronously; poll until the backend has recorded one for this
        // number.
        host.waitFor("sms code") { backend.lastSmsCode(phone) != null }
        return backend.lastSmsCode(phone)!!
    }

    /**
     * A blocking OkHttp call from the test thread; true when the reply body contains "ret":"0".
     */
    private fun tokenValid(token: String) = OkHttpClient().newCall(Request.Builder()
        .url(backend.url + "mobile-server/user/validateToken?token=$token").build()).execute().body!!.string().contains("\"ret\":\"0\"")

    @Test
    fun phoneLoginChecksNumberAndAgreementBeforeRequestingTheCode() {
        agreed()
        startMain(R.id.navigation_login)
        type(R.id.edit_phone, "1370000")
        host.click(R.id.loginButton)
        // Seven digits are refused before the agreement is even checked.
        waitForToast("请输入正确的手机号")
        type(R.id.edit_phone, "13700000001")
        host.click(R.id.loginButton)
        waitForToast("请先阅读并同意用户协议")
        assertEquals(R.id.navigation_login, destination())
        requestCode("13700000001")
        assertEquals("13700000001", text(R.id.text_phone))
    }

    @Test
    fun smsCodeSignsInAndGoesHomeShowingTheUser() {
        agreed()
        startMain(R.id.navigation_login)
        val code = requestCode("13700000002")
        // The countdown shows digits followed by "s", for example "59s".
        host.waitFor("countdown") { text(R.id.text_sms_msg).matches(Regex("\\d+s")) }
        type(R.id.verificationView2, code)
        waitForDestination(R.id.navigation_home)
        assertTrue(tokenValid(CacheUtil.token))
        host.click(R.id.navigation_user)
        host.waitFor("user name") { host.view<View>(R.id.text_user_name) != null && text(R.id.text_user_name) == "13700000002" }
    }

    @Test
    fun wrongSmsCodeShowsTheServersErrorAndARetryStillSignsIn() {
        agreed()
        startMain(R.id.navigation_login)
        val code = requestCode("13700000003")
        // The typed code is always wrong: 123456 becomes 123457, and 999999 wraps to 000000, still
        // six digits.
        type(R.id.verificationView2, "%06d".format((code.toInt() + 1) % 1000000))
        waitForToast("验证码错误")
        waitForDestination(R.id.navigation_login)
        // A failed code stores no token.
        assertEquals("", CacheUtil.token)
        // The earlier failure must not close the SMS screen again.
        requestCode("13700000003")
        // Half a second lets any late handler from the earlier failure run before the destination
        // is checked.
        host.run(500)
        assertEquals(R.id.navigation_sms, destination())
        type(R.id.verificationView2, code)
        waitForDestination(R.id.navigation_home)
    }

    @Test
    fun weChatAuthResponseSignsInWithTypeThree() {
        agreed()
        startMain(R.id.navigation_login)
        // WeChat answers through its SDK's channel, which starts the app's wxapi.WXEntryActivity.
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx1370000004"; state = "wechat_sdk_demo_test" }
        // The response is packed into a bundle the way WeChat's SDK sends it, with the token key
        // its channel expects.
        val extras = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        MMessageActV2.send(host.top, MMessageActV2.Args().apply {
            targetPkgName = host.top.packageName
            content = "weixin://sendresp"
            bundle = extras
        })
        // The entry activity shows, then finishes back to MainActivity.
        host.waitFor("WeChat entry") { host.top is WXEntryActivity }
        host.waitFor("entry closed") { host.top is MainActivity }
        waitForDestination(R.id.navigation_home)
        // The backend keys a WeChat user as "wx:" plus the auth code.
        assertNotNull(backend.user("wx:wx1370000004"))
        assertTrue(tokenValid(CacheUtil.token))
    }

    @Test
    fun signOutDropsTheTokenAndLeavesTheSession() {
        agreed()
        val token = signedIn("13700000005")
        // The backend uid is stored as the cached unique id before the app starts.
        CacheUtil.uniqueId = backend.user("13700000005")!!.uid
        startMain(R.id.navigation_home)
        host.click(R.id.navigation_user)
        host.click(R.id.layout_user_status)
        waitForDestination(R.id.navigation_userinfo)
        host.click(R.id.btn_logout)
        waitForToast("账号已登出")
        assertEquals("", CacheUtil.token)
        // The backend may drop the token after the toast, so this polls.
        host.waitFor("token dropped") { !tokenValid(token) }
        // The login screen opens, then the user info screen goes on to the signed-out user centre.
        waitForDestination(R.id.navigation_user)
        host.waitFor("signed-out header") { host.view<View>(R.id.layout_nologin) != null }
    }

    @Test
    fun signedOutUserIsSentToLoginFromVipAndPay() {
        agreed()
        startMain(R.id.navigation_login)
        host.back()
        waitForDestination(R.id.navigation_home)
        host.click(R.id.navigation_game)
        // The game tab's VIP button sends a signed-out user to login.
        host.click(R.id.btn_acc_fm_pay_vip)
        waitForDestination(R.id.navigation_login)
        host.back()
        host.click(R.id.navigation_user)
        host.waitFor("signed-out header") { host.view<View>(R.id.layout_nologin) != null }
        host.click(R.id.btn_user_no_vip_open_vip)
        waitForDestination(R.id.navigation_user_pay)
        // The pay page opens while signed out, but paying needs a login.
        host.click(R.id.btn_pay)
        waitForDestination(R.id.navigation_login)
    }

    @Test
    fun signingInThroughTheGateLeavesEachTabOnItsOwnScreen() {
        agreed()
        startMain(R.id.navigation_login)
        host.back()
        host.click(R.id.navigation_user)
        host.click(R.id.btn_user_no_vip_open_vip)
        host.click(R.id.btn_pay)
        waitForDestination(R.id.navigation_login)
        // Signing in from the gate lands on home; each tab click then shows that tab's own screen.
        type(R.id.verificationView2, requestCode("13700000008"))
        waitForDestination(R.id.navigation_home)
        host.click(R.id.navigation_user)
        waitForDestination(R.id.navigation_user)
        host.click(R.id.navigation_game)
        waitForDestination(R.id.navigation_game)
        host.click(R.id.navigation_home)
        waitForDestination(R.id.navigation_home)
    }

    @Test
    fun revokedTokenSignsTheUserOutWhenTheAccountIsFetched() {
        agreed()
        val token = signedIn("13700000007")
        startMain(R.id.navigation_home)
        // Revokes the token on the backend without the app knowing; the user tab's account fetch
        // then signs the user out.
        OkHttpClient().newCall(Request.Builder().url(backend.url + "user-server/signOut").header("token", token).build()).execute().close()
        host.click(R.id.navigation_user)
        waitForToast("账号已登出")
        waitForDestination(R.id.navigation_login)
        assertEquals("", CacheUtil.token)
    }
}
