/*
 * Drives whole acceleration flows through the app under Robolectric: sign-in, installed game
 * packages, a start from the home tile, and then checks on the UI, the active shadowsocks profile
 * and what the backend recorded. accelerating chains agreed, signIn, optionally vip, installed,
 * startMain and startFromHome, then waits until GameAccViewModel reports Started. signIn sets
 * phone, which reported and vip use to find the user, so it must run before them. Tests change
 * backend behaviour through game, reply, backendDown and appStatus.
 */
package com.game.kkacc

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.ProfileManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.tencent.mmkv.MMKV
import backend.Backend
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import viewmodel.state.AccStatus
import viewmodel.state.CheckUserInfoTask
import viewmodel.state.GameAccViewModel

/** Jobs D1-D8: a game's acceleration, against the backend replacement and the shadowsocks stand-in; a tall phone shows whole lists. */
@Config(qualifiers = "w360dp-h1400dp")
class AccelerationTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value: each read casts the current top activity, so it fails whenever
     * that activity is not MainActivity.
     */
    private val acc: GameAccViewModel get() = (host.top as MainActivity).gameAccVM
    /**
     * Maps a game name to its package name and version code; installed registers that pair on the
     * device.
     */
    private val packages = mapOf("星际赛车" to ("com.kkdemo.racer" to 210), "幻境传说" to ("com.kkdemo.legend" to 130))

    /** The game's package is installed on the device, at the version the backend lists. */
    private fun installed(game: String) = packages.getValue(game).let { (pkg, code) -> installed(pkg, code) }

    /**
     * A blocking GET to the backend with the token sent as a header; the reply body is read whole
     * as a string.
     */
    private fun api(path: String, token: String) = OkHttpClient().newCall(
        Request.Builder().url(backend.url + path).header("token", token).build()).execute().body!!.string()

    /** Buys a VIP month card and has the payment platform confirm it. */
    private fun vip(token: String) {
        // Creates the order for product 101 under this token. The order is then found in
        // backend.orders by the uid of phone, so signIn must already have set phone.
        api("mobile-server/wxpay/createOrder?productId=101", token)
        // first takes the first order in backend.orders for that uid, and markPaid must return
        // true or the test fails here.
        assertTrue(backend.markPaid(backend.orders.values.first { it.uid == backend.user(phone)!!.uid }.id))
    }

    /** Taps the view with this id in the row that shows this name. */
    private fun tapInRow(name: String, button: Int) {
        // Waits until the row exists, since lists fill in asynchronously, then clicks it and lets
        // the main looper run one step.
        host.waitFor("row $name") { inRow<View>(name, button) != null }
        inRow<View>(name, button)!!.performClick()
        host.step()
    }

    /** Confirms the dialog that asks before breaking off an acceleration. */
    private fun confirm() {
        host.waitFor("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Clicks the first view showing 确定 inside the window of the latest dialog.
        shown("确定", ShadowDialog.getLatestDialog().window!!.decorView).first().performClick()
        host.step()
    }

    /**
     * Set by signIn; reported and vip look the user up by this value.
     */
    private var phone = ""

    private fun signIn(phone: String) = signedIn(phone).also { this.phone = phone }

    /** What the backend last heard of the signed-in user's acceleration. */
    private fun reported(field: String = "status") = backend.user(phone)?.accStatus?.get(field)?.asString

    /**
     * Polls the backend's stored status for this user: the tests expect "1" after a start and "0"
     * after a stop.
     */
    private fun waitForReport(status: String) = host.waitFor("status $status reported") { reported() == status }

    /** The accelerate button of the game's tile on home, then the area. */
    private fun startFromHome(game: String, area: String = "国服") {
        // The tile's button opens the area choice, and the area is then picked by its text.
        tapInRow(game, R.id.item_user_game_addgame)
        tap(area)
    }

    /** Signed in, the game installed, started from home. */
    private fun accelerating(phone: String, game: String = "幻境传说", area: String = "国服", vip: Boolean = false) {
        agreed()
        val token = signIn(phone)
        if (vip) vip(token)
        installed(game)
        startMain(R.id.navigation_home)
        startFromHome(game, area)
        // Returns only once the view model reports Started, so every test built on this begins
        // with an acceleration running.
        host.waitFor("acceleration") { acc.getGameStatus() == AccStatus.Started }
    }

    @Test
    fun acceleratingAFreeGameFromItsTileConnects() {
        accelerating("13730000001")
        waitForReport("1")
        // The default game 幻境传说 is reported as game_id 2, the same id that is stored when that
        // game is hidden further down.
        assertEquals("2", reported("game_id"))
        // Rules mode: the ACL came over ZHttp into the app's files; the profile points at the node.
        assertTrue(File(app.filesDir, "kk.acl").readText().contains("[bypass_list]"))
        val profile = ProfileManager.getActiveProfiles()!![0]
        assertEquals("custom-rules", profile.route)
        assertEquals(backend.url.substringAfterLast(":").trim('/').toInt(), profile.remotePort)
        assertEquals(BaseService.State.Connected, acc.state)
        // The clock text has a fixed width, so comparing strings works: "00:00:02" sorts after
        // "00:00:01", and this waits until more than one second has passed.
        host.waitFor("clock") { text(R.id.text_acc_time) > "00:00:01" }
    }

    @Test
    fun accelerationScreenShowsGameNodeDelayTimeAndMode() {
        accelerating("13730000002", game = "星际赛车", vip = true)
        assertEquals("星际赛车", view<QMUITopBarLayout>(R.id.mTopBar).titleView!!.text.toString())
        // Fewest users first: node 2 of the backend's list.
        assertEquals("本地二线", text(R.id.text_node_name))
        assertEquals("(一)", text(R.id.acc_mode))
        host.waitFor("clock") { text(R.id.text_acc_time) > "00:00:01" }
        // The delay must be numeric here; a "--" from a failed ping would make toInt throw.
        assertTrue(text(R.id.text_delay).toInt() >= 0)
    }

    @Test
    fun stopAsksThenReportsAndReturnsToMyGames() {
        accelerating("13730000003")
        waitForReport("1")
        // The stop button asks first. Only after the confirmation does the app return to my games
        // and report status 0.
        host.click(R.id.btn_stop)
        confirm()
        waitForDestination(R.id.navigation_game)
        waitForReport("0")
        assertEquals(AccStatus.Stopped, acc.getGameStatus())
        assertEquals(BaseService.State.Stopped, acc.state)
    }

    @Test
    fun backMinimisesToThePanelAndTappingItRestores() {
        accelerating("13730000004")
        // Back does not stop anything: the app returns to my games, and a panel there shows the
        // game and its node.
        host.back()
        waitForDestination(R.id.navigation_game)
        host.waitFor("panel") { host.view<View>(R.id.acc_panel) != null }
        assertEquals("幻境传说", text(R.id.text_game_name))
        assertEquals("本地二线", text(R.id.text_game_node))
        host.click(R.id.game_acc_panel)
        waitForDestination(R.id.navigation_game_acc)
        // The panel is gone while the acceleration screen is open.
        assertNull(host.view<View>(R.id.acc_panel))
        // The down arrow of the top bar minimises too.
        all(view(R.id.mTopBar)).first { it is ImageButton }.performClick()
        waitForDestination(R.id.navigation_game)
        host.waitFor("panel") { host.view<View>(R.id.acc_panel) != null }
    }

    @Test
    fun switchingNodeListsPingedNodesAndRestartsOnTheChosenOne() {
        accelerating("13730000005")
        host.click(R.id.layout_acc_time)
        // Tapping the time area opens the node list, which is ready once it shows both of the
        // backend's nodes.
        host.waitFor("node list") { host.view<RecyclerView>(R.id.nodelistrecyclerView)?.childCount == 2 }
        val rows = view<RecyclerView>(R.id.nodelistrecyclerView)
        fun cell(row: Int, id: Int) = rows.getChildAt(row).findViewById<TextView>(id).text.toString()
        // Rows keep the acceleration screen's fewest-users order, and the first row is the node in
        // use.
        assertEquals(listOf("本地二线", "本地一线"), (0..1).map { cell(it, R.id.text_select_node_name) })
        assertEquals("加速中", cell(0, R.id.btn_acc_node))
        // Both nodes answer on this machine, so each shows a measured delay.
        (0..1).forEach { assertTrue(cell(it, R.id.text_item_node_delay).toInt() >= 0) }
        // Picking the other node asks first, then restarts on it and reports server_id 1 with
        // status 1 again.
        tapInRow("本地一线", R.id.btn_acc_node)
        confirm()
        host.waitFor("restart") { acc.getGameStatus() == AccStatus.Started && acc.currentNode?.id == "1" }
        host.waitFor("node reported") { reported("server_id") == "1" && reported() == "1" }
        assertEquals("本地一线", text(R.id.text_node_name))
    }

    @Test
    fun minimisingWhileNodesArePingedLeavesTheOldScreenAlone() {
        accelerating("13730000014")
        // A node whose queue is full: its ping waits out the 2 s timeout.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { node ->
            val queued = (1..3).map { Socket().apply { runCatching { connect(node.localSocketAddress, 300) } } }
            // Replaces the server list so that the node list pings only this full node.
            reply("/mobile-server/servers/getServerList", 200, """{"ret":"0","errcode":"0","errinfo":"","list":[{"id":"9",
                "name":"满载线路","connect_domain":"localhost","connect_port":"${node.localPort}","user_count":"1"}]}""")
            host.click(R.id.layout_acc_time)
            val rows = view<RecyclerView>(R.id.nodelistrecyclerView)
            // Lets the ping start, then minimises while it is still waiting out its 2000 ms
            // timeout.
            host.run(300)
            all(view(R.id.mTopBar)).first { it is ImageButton }.performClick()
            waitForDestination(R.id.navigation_game)
            // 2500 ms is past that timeout, so by the assertion the ping has ended, and the list
            // on the left screen must hold no adapter.
            host.run(2500)
            assertNull(rows.adapter)
            // Closes the queued client sockets before the server socket closes at the end of use.
            queued.forEach { it.close() }
        }
    }

    @Test
    fun pickedAreaIsRememberedForTheGame() {
        accelerating("13730000006", game = "星际赛车", area = "港服", vip = true)
        // Picking 港服 stores the area code hk for this game.
        assertEquals("hk", acc.getNodeArea())
        host.back()
        // but_acc_stop is the stop button on the panel in my games.
        host.click(R.id.but_acc_stop)
        confirm()
        host.waitFor("stopped") { acc.getGameStatus() == AccStatus.Stopped }
        // My games offers the remembered area, which starts without asking again.
        host.waitFor("area button") { shown("港服").isNotEmpty() }
        tapInRow("星际赛车", R.id.item_user_game_area_accbutton)
        host.waitFor("acceleration") { acc.getGameStatus() == AccStatus.Started }
        assertEquals("hk", acc.getNodeArea())
    }

    @Test
    fun startGameLaunchesTheInstalledGame() {
        accelerating("13730000007")
        // Registers a launcher activity for the game's package so the start button has something
        // to open.
        val main = ComponentName("com.kkdemo.legend", "com.kkdemo.legend.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(main)
        shadowOf(app.packageManager).addIntentFilterForActivity(main,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        view<View>(R.id.btn_start_game).performClick()
        // The next activity Robolectric recorded must be that launcher.
        assertEquals(main, shadowOf(app).nextStartedActivity?.component)
    }

    @Test
    fun aWebGameOpensItsOfficialSite() {
        // With type set to 3 for game 2, the start button reads 前往官网 and sends an ACTION_VIEW
        // intent for the backend's url.
        game("2", "type", "3")
        accelerating("13730000008")
        assertEquals("前往官网", text(R.id.btn_start_game))
        view<View>(R.id.btn_start_game).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(backend.url, intent.dataString)
    }

    @Test
    fun myGamesListsStoredAndInstalledGamesAndHidesOne() {
        agreed()
        val token = signIn("13730000009")
        vip(token)
        // An earlier run kept a game that is not installed in my games.
        val store = MMKV.mmkvWithID("games", MMKV.MULTI_PROCESS_MODE)
        val games = JsonParser.parseString(api("mobile-server/game/getGameList", token)).asJsonObject["list"].asJsonArray
        // Keeps only game 3 (荒野射击), which is not installed, as the single element of a JSON array.
        store.encode("save_game", "[${games.first { it.asJsonObject["id"].asString == "3" }}]")
        installed("星际赛车")
        installed("幻境传说")
        startMain(R.id.navigation_home)
        host.waitFor("game list") { shown("星际赛车").isNotEmpty() }
        val names = listOf("荒野射击", "星际赛车", "幻境传说")
        host.click(R.id.navigation_game)
        // My games must show the kept game together with both installed ones.
        host.waitFor("synced") { names.all { shown(it).isNotEmpty() } }
        assertEquals("用户：13730000009", text(R.id.text_acc_fm_user_name))
        assertTrue(text(R.id.text_acc_fm_vip_time).startsWith("您的VIP将在："))
        host.waitFor("notice") { host.view<TextView>(R.id.simple_marquee_view_acc_fm)?.text?.toString() == "新用户登录即可体验加速" }
        // The synced list is kept: coming back shows it again.
        host.click(R.id.navigation_home)
        host.click(R.id.navigation_game)
        host.waitFor("kept") { names.all { shown(it).isNotEmpty() } }
        tapInRow("幻境传说", R.id.item_img_fun_menu)
        host.click(R.id.layout_hide_game)
        host.waitFor("hidden") { shown("幻境传说").isEmpty() }
        // Hiding stores the game's id, 2 for 幻境传说, as a JSON array.
        assertEquals("[\"2\"]", store.decodeString("save_hide_game", ""))
        // A pull to refresh syncs again with the backend and the installed apps; the hidden game stays out,
        // a kept game takes the backend's copy.
        game("3", "name", "荒野射击2")
        pull(view(R.id.swipe_user_games))
        waitForToast("本地游戏已同步到最新")
        // Gives the list a moment to redraw after the toast.
        host.run(200)
        assertTrue(shown("幻境传说").isEmpty())
        assertTrue(shown("星际赛车").isNotEmpty())
        assertTrue(shown("荒野射击2").isNotEmpty())
        // A reply with no body ends the refresh as well, keeping the list.
        reply("/mobile-server/game/getGameList", 204)
        pull(view(R.id.swipe_user_games))
        host.waitFor("refresh ends") { !view<SwipeRefreshLayout>(R.id.swipe_user_games).isRefreshing }
        assertTrue(shown("星际赛车").isNotEmpty())
    }

    @Test
    fun takenDownGameSaysSoAndPaidGameWithoutVipOffersPay() {
        agreed()
        signIn("13730000010")
        installed("星际赛车")
        installed("幻境传说")
        // Status 0 for game 2 makes the start end with the toast 该游戏已下架.
        game("2", "status", "0")
        startMain(R.id.navigation_home)
        startFromHome("幻境传说")
        waitForToast("该游戏已下架")
        waitForDestination(R.id.navigation_game)
        // A 200 reply with no body counts as a failed detail request.
        reply("/mobile-server/game/getGameDetails", 200)
        tapInRow("星际赛车", R.id.item_user_game_area_accbutton)
        tap("国服")
        waitForToast("获取游戏详情失败")
        waitForDestination(R.id.navigation_game)
        // Drops the canned replies so that later calls reach the backend as normal.
        backend.replies.clear()
        // So does a request that gets no answer.
        backendDown(true)
        ShadowToast.reset()
        tapInRow("星际赛车", R.id.item_user_game_area_accbutton)
        tap("国服")
        waitForToast("获取游戏详情失败")
        waitForDestination(R.id.navigation_game)
        backendDown(false)
        // Without VIP this paid game offers a pay button that opens the pay page. Acceleration
        // never starts, and status 1 is never reported.
        tapInRow("星际赛车", R.id.item_user_game_area_accbutton)
        tap("国服")
        host.click(R.id.btn_jump_pay_vip)
        waitForDestination(R.id.navigation_user_pay)
        assertEquals(AccStatus.Stopped, acc.getGameStatus())
        assertNotEquals("1", reported())
    }

    @Test
    fun auditModeRefusesToAccelerate() {
        // The app then runs as the reviewers' account.
        appStatus("0")
        // The operators list 荒野射击 without areas.
        val shooter = (Backend::class.java.getDeclaredField("data").apply { isAccessible = true }.get(backend) as JsonObject)
            .getAsJsonArray("games").map { it.asJsonObject }.first { it["id"].asString == "3" }
        // The areas are taken off before the category page loads and put back before the tap.
        val areas = shooter.remove("area_cn_list")
        agreed()
        installed("幻境传说")
        startMain(R.id.navigation_home)
        startFromHome("幻境传说")
        host.waitFor("audit toast") { toast()?.startsWith("该账号仅用于平台送审") == true }
        // The plain button of a game to download in a category page asks to accelerate too.
        ShadowToast.reset()
        view<QMUIBasicTabSegment>(R.id.gameLibTabs).selectTab(1)
        // All three category tabs must have loaded before the third one is selected.
        host.waitFor("category tabs") { host.view<QMUIBasicTabSegment>(R.id.gameCategoryTabs)?.tabCount == 3 }
        view<QMUIBasicTabSegment>(R.id.gameCategoryTabs).selectTab(2)
        host.waitFor("row") { inRow<View>("荒野射击", R.id.item_user_game_accbutton)?.isShown == true }
        shooter.add("area_cn_list", areas)
        tapInRow("荒野射击", R.id.item_user_game_accbutton)
        host.waitFor("audit toast") { toast()?.startsWith("该账号仅用于平台送审") == true }
        assertEquals(AccStatus.Stopped, acc.getGameStatus())
    }

    @Test
    fun serviceStoppedFromOutsideEndsAcceleration() {
        accelerating("13730000011")
        waitForReport("1")
        // Stopping the service from outside the app must bring the view model to Stopped and
        // report status 0.
        Core.stopService()
        waitForDestination(R.id.navigation_game)
        waitForReport("0")
        assertEquals(AccStatus.Stopped, acc.getGameStatus())
    }

    @Test
    fun lapsedVipStopsAPaidGame() {
        accelerating("13730000012", game = "星际赛车", vip = true)
        // Ends the user's VIP on the backend before the check runs.
        backend.user("13730000012")!!.vipEnd = 0
        // The periodic user check comes round.
        CheckUserInfoTask(acc).run()
        waitForReport("0")
        waitForDestination(R.id.navigation_game)
        assertEquals(AccStatus.Stopped, acc.getGameStatus())
    }

    @Test
    fun sessionEndedElsewhereSignsOutAndStops() {
        accelerating("13730000013")
        // Signs the session out on the backend with the app's token, so the app's own session is
        // no longer valid.
        api("user-server/signOut", utils.CacheUtil.token)
        // After the back press the app must land on the login screen, show 账号已登出, and have stopped
        // both the view model and the service.
        host.back()
        waitForDestination(R.id.navigation_login)
        waitForToast("账号已登出")
        assertEquals(AccStatus.Stopped, acc.getGameStatus())
        assertEquals(BaseService.State.Stopped, acc.state)
    }
}
