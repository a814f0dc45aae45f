package com.game.kkacc.gameinstall

import android.content.Context
import android.os.Build
import androidx.core.os.ConfigurationCompat
import com.game.kkacc.gameinstall.resolver.meta.SplitApkSourceMeta
import com.game.kkacc.gameinstall.resolver.meta.SplitApkSourceMetaPostprocessor
import com.safframework.log.L

/**
 * Marks the config splits this device needs: the ABI split of its most preferred supported ABI,
 * the density split nearest at or above its density, and the language splits of its locales.
 * Base, feature and other config splits stay recommended.
 */
class DeviceInfoAwarePostprocessor(private val context: Context) : SplitApkSourceMetaPostprocessor {

    override fun process(meta: SplitApkSourceMeta) {
        val configs = meta.splits.mapNotNull { it.config }
        val abi = Build.SUPPORTED_ABIS.map { it.replace('-', '_') }.firstOrNull { it in configs }
        val dpi = context.resources.displayMetrics.densityDpi
        val present = DENSITIES.filter { it.first in configs }
        val density = (present.firstOrNull { it.second >= dpi } ?: present.lastOrNull())?.first
        val locales = ConfigurationCompat.getLocales(context.resources.configuration)
        val languages = (0 until locales.size()).mapNotNull { locales.get(it)?.language }
        for (split in meta.splits) {
            val config = split.config ?: continue
            split.recommended = when {
                config in ABIS -> config == abi
                DENSITIES.any { it.first == config } -> config == density
                LANGUAGE.matches(config) -> config.substringBefore('_') in languages
                else -> true
            }
        }
    }

    private companion object {
        val ABIS = listOf("armeabi", "armeabi_v7a", "arm64_v8a", "x86", "x86_64", "mips", "mips64")
        val DENSITIES = listOf("ldpi" to 120, "mdpi" to 160, "tvdpi" to 213, "hdpi" to 240,
            "xhdpi" to 320, "xxhdpi" to 480, "xxxhdpi" to 640)
        val LANGUAGE = Regex("[a-z]{2,3}(_[A-Za-z0-9]+)?")
    }
}

/** Warns when the apks together need more room than the data partition has free. */
class HugeAppWarningPostprocessor(private val context: Context) : SplitApkSourceMetaPostprocessor {

    override fun process(meta: SplitApkSourceMeta) {
        val total = meta.splits.sumOf { maxOf(it.size, 0L) }
        val free = context.filesDir.usableSpace
        if (total > free) L.w("gameinstall", "${meta.appMeta.packageName} needs $total bytes, $free free")
    }
}

/** Base first, then feature splits, then config splits; each group by name. */
class SortPostprocessor : SplitApkSourceMetaPostprocessor {

    override fun process(meta: SplitApkSourceMeta) {
        meta.splits.sortWith(compareBy({
            when {
                it.meta.splitName == null -> 0
                it.config == null -> 1
                else -> 2
            }
        }, { it.meta.splitName ?: "" }))
    }
}
