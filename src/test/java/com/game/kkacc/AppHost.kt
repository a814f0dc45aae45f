package com.game.kkacc

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import backend.Backend
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The host's part of running the app under Robolectric, as Android would: the backend replacement
 * on this machine, the launcher activity from the manifest, activities started and finished, and
 * the main looper's clock moving with real time.
 */
object AppHost {
    val backend: Backend by lazy { Backend.start() }
    private val activities = mutableListOf<ActivityController<out Activity>>()
    private var clock = System.currentTimeMillis()

    /** Set when the app ended its process (System.exit), which here ends only the run. */
    var exited = false
    private class ProcessExit : SecurityException()
    private var running = false

    /** An exception the main thread left uncaught, which on a device ends the app's process. */
    private var crash: Throwable? = null

    init {
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) {
                if (running) throw ProcessExit()
            }
        })
    }

    /** Points the app at the backend replacement; a device's runtime names itself Dalvik. */
    fun prepare() {
        System.setProperty("java.vm.name", "Dalvik")
        System.setProperty("kkacc.server", backend.url)
        activities.clear()
        clock = System.currentTimeMillis()
        exited = false
        running = true
        crash = null
        val app = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (t === Looper.getMainLooper().thread) crash = e; app?.uncaughtException(t, e) }
    }

    /**
     * Ends the run as the app's process would end: Robolectric keeps static state between tests
     * (OkDownload's singleton may only be set once a process; EventBus subscribers, download tasks).
     * Within a test the Application and its singletons live on, and so do their EventBus subscriptions.
     */
    fun finish(application: Boolean = true) {
        // Replies still under way are answered here, not on the next test's main looper.
        if (activities.isNotEmpty() && !exited) waitFor("the app's backend calls") { apiCalls.runningCallsCount() == 0 }
        running = false
        for (c in activities.reversed()) runCatching { c.pause().stop().destroy() }
        activities.clear()
        fun clear(cls: Class<*>, field: String) = cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        clear(com.liulishuo.okdownload.OkDownload::class.java, "singleton")
        if (application) clear(org.greenrobot.eventbus.EventBus::class.java, "defaultInstance")
        clear(com.game.kkacc.gameinstall.installer2.impl.FlexSaiPackageInstaller::class.java, "instance")
        clear(com.game.kkacc.gamedownload.DownloadTaskManager::class.java, "dbHelper")
        com.game.kkacc.gamedownload.DownloadTaskManager.run {
            customTaskQueue.clear(); downloadTaskQueue.clear(); downloadedTaskQueue.clear()
        }
    }

    /** The dispatcher of the app's backend client, whose replies are posted to the main looper. */
    private val apiCalls by lazy {
        val handler = java.lang.reflect.Proxy.getInvocationHandler(com.game.kkacc.app.network.apiService)
        val retrofit = handler.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(handler) as retrofit2.Retrofit
        (retrofit.callFactory() as okhttp3.OkHttpClient).dispatcher
    }

    /** Starts the launcher activity that the manifest names. */
    fun launch(intent: Intent? = null): Activity {
        val app = RuntimeEnvironment.getApplication()
        start(intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return top
    }

    private fun start(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        // Another app's screen (browser, settings, installer) is not run here.
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name ?: return println("not run: $intent")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<out Activity>
        activities.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        activities += Robolectric.buildActivity(cls, intent).setup()
    }

    val top: Activity get() = activities.last().get()

    /** Runs what is due on the main looper, starts the activities started, ends the finished. */
    fun step() = try {
        doStep()
    } catch (e: ProcessExit) {
        exited = true
    }

    private fun doStep() {
        val now = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock))
        clock = now
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component?.packageName.let { it == null || it == app.packageName }) start(next) else println("not run: $next")
        }
        for (c in activities.toList()) {
            if (c.get().isFinishing) {
                c.pause().stop().destroy()
                activities -= c
                activities.lastOrNull()?.let {
                    val resumed = (it.get() as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                    if (!it.get().isFinishing && !resumed) it.restart().resume()
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun waitFor(what: String, timeoutMs: Long = 15000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            step()
            crash?.let { crash = null; exited = true; throw AssertionError("the app crashed while waiting for $what", it) }
            if (activities.isNotEmpty() && cond()) return
            if (exited) throw AssertionError("the app exited while waiting for $what")
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Lets the app run for a while, as a user would wait. */
    fun run(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            step()
            Thread.sleep(20)
        }
    }

    /** The shown view with this id on the top screen, popups included. */
    fun <T : View> view(id: Int): T? = top.window.decorView.findViewById<T>(id)?.takeIf { it.isShown }

    /** A user's tap on the view once it shows. */
    fun click(id: Int) {
        waitFor("view ${top.resources.getResourceEntryName(id)}") { view<View>(id) != null }
        try {
            view<View>(id)!!.performClick()
        } catch (e: ProcessExit) {
            exited = true
        }
        step()
    }

    /** A user's press of the back key. */
    fun back() {
        (top as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        step()
    }

    /** Saves what the top screen shows. */
    fun screenshot(file: File): File {
        val root = top.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
