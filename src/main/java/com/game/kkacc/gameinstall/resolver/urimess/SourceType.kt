package com.game.kkacc.gameinstall.resolver.urimess

import android.net.Uri
import com.game.kkacc.gameinstall.resolver.meta.SplitApkSourceMeta

/** ZIP: one archive holding apks (.apks); APK_FILES: separate apk files. */
enum class SourceType { ZIP, APK_FILES }

class UriMessResolutionResult(
    private val sourceType: SourceType?,
    private val uris: List<Uri>,
    private val meta: SplitApkSourceMeta?
) {
    fun isSuccessful() = meta != null

    fun sourceType() = sourceType

    fun uris() = uris

    fun meta() = meta
}
