package com.game.kkacc.gameinstall.resolver.urimess.impl

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.game.kkacc.gameinstall.resolver.urimess.UriHost
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/** file:// uris are read directly, others through the ContentResolver. */
class AndroidUriHost(private val context: Context) : UriHost {

    override fun openInputStream(uri: Uri): InputStream =
        if (uri.scheme == ContentResolver.SCHEME_FILE) FileInputStream(uri.path!!)
        else context.contentResolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())

    /**
     * When the ContentResolver gives no descriptor, the size is -1. Otherwise use closes the
     * descriptor after its length is read.
     */
    override fun getFileSize(uri: Uri): Long =
        if (uri.scheme == ContentResolver.SCHEME_FILE) File(uri.path!!).length()
        else context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1
}
