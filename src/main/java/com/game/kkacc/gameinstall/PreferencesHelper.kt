/*
 * Reads installer options from a private preferences file. Nothing here writes them, so each
 * getter returns its default until a value is stored elsewhere. getInstance hands out one instance
 * per process.
 */
package com.game.kkacc.gameinstall

import android.content.Context
import android.content.SharedPreferences

/** Installer settings, kept in the "gameinstall" shared preferences. */
class PreferencesHelper private constructor(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("gameinstall", Context.MODE_PRIVATE)

    fun shouldExtractArchives() = prefs.getBoolean("extract_archives", false)

    /**
     * Defaults to true, unlike the other flags.
     */
    fun shouldUseZipFileApi() = prefs.getBoolean("use_zip_file_api", true)

    fun shouldSignApks() = prefs.getBoolean("sign_apks", false)

    fun getInstaller() = prefs.getInt("installer", INSTALLER_ROOTLESS)

    companion object {
        /** Installs through the PackageInstaller session API. */
        const val INSTALLER_ROOTLESS = 0

        @Volatile
        private var instance: PreferencesHelper? = null

        // Double-checked locking: once instance is set, the volatile read skips the lock.
        fun getInstance(context: Context): PreferencesHelper = instance ?: synchronized(this) {
            instance ?: PreferencesHelper(context.applicationContext ?: context).also { instance = it }
        }
    }
}
