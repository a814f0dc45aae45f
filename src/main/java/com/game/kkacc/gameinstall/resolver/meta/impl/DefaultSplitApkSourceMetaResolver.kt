/*
 * Builds the SplitApkSourceMeta of one install source by opening every apk in it and reading that
 * apk's manifest. A ZIP source is read from its first uri; any other type treats each uri as a
 * separate apk. Postprocessors run in the order they were added, after all parts are read, and may
 * reorder the splits or change their recommended flags.
 */
package com.game.kkacc.gameinstall.resolver.meta.impl

import android.content.Context
import android.net.Uri
import com.game.kkacc.gameinstall.resolver.appmeta.AppMeta
import com.game.kkacc.gameinstall.resolver.appmeta.DefaultAppMetaExtractor
import com.game.kkacc.gameinstall.resolver.meta.SplitApkSourceMeta
import com.game.kkacc.gameinstall.resolver.meta.SplitApkSourceMetaPostprocessor
import com.game.kkacc.gameinstall.resolver.meta.SplitPart
import com.game.kkacc.gameinstall.resolver.urimess.SourceType
import com.game.kkacc.gameinstall.resolver.urimess.UriHost
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream

/** Reads the meta of every apk of a zip (.apks) or of a set of apk files, then runs the postprocessors. */
class DefaultSplitApkSourceMetaResolver(context: Context, private val extractor: DefaultAppMetaExtractor) {

    private val postprocessors = ArrayList<SplitApkSourceMetaPostprocessor>()

    fun addPostprocessor(postprocessor: SplitApkSourceMetaPostprocessor) {
        postprocessors.add(postprocessor)
    }

    fun resolve(type: SourceType, uris: List<Uri>, host: UriHost): SplitApkSourceMeta {
        val parts = ArrayList<SplitPart>()
        if (type == SourceType.ZIP) {
            // Only uris[0] is read for a zip; an empty list throws IndexOutOfBoundsException.
            ZipInputStream(host.openInputStream(uris[0])).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    if (entry.isDirectory || !entry.name.endsWith(".apk", true)) continue
                    // readApk leaves the stream open, so the outer zip can move on to its next
                    // entry.
                    val meta = readApk(entry.name, zip)
                    zip.closeEntry()
                    // entry.size can be -1 when the zip does not record it, and that value is kept
                    // as-is.
                    parts.add(SplitPart(entry.name, entry.size, meta))
                }
            }
        } else {
            for (uri in uris) {
                // The uri string is the part's local path, which ApkSourceBuilder's filter later
                // compares against.
                val meta = host.openInputStream(uri).use { readApk(uri.toString(), it) }
                parts.add(SplitPart(uri.toString(), host.getFileSize(uri), meta))
            }
        }
        // The base is the first part without a split name. When every part is a split, the first
        // part is used; with no parts at all, first() throws NoSuchElementException.
        val base = parts.firstOrNull { it.meta.splitName == null } ?: parts.first()
        return SplitApkSourceMeta(base.meta, parts).also { meta -> postprocessors.forEach { it.process(meta) } }
    }

    /** Reads the manifest of the apk in [input]; [input] stays open. */
    private fun readApk(path: String, input: InputStream): AppMeta {
        // Not closed, because closing it would also close the caller's stream.
        val apk = ZipInputStream(input)
        while (true) {
            // Reaching the end of the apk without finding a manifest throws IOException naming the
            // path.
            val entry = apk.nextEntry ?: throw IOException("$path has no AndroidManifest.xml")
            if (entry.name == "AndroidManifest.xml") return extractor.extract(apk.readBytes())
        }
    }
}
