package com.game.kkacc.gameinstall.resolver.urimess

import android.net.Uri
import java.io.InputStream

/** Opens the uris handed to the installer. */
interface UriHost {
    fun openInputStream(uri: Uri): InputStream

    /** Size in bytes, -1 if unknown. */
    fun getFileSize(uri: Uri): Long
}
