package com.game.kkacc.gameinstall

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.game.kkacc.gameinstall.resolver.urimess.impl.AndroidUriHost
import java.io.File
import java.io.InputStream
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

/** The apks to install; [forEachApk] hands each one's file name, size (-1 if unknown) and content, which it closes itself. */
fun interface ApkSource {
    fun forEachApk(action: (name: String, size: Long, input: InputStream) -> Unit)
}

/** Builds the ApkSource of an archive of apks or of apk files; signing is not supported. */
class ApkSourceBuilder(private val context: Context) {

    private val host = AndroidUriHost(context)
    private var zipUri: Uri? = null
    private var apkUris: List<Uri> = emptyList()
    private var extract = false
    private var zipFileApi = false
    private var localPaths: Set<String>? = null

    fun fromZipContentUri(uri: Uri) = apply { zipUri = uri }

    fun fromApkContentUris(uris: List<Uri>) = apply { apkUris = uris }

    fun setZipExtractionEnabled(enabled: Boolean) = apply { extract = enabled }

    fun setReadZipViaZipFileEnabled(enabled: Boolean) = apply { zipFileApi = enabled }

    fun setSigningEnabled(enabled: Boolean) = this

    /** Keeps only the apks at these local paths (SplitPart.localPath: zip entry names or apk uris). */
    fun filterApksByLocalPath(paths: Set<String>) = apply { localPaths = paths }

    fun build(): ApkSource {
        val zip = zipUri ?: return ApkSource { action ->
            apkUris.filter { keep(it.toString()) }.forEachIndexed { i, uri ->
                host.openInputStream(uri).use { action("$i.apk", host.getFileSize(uri), it) }
            }
        }
        if (zipFileApi && zip.scheme == ContentResolver.SCHEME_FILE) return ApkSource { action ->
            ZipFile(zip.path!!).use { file ->
                for (entry in file.entries()) {
                    if (entry.isDirectory || !entry.name.endsWith(".apk", true) || !keep(entry.name)) continue
                    file.getInputStream(entry).use { action(fileName(entry.name), entry.size, it) }
                }
            }
        }
        return ApkSource { action ->
            ZipInputStream(host.openInputStream(zip)).use { input ->
                while (true) {
                    val entry = input.nextEntry ?: break
                    if (entry.isDirectory || !entry.name.endsWith(".apk", true) || !keep(entry.name)) continue
                    if (!extract) {
                        action(fileName(entry.name), entry.size, input)
                        continue
                    }
                    // extracted to the cache first, so the size is known
                    val tmp = File.createTempFile("split", ".apk", context.cacheDir)
                    try {
                        tmp.outputStream().use { input.copyTo(it) }
                        tmp.inputStream().use { action(fileName(entry.name), tmp.length(), it) }
                    } finally {
                        tmp.delete()
                    }
                }
            }
        }
    }

    private fun keep(path: String) = localPaths?.contains(path) ?: true

    private fun fileName(entry: String) = entry.replace('/', '_')
}
