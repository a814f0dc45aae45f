/*
 * Covers the home screen, the game library tabs, search, game tile labels, game details, deep
 * links and server-driven jumps. The helpers find views by walking the view tree and find
 * fragments across nested fragment managers, so tests address pages by fragment class and category
 * name rather than by ViewPager position. Pages fill asynchronously from the backend, so most
 * checks wait on shown texts, and backendDown and reply make the backend fail or answer with
 * canned bodies to drive the retry paths. statusObservers reads LiveData internals to check that
 * rebuilt lists don't leave observers behind.
 */
package com.game.kkacc

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.game.kkacc.app.base.BaseActivity
import com.game.kkacc.ui.home.GameCategoryFragment
import com.game.kkacc.ui.home.GameListFragment
import com.game.kkacc.ui.user.WebJumpFragment
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import model.bean.ArgumentsInfo
import model.bean.AttachJumpInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import viewmodel.state.AccStatus

/** Jobs C1-C8: home, game library, search, game tiles, game details, server-driven jumps, web page. */
class HomeTest : AppTest() {
    /**
     * Valid only while a BaseActivity is on top; the cast throws otherwise.
     */
    private val main get() = host.top as BaseActivity

    /**
     * Only shown TextViews count, in tree order, so hidden rows and pages add nothing.
     */
    private fun texts(root: View): List<String> = all(root).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    /** The shown names (views with this id) under root, in order. */
    private fun names(root: View, id: Int) = all(root).filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }

    /**
     * Depth first: each fragment is followed by all fragments of its child manager, so pages
     * hosted inside other fragments are included; by default it starts at the top activity.
     */
    private fun frags(fm: FragmentManager = (host.top as FragmentActivity).supportFragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + frags(it.childFragmentManager) }

    /** The view of the shown fragment of this class (for a category page: the one whose category has this name). */
    private inline fun <reified T : Fragment> page(cat: String? = null): View {
        // The search is a lambda and runs again on every poll, since the fragment may be
        // recreated; when cat is given, a T without a "cat" argument throws, and contains also
        // matches a longer category name.
        val find = { frags().firstOrNull { it is T && it.view != null && (cat == null || it.requireArguments().getString("cat")!!.contains(cat)) } }
        host.waitFor("page ${T::class.simpleName} $cat") { find() != null }
        return find()!!.requireView()
    }

    /**
     * root is re-resolved on each poll; containsAll ignores order and any extra texts.
     */
    private fun waitForTexts(root: () -> View, vararg wanted: String) =
        host.waitFor("texts ${wanted.toList()}") { texts(root()).containsAll(wanted.toList()) }

    /**
     * Throws when no row shows this game.
     */
    private fun label(root: View, game: String, id: Int) = inRow<TextView>(game, id, root)!!.text.toString()

    /**
     * The first WebView anywhere in the top window; throws when there is none.
     */
    private fun web(): WebView = all(host.top.window.decorView).first { it is WebView } as WebView

    private fun title(id: Int) = view<QMUITopBarLayout>(id).titleView!!.text.toString()

    /** How many observers follow the accelerator's status. */
    private fun statusObservers() = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        .get(main.gameAccVM.gameStatusCall).let { it.javaClass.getMethod("size").invoke(it) }

    private fun selectTab(id: Int, index: Int) {
        view<QMUIBasicTabSegment>(id).selectTab(index)
        // One step lets the selection reach the ViewPager before anything is asserted.
        host.step()
    }

    @Test
    fun homeShowsTabsNewMessageDotAndAppletAndKeepsItsPages() {
        agreed()
        val token = signedIn("13720000001")
        backend.sendMessage(backend.user("13720000001")!!.uid, "新活动", "今天上线")
        startMain(R.id.navigation_home)
        // Both views appear only once the unread message and the applet have loaded.
        host.waitFor("message dot, applet") { host.view<View>(R.id.prompt) != null && host.view<View>(R.id.web_app) != null }
        val tabs = view<QMUIBasicTabSegment>(R.id.gameLibTabs)
        assertEquals(listOf("全部", "精选"), (0 until tabs.tabCount).map { tabs.getTab(it).text.toString() })
        selectTab(R.id.gameLibTabs, 1)
        assertEquals(1, view<ViewPager>(R.id.mViewPager).currentItem)
        host.click(R.id.web_app)
        waitForDestination(R.id.navigation_jump_web)
        assertEquals("兑换中心", title(R.id.mTopBar))
        // The applet opens the backend URL with the token as its code query.
        assertEquals("${backend.url}?code=$token", shadowOf(web()).lastLoadedUrl)
        host.back()
        host.click(R.id.fm_game_library_msg)
        waitForDestination(R.id.navigation_user_msg)
        // Back home, the pages and category tabs are not added a second time.
        host.back()
        // Waiting for the category page's games first means home has been rebuilt before the
        // checks.
        waitForTexts({ page<GameCategoryFragment>("热门") }, "星际赛车")
        // A second run of the page setup would have a full second to add pages or tabs before they
        // are counted.
        host.run(1000)
        // Two pages and three category tabs, the same as on first display.
        assertEquals(2, view<ViewPager>(R.id.mViewPager).adapter!!.count)
        assertEquals(3, view<QMUIBasicTabSegment>(R.id.gameCategoryTabs).tabCount)
    }

    @Test
    fun gameListShowsBannersRowsAndRecoversFromAFailedRefresh() {
        agreed()
        signedIn("13720000002")
        startMain(R.id.navigation_home)
        waitForTexts({ page<GameListFragment>() }, "充值会员", "看视频领时长", "热门推荐", "星际赛车", "幻境传说")
        val list = page<GameListFragment>()
        val banner = list.findViewById<ViewPager>(R.id.viewPager)
        val first = banner.currentItem
        // The banner pages by itself; any change of the current item shows the loop runs.
        host.waitFor("banner loop") { banner.currentItem != first }
        val rows = list.findViewById<RecyclerView>(R.id.gamelistrecyclerView)
        // Adapter, row count and observer count are saved before the failing refresh for
        // comparison afterwards.
        val (shownRows, shownCount, observers) = Triple(rows.adapter, rows.childCount, statusObservers())

        backendDown(true)
        pull(list.findViewById(R.id.gamelistSwipeRefresh))
        assertTrue(list.findViewById<View>(R.id.loading_progress).isShown)
        host.waitFor("retry") { list.findViewById<View>(R.id.btn_retry)?.isShown == true }
        // While retry is offered, the refresh layout with its list is hidden.
        assertTrue(!list.findViewById<View>(R.id.gamelistSwipeRefresh).isShown)
        backendDown(false)
        list.findViewById<View>(R.id.btn_retry).performClick()
        waitForTexts({ list }, "热门推荐", "星际赛车")
        // The rows of the list shown before stop following the accelerator's status.
        host.waitFor("new rows") { rows.adapter !== shownRows && rows.childCount == shownCount }
        // An equal observer count means the old rows removed theirs.
        assertEquals(observers, statusObservers())
        // A reply with no body is a failure too; a list left out is a list with no games.
        reply("/mobile-server/game/getGameList", 204)
        pull(list.findViewById(R.id.gamelistSwipeRefresh))
        host.waitFor("retry") { list.findViewById<View>(R.id.btn_retry)?.isShown == true }
        reply("/mobile-server/game/getGameList", 200, """{"ret":"0","errcode":"0","errinfo":""}""")
        list.findViewById<View>(R.id.btn_retry).performClick()
        // The refresh layout showing again means the empty reply was taken as success, not as a
        // failure.
        host.waitFor("no retry") { list.findViewById<View>(R.id.gamelistSwipeRefresh).isShown }

        // Of the banner's direct children, the one showing the member recharge text is clicked.
        all(banner).first { it.parent === banner && texts(it).contains("充值会员") }.performClick()
        waitForDestination(R.id.navigation_user_pay)
    }

    @Test
    fun featuredTabListsEachCategorysGamesAlsoAfterRetry() {
        agreed()
        signedIn("13720000003")
        startMain(R.id.navigation_home)
        selectTab(R.id.gameLibTabs, 1)
        // The category tabs are built only after the categories load.
        host.waitFor("category tabs") { host.view<QMUIBasicTabSegment>(R.id.gameCategoryTabs)?.tabCount == 3 }
        val tabs = view<QMUIBasicTabSegment>(R.id.gameCategoryTabs)
        assertEquals(listOf("热门", "免费", "港服"), (0 until 3).map { tabs.getTab(it).text.toString() })
        waitForTexts({ page<GameCategoryFragment>("热门") }, "星际赛车", "幻境传说")
        selectTab(R.id.gameCategoryTabs, 2)
        waitForTexts({ page<GameCategoryFragment>("港服") }, "荒野射击")
        val hk = page<GameCategoryFragment>("港服")
        assertEquals(listOf("荒野射击"), names(hk, R.id.item_user_game_name))
        // The free category's page is found too, though tab 2 is selected, and it lists only its
        // own game.
        assertEquals(listOf("幻境传说"), names(page<GameCategoryFragment>("免费"), R.id.item_user_game_name))
        // A failed refresh offers retry, which lists this category's games again.
        backendDown(true)
        pull(hk.findViewById(R.id.categoryRefresh))
        host.waitFor("retry") { hk.findViewById<View>(R.id.btn_retry)?.isShown == true }
        backendDown(false)
        hk.findViewById<View>(R.id.btn_retry).performClick()
        // Waiting for a non-empty list, then checking it exactly, shows the retry reloaded this
        // category rather than another.
        host.waitFor("list") { names(hk, R.id.item_user_game_name).isNotEmpty() }
        assertEquals(listOf("荒野射击"), names(hk, R.id.item_user_game_name))
    }

    @Test
    fun searchShowsHotGamesAndFiltersByNameLabelAndSubName() {
        agreed()
        signedIn("13720000004")
        startMain(R.id.navigation_home)
        val box = page<GameListFragment>().findViewById<View>(R.id.layout_search_game_text)
        val t = SystemClock.uptimeMillis()
        // The search box is driven by a touch-down event at (1, 1), timed with the uptime clock;
        // that alone opens the search screen here.
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        waitForDestination(R.id.navigation_search_game)
        // Checks the header and the exact ordered game names; the null check keeps the poll from
        // throwing before the screen is up.
        fun shows(header: String, vararg games: String) = host.waitFor("$header ${games.toList()}") {
            host.view<View>(R.id.text_search_des)?.let { text(R.id.text_search_des) } == header &&
                names(view(R.id.fm_search_game_list_recyclerView), R.id.item_game_name) == games.toList()
        }
        shows("热门游戏", "星际赛车", "幻境传说")
        // The three queries each hit a game by a different field of the kind the test name lists.
        type(R.id.search_game_text, "荒野")
        shows("相关搜索", "荒野射击")
        type(R.id.search_game_text, "角色")
        shows("相关搜索", "幻境传说")
        type(R.id.search_game_text, "多人")
        shows("相关搜索", "星际赛车")
    }

    @Test
    fun tileLabelsFollowTheGameAndTheirActionsAreWired() {
        agreed()
        signedIn("13720000005")
        // Package names with version codes; the tile labels asserted below follow from these
        // installs.
        installed("com.kkdemo.racer", 200)
        installed("com.kkdemo.legend", 130)
        startMain(R.id.navigation_home)
        // Lambdas, so each use finds the page's current view.
        val home = { page<GameListFragment>() }
        val hot = { page<GameCategoryFragment>("热门") }
        waitForTexts(home, "星际赛车", "幻境传说")
        assertEquals("更新", label(home(), "星际赛车", R.id.item_user_game_addgame))
        assertEquals("立即加速", label(home(), "幻境传说", R.id.item_user_game_addgame))
        // UserGameListAdapter: an installed game with areas offers the area buttons.
        selectTab(R.id.gameLibTabs, 1)
        waitForTexts(hot, "幻境传说")
        assertEquals("更新", label(hot(), "星际赛车", R.id.item_user_game_accbutton))
        assertTrue(inRow<View>("幻境传说", R.id.layout_user_game_area_select, hot())!!.isShown)
        selectTab(R.id.gameCategoryTabs, 2)
        val hk = { page<GameCategoryFragment>("港服") }
        waitForTexts(hk, "荒野射击")
        assertEquals("下载", label(hk(), "荒野射击", R.id.item_user_game_accbutton))
        inRow<View>("荒野射击", R.id.item_user_game_accbutton, hk())!!.performClick()
        // After the download the label turns to install, and the downloaded game is first in the
        // local game list.
        host.waitFor("downloaded") { label(hk(), "荒野射击", R.id.item_user_game_accbutton) == "安装" }
        assertEquals("3", main.userGamesInfoVM.localGameSource.value!![0].id)

        inRow<View>("星际赛车", R.id.item_game_icon, home())!!.performClick()
        host.waitFor("details") { host.top is GameDetailsJumpActivity }
        assertEquals("星际赛车", title(R.id.m_top_bar))
        host.back()

        inRow<View>("幻境传说", R.id.item_user_game_area_accbutton, page<GameCategoryFragment>("免费"))!!.performClick()
        // One step lets the area chooser show before its "国服" entry is clicked.
        host.step()
        all(host.top.window.decorView).first { it.isShown && (it as? TextView)?.text == "国服" }.performClick()
        // Choosing an area starts acceleration.
        host.waitFor("accelerating") { main.gameAccVM.getGameStatus() == AccStatus.Started }
        host.back()
        waitForDestination(R.id.navigation_game)
        // The tile on the game tab shows the accelerating label.
        host.waitFor("label") { label(host.top.window.decorView, "幻境传说", R.id.item_user_game_accbutton) == "加速中" }
    }

    @Test
    fun deepLinkOpensGameDetailsWithItsAction() {
        agreed()
        signedIn("13720000006")
        startMain(R.id.navigation_home)
        waitForTexts({ page<GameListFragment>() }, "星际赛车")
        // The deep link with gameId=1 opens its details page, whose WebView loads the game's info
        // path.
        host.launch(Intent(Intent.ACTION_VIEW, Uri.parse("kkapp://android/gamedetails?gameId=1")))
        assertTrue(host.top is GameDetailsJumpActivity)
        assertEquals("星际赛车", title(R.id.m_top_bar))
        assertTrue(shadowOf(web()).lastLoadedUrl.endsWith("/gameInfo/1"))
        assertEquals("下载", text(R.id.btn_game_details_acc))
        host.click(R.id.btn_game_details_acc)
        host.waitFor("downloaded") { host.view<View>(R.id.btn_game_details_acc)?.let { text(R.id.btn_game_details_acc) } == "安装" }
        assertEquals("1", main.userGamesInfoVM.localGameSource.value!![0].id)
        // An id the game list doesn't hold closes the page.
        assertTrue(host.launch(Intent(Intent.ACTION_VIEW, Uri.parse("kkapp://android/gamedetails?gameId=99"))).isFinishing)
    }

    @Test
    fun attachJumpOpensEachPageKind() {
        agreed()
        // Opening login and backing out reaches home signed out.
        startMain(R.id.navigation_login)
        host.back()
        waitForDestination(R.id.navigation_home)
        // Waits for home, fires the attach jump, steps once and returns where it landed; it backs
        // out of every page but a web page, so the caller can read that page's arguments first.
        fun jump(page: String, url: String? = null, key: String = "", carryToken: String = "0"): Int? {
            waitForDestination(R.id.navigation_home)
            main.attachParametersVM.attachJump(AttachJumpInfo(page, ArgumentsInfo(url, null, key), carryToken), "活动")
            host.step()
            return destination().also { if (page != "webpage" && it != R.id.navigation_home) host.back() }
        }
        // A page that needs the token sends a visitor to sign in.
        jump("webpage", backend.url, carryToken = "1")
        waitForDestination(R.id.navigation_login)
        host.back()
        assertEquals(R.id.navigation_jump_web, jump("webpage", backend.url))
        val args = frags().first { it is WebJumpFragment }.requireArguments()
        assertEquals(listOf(backend.url, "活动"), listOf(args.getString("url"), args.getString("title")))
        host.back()
        assertEquals(R.id.navigation_ad_exchange_time, jump("ad"))
        assertEquals(R.id.navigation_user_pay, jump("recharge"))
        assertEquals(R.id.navigation_feed_back, jump("navigation_feed_back"))
        // An unknown page kind leaves the app on home.
        assertEquals(R.id.navigation_home, jump("no_such_page"))
        // The qq_group kind with a key shows the missing-QQ toast.
        jump("qq_group", key = "k1")
        waitForToast("未发现QQ,请安装后尝试.")
    }
}
