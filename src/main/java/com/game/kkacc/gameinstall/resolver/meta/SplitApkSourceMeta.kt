package com.game.kkacc.gameinstall.resolver.meta

import com.game.kkacc.gameinstall.resolver.appmeta.AppMeta

/** One apk of a split set: its path in the zip (or its uri), size in bytes (-1 if unknown) and meta. */
class SplitPart(private val localPath: String, val size: Long, val meta: AppMeta) {
    var recommended = true

    /** Qualifier of a config split ("arm64_v8a" for "config.arm64_v8a"), null for base and feature splits. */
    val config: String? = meta.splitName?.substringAfter("config.", "")?.ifEmpty { null }

    fun isRecommended() = recommended

    fun localPath() = localPath
}

/** The apks of one source, base included; appMeta is the base apk's. */
class SplitApkSourceMeta(val appMeta: AppMeta, val splits: MutableList<SplitPart>) {
    fun flatSplits(): List<SplitPart> = splits
}

fun interface SplitApkSourceMetaPostprocessor {
    fun process(meta: SplitApkSourceMeta)
}
