/*
 * Tests the message list (system and personal tabs, paging, pull to refresh, read marks and
 * jumps), the notification-click activity and the feedback page with its log upload. openMessages
 * signs in, opens the list and waits for the two system messages, returning the backend User that
 * later checks poll for read marks. titles reads the adapter's data rather than the views, so the
 * checks see every loaded message whether or not its row is laid out. The feedback tests check
 * both the toast and what the backend received, including the uploaded log bytes.
 */
package com.game.kkacc

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.User
import com.game.kkacc.activity.MfrMessageActivity
import com.game.kkacc.activity.MfrMzMessageReceiver
import com.game.kkacc.ui.adapter.UserMsgListAdapter
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import unnamed.LogManager

/** Jobs H1-H3 (messages, a push notification's click) and I (feedback with the log upload). */
class MessageTest : AppTest() {
    private fun openMessages(phone: String): User {
        agreed()
        signedIn(phone)
        startMain(R.id.navigation_home)
        host.click(R.id.navigation_user)
        host.click(R.id.layout_user_msg)
        waitForDestination(R.id.navigation_user_msg)
        host.waitFor("system messages") { titles() == listOf("维护通知", "欢迎使用") }
        return backend.user(phone)!!
    }

    private val list get() = view<RecyclerView>(R.id.user_msg_list_recycler_view)

    /**
     * Null while the list is not shown or has another adapter, so polls can call it at any time.
     */
    private fun titles() = (host.view<RecyclerView>(R.id.user_msg_list_recycler_view)?.adapter as? UserMsgListAdapter)?.data?.map { it.title }

    private fun showPersonal(vararg expected: String) {
        host.click(R.id.radio_btn_personal_msg)
        host.waitFor("personal messages") { titles() == expected.toList() }
    }

    private fun tapRow(position: Int) {
        // The row must already be bound, or the !! throws.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        host.step()
    }

    private fun scrollToEnd() {
        // Scrolling to the last item is what loads the next page; 300 ms lets the load finish.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        host.run(300)
    }

    @Test
    fun tabsListMessagesAndATapMarksReadAndJumps() {
        val user = openMessages("13750000011")
        showPersonal("会员提醒")
        host.click(R.id.radio_btn_system_msg)
        host.waitFor("system messages") { titles() == listOf("维护通知", "欢迎使用") }
        tapRow(0)
        waitForDestination(R.id.navigation_user_pay)
        // Tapping the system message marks message "2" read on the backend as well as jumping.
        host.waitFor("read on the backend") { "2" in user.read }
    }

    @Test
    fun aMessageWithoutJumpShowsItsContent() {
        val user = openMessages("13750000012")
        showPersonal("会员提醒")
        tapRow(0)
        waitForDestination(R.id.navigation_user_msg_content)
        assertEquals("会员提醒", text(R.id.text_content_msg_title))
        assertEquals("2024-05-03 10:00:00", text(R.id.text_content_msg_time))
        assertEquals("开通会员即可加速全部游戏。", text(R.id.text_content_msg_content))
        // Opening the content marks message "3" read.
        host.waitFor("read on the backend") { "3" in user.read }
        host.back()
        waitForDestination(R.id.navigation_user_msg)
        // The rebuilt list keeps its back arrow.
        all(view(R.id.m_top_bar)).single { it is ImageButton }.performClick()
        waitForDestination(R.id.navigation_user)
    }

    @Test
    fun messagesPageInAsTheListScrollsAndAPullReloads() {
        val user = openMessages("13750000013")
        // Eleven new messages plus the one already there make twelve, newest first, in pages of
        // ten.
        repeat(11) { backend.sendMessage(user.uid, "通知${it + 1}", "内容${it + 1}") }
        host.click(R.id.radio_btn_personal_msg)
        host.waitFor("first page") { titles()?.size == 10 && titles()!![0] == "通知11" }
        scrollToEnd()
        host.waitFor("second page") { titles()?.size == 12 }
        // The oldest sent message and the one already there come last.
        assertEquals(listOf("通知1", "会员提醒"), titles()!!.takeLast(2))
        scrollToEnd()
        // Once no more pages are left, the footer shows the end text.
        host.waitFor("end of the list") { list.findViewById<TextView>(R.id.tv_message)?.text == "没有更多了" }
        backend.sendMessage(user.uid, "新消息", "刚刚送达")
        // The list is back at the top before the pull, so the gesture reaches the refresh layout.
        list.scrollToPosition(0)
        host.step()
        pull(view(R.id.user_msg_list_swipe_refresh))
        // A pull reloads from the first page, and the new message leads it.
        host.waitFor("first page again") { titles()?.size == 10 && titles()!![0] == "新消息" }
    }

    @Test
    fun signedOutUserSeesTheEmptyStateForPersonalMessages() {
        agreed()
        startMain(R.id.navigation_login)
        host.back()
        waitForDestination(R.id.navigation_home)
        host.click(R.id.fm_game_library_msg)
        waitForDestination(R.id.navigation_user_msg)
        host.waitFor("system messages") { titles() == listOf("维护通知", "欢迎使用") }
        host.click(R.id.radio_btn_personal_msg)
        host.waitFor("empty state") { host.view<View>(R.id.ll_empty) != null }
        // The adapter holds no personal messages, not a stale list.
        assertEquals(emptyList<String>(), titles())
    }

    @Test
    fun notificationClickOpensTheApp() {
        agreed()
        val app = RuntimeEnvironment.getApplication()
        // Starts the activity directly, as a notification click would.
        host.launch(Intent(app, MfrMessageActivity::class.java))
        host.waitFor("main screen") { host.top is MainActivity }
        assertFalse(host.exited)
        // The receiver is registered in the manifest under this class name.
        assertEquals(MfrMzMessageReceiver::class.java.name,
            app.packageManager.getReceiverInfo(ComponentName(app, MfrMzMessageReceiver::class.java), 0).name)
    }

    @Test
    fun feedbackUploadsTheLogAndClosesThePage() {
        agreed()
        signedIn("13750000014")
        startMain(R.id.navigation_home)
        host.click(R.id.navigation_user)
        host.click(R.id.layout_feedback)
        host.waitFor("feedback page") { host.top is FeedBackActivity }
        host.click(R.id.btn_feedback)
        // Empty content is refused before anything is sent.
        waitForToast("问题内容不能为空")
        type(R.id.edit_feedback_des, "加速后仍然卡顿")
        type(R.id.edit_contact_way, "qq 10001")
        host.click(R.id.btn_feedback)
        waitForToast("反馈成功.")
        host.waitFor("page closed") { host.top is MainActivity }
        val sent = backend.feedback.single { it["content"].asString == "加速后仍然卡顿" }
        assertEquals("qq 10001", sent["contact_info"].asString)
        assertEquals(backend.user("13750000014")!!.uid, sent["uid"].asString)
        // The upload is looked up by the log URL without the backend prefix and the query string.
        val upload = backend.uploads[sent["log_url"].asString.substringAfter(backend.url).substringBefore("?")]!!
        assertTrue(upload.isNotEmpty())
        // Only the first upload.size bytes of the log file are compared, so lines logged after the
        // upload don't matter.
        assertArrayEquals(File(LogManager.logFile!!).readBytes().copyOf(upload.size), upload)
    }

    @Test
    fun feedbackPageFromAMessageSendsItToo() {
        val user = openMessages("13750000015")
        backend.sendMessage(user.uid, "意见征集", "欢迎反馈", pageId = "navigation_feed_back")
        showPersonal("意见征集", "会员提醒")
        tapRow(0)
        waitForDestination(R.id.navigation_feed_back)
        // Left while it is sent, the feedback still goes out and the app stays on the list.
        type(R.id.edit_feedback_des, "先发后走")
        host.click(R.id.btn_feedback)
        // Backing out right after sending must not stop the send.
        host.back()
        waitForToast("反馈成功.")
        host.run(300)
        assertEquals(R.id.navigation_user_msg, destination())
        tapRow(0)
        waitForDestination(R.id.navigation_feed_back)
        type(R.id.edit_feedback_des, "希望增加线路")
        host.click(R.id.btn_feedback)
        waitForToast("反馈成功.")
        // A send that is not interrupted closes the feedback page and lands on the user centre.
        waitForDestination(R.id.navigation_user)
        assertEquals(user.uid, backend.feedback.single { it["content"].asString == "希望增加线路" }["uid"].asString)
    }
}
