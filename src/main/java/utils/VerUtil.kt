/*
 * Builds version names and compares dotted version strings part by part as integers.
 * compareVersions reports whether v1 is strictly newer than v2 and returns false on equality,
 * empty input or any parse failure.
 */
package utils

import com.game.kkacc.BuildConfig
import com.safframework.log.L

object VerUtil {
    /** The version name of a version code: this build's major.minor with the code as its last part. */
    fun getVersionName(versionCode: Int): String =
        BuildConfig.VERSION_NAME.substringBeforeLast('.') + "." + versionCode


    /**
     * Compares parts pairwise as integers and returns at the first difference. With equal part
     * counts, "1.10" vs "1.9" gives true because 10 > 9, while identical strings fall through to
     * false.
     */
    fun compareVersions(v1: String?, v2: String): Boolean {
        try {
            if (v1.isNullOrEmpty() || v2.isEmpty()) {
                return false
            }

            val parts1 = v1.split(".")
            val parts2 = v2.split(".")

            if (parts1.size == parts2.size) {
                for (i in parts1.indices) {
                    if (parts1[i].toInt() > parts2[i].toInt()) {
                        return true
                    } else if (parts1[i].toInt() < parts2[i].toInt()) {
                        return false
                    }
                }
            } else if (parts1.size > parts2.size) {
                // When v1 has more parts and all shared parts match, v1 is newer only if a
                // trailing part is nonzero: "1.2.1" vs "1.2" gives true, "1.2.0" vs "1.2" gives
                // false.
                for (i in parts2.indices) {
                    if (parts1[i].toInt() > parts2[i].toInt()) {
                        return true
                    } else if (parts1[i].toInt() < parts2[i].toInt()) {
                        return false
                    } else {
                        val maxLength = parts1.size
                        if (parts1[i].toInt() == parts2[i].toInt()) {
                            if (i == parts2.size - 1) {
                                for (j in i + 1 until maxLength) {
                                    if (parts1[j].toInt() != 0) {
                                        return true
                                    } else if (j == parts1.size - 1) {
                                        return false
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // When v1 has fewer parts, only v1's parts are compared, so v2's extra parts never
                // make v1 newer: "1.2" vs "1.2.5" matches both parts and returns false.
                for (i in parts1.indices) {
                    if (parts1[i].toInt() > parts2[i].toInt()) {
                        return true
                    } else if (parts1[i].toInt() < parts2[i].toInt()) {
                        return false
                    } else {
                        if (parts1[i].toInt() == parts2[i].toInt() && parts1.size != 1) {
                            if (i == parts1.size - 1) return false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any non-numeric part, e.g. "1.2a", makes toInt throw NumberFormatException; it is
            // logged here and the result reads as false.
            L.e(e)
            return false
        }
        return false
    }
}
