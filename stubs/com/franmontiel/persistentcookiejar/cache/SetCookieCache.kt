// Stand-in for PersistentCookieJar's SetCookieCache: in-memory cookies, a newer cookie replacing one of the same identity.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache {
    private val cookies = LinkedHashMap<String, Cookie>()

    internal fun addAll(newCookies: Collection<Cookie>) {
        newCookies.forEach { cookies[identity(it)] = it }
    }

    internal fun removeAll(old: Collection<Cookie>) {
        old.forEach { cookies.remove(identity(it)) }
    }

    internal fun all(): List<Cookie> = cookies.values.toList()

    internal companion object {
        fun identity(c: Cookie) = "${c.name}|${c.domain}|${c.path}|${c.secure}|${c.hostOnly}"
    }
}
