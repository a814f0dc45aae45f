// Stand-in for the shadowsocks settings store: the public store is kept in memory and tells its listeners of each change.
package com.github.shadowsocks.preference

import androidx.preference.PreferenceDataStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

object DataStore {
    val publicStore = Store()

    /**
     * Strings only: other typed calls reach PreferenceDataStore's throwing defaults, unlike the
     * shadowsocks store, which keeps all types.
     */
    class Store : PreferenceDataStore() {
        private val values = ConcurrentHashMap<String, String>()
        private val listeners = CopyOnWriteArraySet<OnPreferenceDataStoreChangeListener>()

        fun registerChangeListener(listener: OnPreferenceDataStoreChangeListener) {
            listeners.add(listener)
        }

        fun unregisterChangeListener(listener: OnPreferenceDataStoreChangeListener) {
            listeners.remove(listener)
        }

        override fun putString(key: String, value: String?) {
            if (value == null) values.remove(key) else values[key] = value
            listeners.forEach { it.onPreferenceDataStoreChanged(this, key) }
        }

        override fun getString(key: String, defValue: String?): String? = values[key] ?: defValue
    }
}
