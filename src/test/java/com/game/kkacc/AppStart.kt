package com.game.kkacc

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start here: the backend replacement, then AppEntry and the launcher activity as
 * Android starts them. It saves what the screen shows and prints where; then, as the user, it
 * accepts the agreement and saves the main screen that follows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        AppHost.prepare()
        println("backend replacement at ${AppHost.backend.url}")
        AppHost.launch()
        AppHost.run(3000)
        val shot = AppHost.screenshot(File("target/app-start.png")).absoluteFile
        println("${AppHost.top.javaClass.simpleName} shows; screen saved to $shot")
        if (AppHost.view<android.view.View>(R.id.btn_agree) != null) {
            AppHost.click(R.id.btn_agree)
            AppHost.waitFor("main screen") { AppHost.top is MainActivity }
            AppHost.run(3000)
            val main = AppHost.screenshot(File("target/app-main.png")).absoluteFile
            println("agreement accepted; ${AppHost.top.javaClass.simpleName} shows; screen saved to $main")
        }
        AppHost.finish()
    }
}
