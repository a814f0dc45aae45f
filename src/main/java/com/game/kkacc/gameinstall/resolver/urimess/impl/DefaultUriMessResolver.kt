package com.game.kkacc.gameinstall.resolver.urimess.impl

import android.content.Context
import android.net.Uri
import com.game.kkacc.gameinstall.resolver.meta.impl.DefaultSplitApkSourceMetaResolver
import com.game.kkacc.gameinstall.resolver.urimess.SourceType
import com.game.kkacc.gameinstall.resolver.urimess.UriHost
import com.game.kkacc.gameinstall.resolver.urimess.UriMessResolutionResult
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * Sorts the given uris into sources: each archive of apks is one ZIP result, all single apks
 * together one APK_FILES result; each result carries the meta of its apks.
 */
class DefaultUriMessResolver(context: Context, private val metaResolver: DefaultSplitApkSourceMetaResolver) {

    fun resolve(uris: List<Uri>, host: UriHost): List<UriMessResolutionResult> {
        val results = ArrayList<UriMessResolutionResult>()
        val apks = ArrayList<Uri>()
        for (uri in uris) {
            try {
                if (typeOf(uri, host) == SourceType.APK_FILES) apks.add(uri)
                else results.add(resolveSource(SourceType.ZIP, listOf(uri), host))
            } catch (e: Exception) {
                results.add(UriMessResolutionResult(null, listOf(uri), null))
            }
        }
        if (apks.isNotEmpty()) results.add(resolveSource(SourceType.APK_FILES, apks, host))
        return results
    }

    private fun resolveSource(type: SourceType, uris: List<Uri>, host: UriHost) = try {
        UriMessResolutionResult(type, uris, metaResolver.resolve(type, uris, host))
    } catch (e: Exception) {
        UriMessResolutionResult(type, uris, null)
    }

    /** An apk has AndroidManifest.xml at its root, an archive of apks has .apk entries. */
    private fun typeOf(uri: Uri, host: UriHost): SourceType {
        ZipInputStream(host.openInputStream(uri)).use { zip ->
            while (true) {
                val name = zip.nextEntry?.name ?: break
                if (name == "AndroidManifest.xml") return SourceType.APK_FILES
                if (name.endsWith(".apk", true)) return SourceType.ZIP
            }
        }
        throw IOException("$uri is neither an apk nor an archive of apks")
    }
}
