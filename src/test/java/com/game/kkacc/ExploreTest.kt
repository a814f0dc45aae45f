package com.game.kkacc

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.CheckBox
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExploreTest {
    var n = 0
    fun shot(name: String) { println("SHOT ${AppHost.top.javaClass.simpleName} " + AppHost.screenshot(File("/tmp/kk/explore/${n++}-$name.png"))) }
    fun edit(v: View): EditText = if (v is EditText) v else (0 until (v as ViewGroup).childCount).map { v.getChildAt(it) }.firstNotNullOf { c -> if (c is EditText) c else if (c is ViewGroup) runCatching { edit(c) }.getOrNull() else null }

    @Test
    fun flow() {
        AppHost.prepare()
        AppHost.launch()
        AppHost.click(R.id.btn_agree)
        AppHost.waitFor("main") { AppHost.top is MainActivity }
        AppHost.run(3000)
        shot("main")
        println("TOAST " + ShadowToast.getTextOfLatestToast())
        AppHost.waitFor("login") { AppHost.view<View>(R.id.loginButton) != null }
        edit(AppHost.view<View>(R.id.edit_phone)!!).setText("13800000001")
        AppHost.view<CheckBox>(R.id.check_agreement)!!.isChecked = true
        shot("login")
        AppHost.click(R.id.loginButton)
        AppHost.waitFor("sms") { AppHost.view<View>(R.id.verificationView2) != null }
        AppHost.waitFor("code") { AppHost.backend.lastSmsCode("13800000001") != null }
        shot("sms")
        edit(AppHost.view<View>(R.id.verificationView2)!!).setText(AppHost.backend.lastSmsCode("13800000001"))
        AppHost.run(4000)
        shot("after")
        AppHost.view<View>(R.id.navigation_user)?.performClick()
        AppHost.run(3000)
        shot("user")
    }
}
