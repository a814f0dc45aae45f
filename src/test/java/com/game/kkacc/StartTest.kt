/*
 * Covers the path from launch through the agreement popup to the main screen, and which first
 * destination the main screen settles on. Launch tests call host.launch() and tap the popup's
 * buttons, while tests that need earlier consent or a session call agreed() and signedIn() before
 * startMain. reply(path, status, body) puts a canned answer on one backend path, such as a 500 for
 * the version check or a non-zero ret for the account read, to show the app still reaches a usable
 * screen.
 */
package com.game.kkacc

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.airbnb.lottie.LottieComposition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import utils.CacheUtil

/** Jobs A1-A5: the app's start, the agreement, the splash, the main screen and session restore. */
class StartTest : AppTest() {
    @Test
    fun firstLaunchShowsAgreementAndAcceptingGoesToLogin() {
        host.launch()
        // By the time the popup is up, the launch has already loaded the Lottie animation into
        // AppEntry.accAnimation.
        assertTrue(AppEntry.accAnimation is LottieComposition)
        host.click(R.id.btn_agree)
        host.waitFor("main screen") { host.top is MainActivity }
        // No carrier network here: one-key login fails over to phone login.
        waitForDestination(R.id.navigation_login)
        waitForToast("一键登录失败")
    }

    @Test
    fun failedVersionCheckStillOpensTheMainScreen() {
        reply("/mobile-server/version/getVersionInfo", 500)
        host.launch()
        host.click(R.id.btn_agree)
        host.waitFor("main screen") { host.top is MainActivity }
    }

    @Test
    fun decliningTheAgreementExits() {
        host.launch()
        host.click(R.id.btn_no_agree)
        assertTrue(host.exited)
    }

    @Test
    fun cachedTokenRestoresTheSessionToHome() {
        agreed()
        signedIn("13900000001")
        startMain(R.id.navigation_home)
        host.click(R.id.navigation_user)
        host.waitFor("user name") { host.view<View>(R.id.text_user_name)?.let { text(R.id.text_user_name) } == "13900000001" }
    }

    @Test
    fun invalidCachedTokenGoesToLogin() {
        agreed()
        // The backend never issued this token, so validateToken answers with badToken (20001) and
        // the app has to land on the login tab.
        CacheUtil.setToken("stale")
        startMain(R.id.navigation_login)
    }

    @Test
    fun tokenWhoseAccountCannotBeReadGoesToLogin() {
        agreed()
        signedIn("13900000003")
        // The token itself stays valid here; only the account read fails, with ret "1", and that
        // alone is enough to send the app to login.
        reply("/mobile-server/user/getUserAccount", 200, """{"ret":"1","errcode":"1","errinfo":"busy"}""")
        startMain(R.id.navigation_login)
    }

    @Test
    fun bottomNavigationSwitchesTabs() {
        agreed()
        signedIn("13900000002")
        startMain(R.id.navigation_home)
        host.click(R.id.navigation_game)
        waitForDestination(R.id.navigation_game)
        host.click(R.id.navigation_user)
        waitForDestination(R.id.navigation_user)
        // On the user tab, the first back only shows the warning toast and leaves the destination
        // where it was.
        host.back()
        waitForToast("再按一次退出程序")
        assertEquals(R.id.navigation_user, destination())
        // A second back leaves the app; started again, it tells of a lost network once.
        host.back()
        startMain(R.id.navigation_home)
        val toasts = ShadowToast.shownToastCount()
        val app = RuntimeEnvironment.getApplication()
        // Clearing the active network and sending CONNECTIVITY_ACTION by hand imitates the
        // broadcast the system sends when the connection drops.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitForToast("网络已断开")
        host.run(300)
        // Toasts are counted from just before the broadcast; after a further 300 ms the count must
        // have grown by exactly one.
        assertEquals(1, ShadowToast.shownToastCount() - toasts)
    }
}
