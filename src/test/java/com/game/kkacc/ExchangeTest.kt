/*
 * Drives the exchange code, the exchange web page, the rewarded-video K-coin page and the splash
 * ad end to end, checking both what the screens show and what the backend records. Each test seeds
 * the backend first (a signed-in user, codes, messages, video credits), then starts the app and
 * walks it with host clicks, waiting on destinations, toasts or shown text. openTheCodesMessage
 * reaches the code screen through a personal message whose jump targets it, and openAdExchange
 * reaches the K-coin page from home. The shared DAY constant gives the slack for the VIP end-time
 * checks.
 */
package com.game.kkacc

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs J1-J3 (exchange code, exchange page, K-coin for video and time) and M (splash and rewarded video ads). */
class ExchangeTest : AppTest() {

    /** The text the view shows, or null while it is not shown. */
    private fun shown(id: Int) = host.view<TextView>(id)?.text?.toString()

    /** From the user centre, the personal message that carries the code; its jump opens the code screen. */
    private fun openTheCodesMessage() {
        host.click(R.id.layout_user_msg)
        waitForDestination(R.id.navigation_user_msg)
        // The system tab loads first; waiting for it before switching to the personal tab keeps
        // its late reply from replacing the personal list.
        host.waitFor("system messages") { shown("维护通知").isNotEmpty() }
        host.click(R.id.radio_btn_personal_msg)
        host.waitFor("message") { shown("兑换码到账").isNotEmpty() }
        // Row 0 is the only personal message; clicking it follows its pageId jump to the code
        // screen.
        view<RecyclerView>(R.id.user_msg_list_recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitForDestination(R.id.navigation_exchange_code)
    }

    private fun openAdExchange() {
        startMain(R.id.navigation_home)
        host.click(R.id.navigation_user)
        host.click(R.id.layout_ad_exchange)
        waitForDestination(R.id.navigation_ad_exchange_time)
    }

    @Test
    fun exchangeCodeAddsVipDaysOnce() {
        agreed()
        signedIn("13760000001")
        backend.addExchangeCode("KK7DAYVIP", "1", 7)
        backend.sendMessage(backend.user("13760000001")!!.uid, "兑换码到账", "兑换码：KK7DAYVIP", pageId = "navigation_exchange_code")
        startMain(R.id.navigation_home)
        host.click(R.id.navigation_user)
        openTheCodesMessage()
        type(R.id.edit_exchange_code, "KK7DAYVIP")
        host.click(R.id.btn_exchange_code)
        waitForToast("兑换成功")
        waitForDestination(R.id.navigation_user)
        val vipEnd = backend.user("13760000001")!!.vipEnd
        // Seven days are granted, but the check is against six days (6 × 86,400,000 ms) from now,
        // so the time the test takes can't fail it.
        assertTrue(vipEnd > System.currentTimeMillis() + 6 * DAY)
        // A used code is refused and stays on the screen.
        openTheCodesMessage()
        type(R.id.edit_exchange_code, "KK7DAYVIP")
        host.click(R.id.btn_exchange_code)
        waitForToast("兑换失败")
        // A refused code must leave the VIP end time exactly as it was.
        assertEquals(vipEnd, backend.user("13760000001")!!.vipEnd)
        assertEquals(R.id.navigation_exchange_code, destination())
    }

    @Test
    fun exchangePageLoadsWithTheToken() {
        agreed()
        val token = signedIn("13760000002")
        startMain(R.id.navigation_home)
        host.click(R.id.navigation_user)
        host.click(R.id.layout_exchange)
        waitForDestination(R.id.navigation_exchange_code_web)
        // The WebView is added to web_layout at runtime, so the test waits until child 0 is one
        // before casting.
        host.waitFor("web page") { host.view<ViewGroup>(R.id.web_layout)?.getChildAt(0) is WebView }
        val web = view<ViewGroup>(R.id.web_layout).getChildAt(0) as WebView
        assertEquals("https://m.exchange.example/exchange?code=$token", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun watchedVideoEarnsKcoinThatBuysVipDays() {
        agreed()
        signedIn("13760000003")
        val user = backend.user("13760000003")!!
        // Two videos watched earlier today, credited by the ad network's callbacks; the 3-day reward used up.
        repeat(2) { backend.rewardVideo(user.uid) }
        user.exchanged["2"] = 1
        openAdExchange()
        // Each credited video is worth 10 K-coin: two credits show 2/5 watched and a balance of
        // 20.
        host.waitFor("counts") { shown(R.id.text_fmt_ad_progress_des) == "今日已观看 2/5" && shown(R.id.text_fmt_ad_kcoin) == "当前K币：20" }
        host.waitFor("used up") { shown("已领完").size == 1 }
        host.click(R.id.btn_play_video)
        // The popup shows before any credit; the counts change only after the callback below.
        host.waitFor("reward popup") { host.top is IncentiveADActivity && shown(R.id.text_kcoin_des) == "已获得10K币奖励" }
        // The ad network's server-side callback for this video.
        assertTrue(backend.rewardVideo(user.uid))
        // Three credits give 3/5 and 30 K-coin, and the ad activity has closed back to
        // MainActivity.
        host.waitFor("counts after the video") {
            host.top is MainActivity && shown(R.id.text_fmt_ad_progress_des) == "今日已观看 3/5" && shown(R.id.text_fmt_ad_kcoin) == "当前K币：30"
        }
        // The operators grant the 3-day reward again. The first row: one VIP day for 30 K-coin.
        user.exchanged.remove("2")
        host.click(R.id.item_btn_exchange)
        waitForToast("兑换成功")
        // The one-day row costs 30, so 30 − 30 leaves 0, and that row shows two uses left.
        host.waitFor("balance") { shown(R.id.text_fmt_ad_kcoin) == "当前K币：0" && shown(R.id.item_exchange_time_reward_times) == "剩余2次" }
        host.waitFor("3-day reward offered") { shown("已领完").isEmpty() }
        assertEquals(0, user.kcoin)
        // One day less a minute of slack: 86,400,000 − 60,000 = 86,340,000 ms.
        assertTrue(user.vipEnd > System.currentTimeMillis() + DAY - 60_000)
    }

    @Test
    fun noVideoPastTheDailyLimitNorExchangeBeyondTheBalance() {
        agreed()
        signedIn("13760000004")
        val user = backend.user("13760000004")!!
        // Five credits reach the daily limit of 5 and a balance of 50.
        repeat(5) { backend.rewardVideo(user.uid) }
        openAdExchange()
        host.waitFor("counts") { shown(R.id.text_fmt_ad_progress_des) == "今日已观看 5/5" && shown(R.id.text_fmt_ad_kcoin) == "当前K币：50" }
        host.click(R.id.btn_play_video)
        waitForToast("今日观看次数已用完")
        // A refused play must not open the ad activity.
        assertTrue(host.top is MainActivity)
        // The second row costs 80 K-coin.
        host.waitFor("rows") { host.view<RecyclerView>(R.id.ad_task_list_recycler_view)?.childCount == 2 }
        view<RecyclerView>(R.id.ad_task_list_recycler_view).getChildAt(1).findViewById<View>(R.id.item_btn_exchange).performClick()
        waitForToast("K币不足")
        // The balance stays 50, below the row's cost of 80.
        assertEquals(50, user.kcoin)
    }

    @Test
    fun otherAdPlatformShowsTheGdtSplashThenMain() {
        agreed()
        // Sets the ad platform release value to "1", the setting under which this test expects the
        // GDT splash.
        release("ad_platform", "1")
        // Granted on an earlier run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION)
        host.launch()
        host.waitFor("splash") { host.top is SplashADActivity }
        host.waitFor("main screen") { host.top is MainActivity }
    }

    private companion object {
        /**
         * 24 × 3,600,000 = 86,400,000 ms.
         */
        const val DAY = 24 * 3600_000L
    }
}
