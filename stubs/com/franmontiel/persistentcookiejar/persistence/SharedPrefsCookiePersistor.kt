// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor: cookies stored as Set-Cookie strings in SharedPreferences.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Stores each cookie as its URL plus its Set-Cookie text, whereas the library stores a hex-encoded
 * serialized cookie.
 */
class SharedPrefsCookiePersistor(context: Context) {
    private val prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    /** Each value is "<url the cookie belongs to> <Set-Cookie string>". */
    internal fun loadAll(): List<Cookie> = prefs.all.values.mapNotNull { value ->
        val text = value as? String ?: return@mapNotNull null
        val url = text.substringBefore(' ').toHttpUrlOrNull() ?: return@mapNotNull null
        Cookie.parse(url, text.substringAfter(' '))
    }

    internal fun saveAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach {
            val url = "${if (it.secure) "https" else "http"}://${it.domain}${it.path}"
            editor.putString(SetCookieCache.identity(it), "$url $it")
        }
        editor.apply()
    }

    internal fun removeAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach { editor.remove(SetCookieCache.identity(it)) }
        editor.apply()
    }
}
