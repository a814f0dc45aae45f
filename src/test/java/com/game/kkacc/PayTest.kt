package com.game.kkacc

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.game.kkacc.ui.popup.OrderPopup
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Jobs G1-G2: the VIP / SVIP card pages and orders through the real billing SDKs (no wallet app here).
 * The WeChat SDK's classes carry no stack map frames (ART needs none, the JVM's verifier refuses
 * them); Robolectric's instrumentation recomputes the frames.
 */
class PayTest : AppTest() {
    /**
     * Signs in (having bought [paidCard] earlier, paid through the platform's notice), goes from the
     * user tab to the pay screen and waits for the first VIP card's price.
     */
    private fun openPay(phone: String, paidCard: String? = null) {
        agreed()
        val token = signedIn(phone)
        if (paidCard != null) {
            OkHttpClient().newCall(Request.Builder().url(backend.url + "mobile-server/wxpay/createOrder?productId=$paidCard")
                .header("token", token).build()).execute().close()
            assertTrue(backend.markPaid(orderOf(phone).id))
        }
        startMain(R.id.navigation_home)
        host.click(R.id.navigation_user)
        host.click(R.id.btn_user_no_vip_open_vip)
        waitForDestination(R.id.navigation_user_pay)
        host.waitFor("first card's price") { host.view<TextView>(R.id.text_pay_price)?.text == "¥25" }
    }

    /** A view of the order popup, which shares ids with the pay screen below it. */
    private fun popup(id: Int): View? = (host.top.window.decorView as ViewGroup).let { root ->
        (0 until root.childCount).map(root::getChildAt).filterIsInstance<OrderPopup>().lastOrNull()?.findViewById(id)
    }

    private fun orderOf(phone: String) = backend.orders.values.single { it.uid == backend.user(phone)!!.uid }

    /** Opens the order popup for the selected card, picks a way to pay and pays. */
    private fun pay(way: Int) {
        host.click(R.id.btn_pay)
        host.waitFor("order popup") { popup(R.id.btn_pay)?.isShown == true }
        assertEquals("VIP月卡", (popup(R.id.layout_card_name) as TextView).text)
        popup(way)!!.performClick()
        popup(R.id.btn_pay)!!.performClick()
    }

    @Test
    fun payScreenSwitchesVipAndSvipCards() {
        openPay("13750000001")
        assertEquals("您的VIP已到期", text(R.id.text_user_pay_vip_time))
        val cards = view<RecyclerView>(R.id.fm_vip_card_page_rec_view)
        assertEquals(2, cards.adapter!!.itemCount)
        cards.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layout_vip_card_layout).performClick()
        host.waitFor("second card's price") { text(R.id.text_pay_price) == "¥68" }
        host.click(R.id.radion_btn_svip)
        host.waitFor("SVIP card's price") { host.view<View>(R.id.fm_svip_card_page_rec_view) != null && text(R.id.text_pay_price) == "¥45" }
        host.click(R.id.radion_btn_vip)
        host.waitFor("VIP card's price") { host.view<View>(R.id.fm_vip_card_page_rec_view) != null && text(R.id.text_pay_price) == "¥25" }
    }

    @Test
    fun wechatOrderStaysUnpaidWithoutTheWallet() {
        openPay("13750000002")
        pay(R.id.layout_wechat_pay_radio)
        waitForToast("微信未安装请使用其它支付方式")
        host.waitFor("pay screen again") { host.top is MainActivity }
        val order = orderOf("13750000002")
        assertEquals("wechat", order.payWay)
        assertEquals("101", order.card["id"].asString)
        assertFalse(order.paid)
        assertEquals(0L, backend.user("13750000002")!!.vipEnd)
        assertTrue(popup(R.id.btn_pay)!!.isShown)
    }

    @Test
    fun alipayOrderStaysUnpaidWithoutTheWallet() {
        openPay("13750000003")
        pay(R.id.layout_ali_pay_radio)
        waitForToast("支付失败")
        host.waitFor("pay screen again") { host.top is MainActivity }
        val order = orderOf("13750000003")
        assertEquals("alipay", order.payWay)
        assertFalse(order.paid)
        assertEquals(0L, backend.user("13750000003")!!.vipEnd)
    }

    @Test
    fun paidVipOrderShowsItsExpiryOnThePayScreen() {
        openPay("13750000004", paidCard = "102")
        val end = SimpleDateFormat("yyyy-MM-dd").format(Date(backend.user("13750000004")!!.vipEnd))
        assertEquals("您的VIP将在：${end}到期", text(R.id.text_user_pay_vip_time))
    }
}
