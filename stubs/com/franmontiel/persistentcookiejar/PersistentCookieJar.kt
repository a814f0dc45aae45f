// Stand-in for PersistentCookieJar: an OkHttp CookieJar kept in memory and persisted in SharedPreferences.
package com.franmontiel.persistentcookiejar

import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class PersistentCookieJar(
    private val cache: SetCookieCache,
    private val persistor: SharedPrefsCookiePersistor
) : CookieJar {

    init {
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        // Session cookies live in memory only; a newer session cookie replaces a stored one.
        val (kept, dropped) = cookies.partition { it.persistent && !isExpired(it) }
        persistor.saveAll(kept)
        persistor.removeAll(dropped)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val expired = cache.all().filter { isExpired(it) }
        cache.removeAll(expired)
        persistor.removeAll(expired)
        return cache.all().filter { it.matches(url) }
    }

    private fun isExpired(cookie: Cookie) = cookie.expiresAt < System.currentTimeMillis()
}
