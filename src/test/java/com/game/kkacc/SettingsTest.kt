/*
 * Drives the settings screens and the update prompt under Robolectric and checks the results
 * through shadows of the application, its package manager and its dialogs. A tap that should hand
 * off to another app is checked by the intent Robolectric records as started, not by any screen
 * that appears. The update tests grant storage and install permissions before the main screen
 * starts, then find the latest dialog that is still showing and read its views by resource name.
 * versionComparison calls VerUtil directly, with no UI.
 */
package com.game.kkacc

import android.Manifest
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.game.kkacc.activity.AuthorityManagement
import com.game.kkacc.activity.CancelAccountActivity
import com.game.kkacc.activity.SystemSettingActivity
import com.game.kkacc.ui.custom.QCheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import utils.VerUtil

/** Jobs K (system settings, account cancelling, permissions) and L (the update check on a fresh start). */
class SettingsTest : AppTest() {
    /**
     * A getter, so RuntimeEnvironment is asked each time this is read rather than once when the
     * test object is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A user's tap whose result is another app's screen: returns the intent it started. */
    private fun tapToOtherApp(id: Int): Intent {
        // The view may not exist yet when the tap is asked for, so this polls for it before
        // calling performClick directly.
        host.waitFor("view ${name(id)}") { host.view<View>(id) != null }
        view<View>(id).performClick()
        // nextStartedActivity takes one recorded intent off the shadow's list, or gives null when
        // none was recorded, which becomes the AssertionError naming the view.
        return shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started by ${name(id)}")
    }

    /** Storage and installing were allowed on an earlier run. */
    private fun updateAllowed() {
        // Both grants and the install flag are set before startMain, so the app sees them as
        // already given when it first checks.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
    }

    /**
     * getLatestDialog can return a dialog that has since been dismissed, and takeIf turns that
     * into null, so a closed dialog counts as no dialog.
     */
    private fun updateDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * getIdentifier gives 0 for a name that is not a resource id in the app's package.
     */
    private fun Dialog.text(name: String) =
        findViewById<TextView>(app.resources.getIdentifier(name, "id", app.packageName))

    @Test
    fun settingsOpenAccountCancellingAndPermissions() {
        agreed()
        signedIn("13760000011")
        // Only the camera is granted, so the two checkboxes below show one granted state and one
        // not granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The device's settings app with its app details screen.
        val details = ComponentName("com.android.settings", "com.android.settings.InstalledAppDetails")
        // Registers an activity whose filter matches ACTION_APPLICATION_DETAILS_SETTINGS with the
        // default category and a package: URI, so the package manager can resolve the intent
        // checked at the end.
        shadowOf(app.packageManager).addActivityIfNotPresent(details)
        shadowOf(app.packageManager).addIntentFilterForActivity(details, IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package") })
        startMain(R.id.navigation_home)
        host.click(R.id.navigation_user)
        host.click(R.id.layout_setting)
        host.waitFor("settings") { host.top is SystemSettingActivity }
        host.click(R.id.layout_cancel_account)
        host.waitFor("account cancelling") { host.top is CancelAccountActivity }
        val page = tapToOtherApp(R.id.text_cancel_agreement)
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(app.getString(R.string.cancel_account_url), page.dataString)
        // Going back from the other app's page returns to the settings activity, not to the
        // cancelling screen.
        host.back()
        host.waitFor("settings") { host.top is SystemSettingActivity }
        host.click(R.id.layout_authority_management)
        host.waitFor("permissions") { host.top is AuthorityManagement }
        val camera = view<QCheckBox>(R.id.cb_camera_authority)
        val phone = view<QCheckBox>(R.id.cb_dev_authority)
        assertTrue(camera.isChecked)
        assertEquals("已授权", camera.text.toString())
        assertFalse(phone.isChecked)
        assertEquals("权限管理", phone.text.toString())
        val settings = tapToOtherApp(R.id.layout_location_authority)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun newerReleaseOffersTheUpdate() {
        agreed()
        updateAllowed()
        startMain(R.id.navigation_login)
        host.waitFor("update dialog") { updateDialog() != null }
        val dialog = updateDialog()!!
        assertEquals("发现新版本v1.0.2899", dialog.text("tv_update_title").text.toString())
        dialog.text("btn_update_cancel").performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun sameReleaseOffersNothing() {
        agreed()
        release("version", "1.0.2898")
        updateAllowed()
        startMain(R.id.navigation_login)
        // Gives startup time to show any dialog before the test asserts that none is showing.
        host.run(1500)
        assertNull(updateDialog())
    }

    @Test
    fun versionComparison() {
        // compareVersions(a, b) is true only when a is strictly newer: in the first case 2899
        // against 2898 in the third part gives true, and equal strings give false.
        assertTrue(VerUtil.compareVersions("1.0.2899", "1.0.2898"))
        assertFalse(VerUtil.compareVersions("1.0.2898", "1.0.2898"))
        // Trailing zero parts name the same version; any other extra part is newer.
        assertFalse(VerUtil.compareVersions("1.0.2898.0", "1.0.2898"))
        assertTrue(VerUtil.compareVersions("1.0.2898.1", "1.0.2898"))
        // With "1" against "1.5", the missing second part counts as lower than 5, so the longer
        // version is newer.
        assertTrue(VerUtil.compareVersions("1.5", "1"))
        assertFalse(VerUtil.compareVersions("1.0.2898", "1.0.2898.1"))
    }
}
