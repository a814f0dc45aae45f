/*
 * Wraps android.text.TextUtils.isEmpty, where null and "" both count as empty, to check, reject or
 * normalise optional strings.
 */
package utils

object TextUtils {
    /**
     * Throws RuntimeException for null or "", so the non-null assertion below never fails.
     */
    fun requireNonEmpty(s: String?): String {
        if (android.text.TextUtils.isEmpty(s)) {
            throw RuntimeException("String is empty")
        }
        return s!!
    }

    fun isEmpty(s: String?): Boolean {
        return android.text.TextUtils.isEmpty(s)
    }

    fun getNullIfEmpty(s: String?): String? {
        return if (isEmpty(s)) null else s
    }
}
