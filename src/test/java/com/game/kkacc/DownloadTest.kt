/*
 * Drives the app through AppHost to download, pause, resume, install and delete games from list
 * rows, and checks the screen, notifications, the download database and files against what the
 * backend serves. Each test signs in with its own phone number and starts on the home destination.
 * It then taps row buttons, found by the game's shown name, and waits for their labels to change.
 * backend.stallFiles holds file replies back so a download can be caught part-way. The
 * InstallSession shadow records the apk names each install session commits. Both are reset around
 * every test because they are static and outlive it.
 */
package com.game.kkacc

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.game.kkacc.gamedownload.Const
import com.game.kkacc.gamedownload.DownloadTaskManager
import com.game.kkacc.gamedownload.sqlite.TaskDatabaseHelper
import com.qmuiteam.qmui.widget.QMUIProgressBar
import java.io.File
import java.io.OutputStream
import java.util.Collections
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowPackageInstaller

/** Jobs E1-E3: a game's download from its tile, its install, the download's removal. */
@Config(shadows = [DownloadTest.InstallSession::class])
class DownloadTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** No file held back by the backend, no install session recorded. */
    @Before @After
    fun newProcess() {
        // Reset before as well as after, so a test that failed while files were held back leaves
        // the next test with normal replies.
        backend.stallFiles = false
        // committed sits in a companion object, so without this it would keep the sessions of
        // earlier tests.
        InstallSession.committed.clear()
    }

    @Test
    fun downloadFromHomeTilePausesResumesAndCompletes() {
        // No permissions are granted up front, unlike start(), so the app's own prompt comes up
        // and allowAsked answers it.
        agreed()
        signedIn("13740000001")
        startMain(R.id.navigation_home)
        // The start asks for the storage and install permissions; the user allows them.
        host.waitFor("permission prompt") { shadowOf(host.top).lastRequestedPermission != null }
        allowAsked()
        // Held back from here, the download stays part-way long enough for its progress to be read
        // and its pause tapped.
        backend.stallFiles = true
        tap(RACER, R.id.item_user_game_addgame)
        // Reads the bar's pending value through shown(bar), because the bar moves to its value
        // only while it draws; a value in 1..99 means started but not done.
        host.waitFor("progress") { rowView<QMUIProgressBar>(RACER, R.id.item_user_game_download_progress)?.let(::shown) in 1..99 }
        assertEquals(listOf("$RACER 正在下载"), notifications(RACER))
        // Each row of tasks() is "name completion", so 0 means the task is stored but not
        // finished; the check after the install is offered expects 1.
        assertEquals(listOf("com.kkdemo.racer 0"), tasks())
        tap(RACER, R.id.item_user_game_download_progress)
        host.waitFor("paused") { label(RACER) == "下载" }
        tap(RACER, R.id.item_user_game_addgame)
        // Progress on the game's notification, not the label, shows that the download runs again.
        host.waitFor("resumed") { notified(RACER) > 0 }
        backend.stallFiles = false
        host.waitFor("install offered") { label(RACER) == "安装" }
        // The saved file must match, byte for byte, a fresh fetch of the same file from the
        // backend.
        assertArrayEquals(served("racer.apk"), downloaded("com.kkdemo.racer.apk").readBytes())
        assertEquals(listOf("com.kkdemo.racer 1"), tasks())
        assertEquals(emptyList<String>(), notifications(RACER))
        host.waitFor("install popup") { host.view<TextView>(R.id.text_install_game_name)?.text == RACER }
    }

    @Test
    fun installEndsWhenAndroidAddsThePackage() {
        start("13740000002")
        tap(LEGEND, R.id.item_user_game_addgame)
        host.waitFor("install popup") { host.view<TextView>(R.id.text_install_game_name)?.text == LEGEND }
        // This game's file goes to an install session rather than AppUtils, and the session
        // commits exactly one apk.
        host.waitFor("xapk session") { InstallSession.committed.isNotEmpty() }
        assertEquals(listOf(listOf("com.kkdemo.legend.apk")), InstallSession.committed)
        // Version 130 is what the shadow package manager reports once the package is added.
        androidInstalls("com.kkdemo.legend", 130)
        host.waitFor("popup closed") { host.view<View>(R.id.text_install_game_name) == null }
        host.waitFor("game ready") { label(LEGEND) == "立即加速" }
        // A game installed from elsewhere while its download runs offers acceleration.
        backend.stallFiles = true
        tap(RACER, R.id.item_user_game_addgame)
        host.waitFor("progress") { rowView<View>(RACER, R.id.item_user_game_download_progress) != null }
        androidInstalls("com.kkdemo.racer", 210)
        host.waitFor("racer ready") { label(RACER) == "立即加速" }
        backend.stallFiles = false
        // After files flow again, the task still ends completed even though the game was already
        // installed.
        host.waitFor("download ended") { "com.kkdemo.racer 1" in tasks() }
    }

    @Test
    fun deletingFromGameFunctionPopupRemovesTheDownload() {
        start("13740000003")
        tap(RACER, R.id.item_user_game_addgame)
        host.waitFor("install popup") { host.view<View>(R.id.text_install_game_name) != null }
        host.click(R.id.navigation_game)
        // On the games tab the acceleration button of the same row carries the install label.
        host.waitFor("my games row") { label(RACER, R.id.item_user_game_accbutton) == "安装" }
        tap(RACER, R.id.item_img_fun_menu)
        host.click(R.id.layout_del_game_cache)
        waitForToast("删除成功！")
        // Besides the label going back, both the file and its database row must be gone.
        host.waitFor("download offered") { label(RACER, R.id.item_user_game_accbutton) == "下载" }
        assertFalse(downloaded("com.kkdemo.racer.apk").exists())
        assertEquals(emptyList<String>(), tasks())
    }

    /** .apk goes to Android's installer through AppUtils, a split set into one session with only this device's splits. */
    @Test
    fun installerFollowsTheFileTypeAndTakesOnlyTheDevicesSplits() {
        start("13740000004")
        tap(RACER, R.id.item_user_game_addgame)
        host.waitFor("install popup") { host.view<View>(R.id.text_install_game_name) != null }
        androidInstalls("com.kkdemo.racer", 210)
        host.waitFor("racer ready") { label(RACER) == "立即加速" }
        // The .apk went through AppUtils, so no session was recorded.
        assertEquals(emptyList<List<String>>(), InstallSession.committed)
        view<View>(R.id.layout_search_game_text).dispatchTouchEvent(
            MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        type(R.id.search_game_text, "荒野")
        tap(SHOOTER, R.id.item_user_game_addgame)
        // Robolectric's screen is mdpi: the xxhdpi split stays out.
        host.waitFor("split session") { InstallSession.committed.isNotEmpty() }
        // A split set is committed as one session whose names keep the order they were written in.
        assertEquals(listOf(listOf("base.apk", "split_config.mdpi.apk")), InstallSession.committed)
    }

    @Test
    fun pausedDownloadResumesAfterRestart() {
        start("13740000005")
        backend.stallFiles = true
        tap(RACER, R.id.item_user_game_addgame)
        host.waitFor("progress") { rowView<View>(RACER, R.id.item_user_game_download_progress) != null }
        tap(RACER, R.id.item_user_game_download_progress)
        host.waitFor("paused") { label(RACER) == "下载" }
        // Keeps EventBus and its subscribers while clearing OkDownload, the installer and
        // DownloadTaskManager's helper and queues, so the paused task can come back only from the
        // database.
        host.finish(application = false)
        host.prepare()
        startMain(R.id.navigation_home)
        host.waitFor("paused download") { label(RACER) == "下载" }
        tap(RACER, R.id.item_user_game_addgame)
        host.waitFor("resumed") { notified(RACER) > 0 }
        backend.stallFiles = false
        host.waitFor("install offered") { label(RACER) == "安装" }
        assertArrayEquals(served("racer.apk"), downloaded("com.kkdemo.racer.apk").readBytes())
        assertEquals(listOf("com.kkdemo.racer 1"), tasks())
        assertEquals(emptyList<String>(), notifications(RACER))
    }

    @Test
    fun installingADeletedFileSaysSoAndDropsTheTask() {
        start("13740000006")
        tap(RACER, R.id.item_user_game_addgame)
        // The task is completed at this point, so the next tap tries to install the deleted file.
        host.waitFor("install offered") { label(RACER) == "安装" }
        downloaded("com.kkdemo.racer.apk").delete()
        tap(RACER, R.id.item_user_game_addgame)
        waitForToast("下载文件已被删除,请重新下载")
        assertEquals(emptyList<String>(), tasks())
    }

    /** Signed in, with the storage and install permissions allowed on an earlier run, on the home list. */
    private fun start(phone: String) {
        agreed()
        signedIn(phone)
        // Granted before launch, so no permission prompt comes up on this run.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        startMain(R.id.navigation_home)
    }

    /** The user allows what Android's prompt on the top screen asks, and installs from this app. */
    private fun allowAsked() {
        // Callers first wait until a request has been recorded, so this is not null here.
        val asked = shadowOf(host.top).lastRequestedPermission.requestedPermissions
        shadowOf(app).grantPermissions(*asked)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // The result comes back as Android's permission controller would return it: one entry per
        // name asked, all granted; for example, two names give a results array of two granted
        // values.
        val prompt = Intent(PackageManager.ACTION_REQUEST_PERMISSIONS).setPackage("org.robolectric.permissioncontroller")
        shadowOf(host.top).receiveResult(prompt, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(asked.size) { PackageManager.PERMISSION_GRANTED }))
        host.step()
    }

    /** Android's part once the user confirms the install: the package is there and the broadcast goes out. */
    private fun androidInstalls(pkg: String, versionCode: Int) {
        // Sets longVersionCode, which is what this test's version checks are made against.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            longVersionCode = versionCode.toLong()
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })
        // Carries the package in a package: URI, as Android's own broadcast does, so receivers can
        // read the name from the intent's data.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
        host.step()
    }

    /**
     * Called only after stallFiles is off, so the reply holds the whole file.
     */
    private fun served(name: String) = OkHttpClient().newCall(Request.Builder().url(backend.url + "files/" + name).build())
        .execute().body!!.bytes()

    /**
     * The download directory of DownloadTaskManager; the files are named after the game's package.
     */
    private fun downloaded(name: String) = File(DownloadTaskManager.parentFile, name)

    /** Name and completion of each task in the download database. */
    private fun tasks(): List<String> = TaskDatabaseHelper(app, Const.DBNAME, Const.DBVERSION).use { db ->
        db.readableDatabase.rawQuery("select ${Const.NAME}, ${Const.ISCOMPLETED} from ${Const.TABLENAME}", null).use { c ->
            generateSequence { if (c.moveToNext()) "${c.getString(0)} ${c.getInt(1)}" else null }.toList()
        }
    }

    /**
     * Matches notifications on their title and renders each as "title text", so the expected list
     * compares both fields at once.
     */
    private fun notifications(title: String) = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .filter { it.extras.getCharSequence("android.title") == title }
        .map { "$title ${it.extras.getCharSequence("android.text")}" }

    /** The progress of the game's download notification, 0 without one. */
    private fun notified(title: String) = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .firstOrNull { it.extras.getCharSequence("android.title") == title }?.extras?.getInt("android.progress") ?: 0

    /** The value the bar shows; it moves there while it draws. */
    private fun shown(bar: QMUIProgressBar) = QMUIProgressBar::class.java.getDeclaredField("mPendingValue")
        .apply { isAccessible = true }.getInt(bar).takeIf { it >= 0 } ?: bar.progress

    /** The shown view with this id in the list row that shows the game's name. */
    private fun <T : View> rowView(game: String, id: Int): T? = inRow<T>(game, id)?.takeIf { it.isShown }

    /**
     * Defaults to the home row's add button, whose text shows the download state.
     */
    private fun label(game: String, id: Int = R.id.item_user_game_addgame) = rowView<TextView>(game, id)?.text?.toString()

    private fun tap(game: String, id: Int) {
        // Waits until the row is shown, since list rows bind later than the screen appears.
        host.waitFor("$game ${name(id)}") { rowView<View>(game, id) != null }
        rowView<View>(game, id)!!.performClick()
        host.step()
    }

    /** Android's install session; a commit keeps the names of the apks written into it. */
    @Implements(PackageInstaller.Session::class)
    class InstallSession : ShadowPackageInstaller.ShadowSession() {
        /**
         * Each session gets its own shadow, so names hold only that session's writes.
         */
        private val names = mutableListOf<String>()

        @Implementation
        override fun openWrite(name: String, offsetBytes: Long, lengthBytes: Long): OutputStream {
            names += name
            return super.openWrite(name, offsetBytes, lengthBytes)
        }

        @Implementation
        override fun commit(statusReceiver: IntentSender) {
            // A copy is stored, so that writes made after the commit do not change the record.
            committed += listOf(names.toList())
            super.commit(statusReceiver)
        }

        companion object {
            /**
             * Static, so the test can see commits from every session the app opens; newProcess
             * clears it.
             */
            val committed: MutableList<List<String>> = Collections.synchronizedList(mutableListOf())
        }
    }

    companion object {
        /**
         * The game names exactly as the rows show them; tap, label and rowView find rows by this
         * text.
         */
        const val RACER = "星际赛车"
        const val LEGEND = "幻境传说"
        const val SHOOTER = "荒野射击"
    }
}
