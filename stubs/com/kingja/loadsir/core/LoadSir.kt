// Stand-in for LoadSir: the global set of page states and the registration of content views.
package com.kingja.loadsir.core

import android.view.View
import com.kingja.loadsir.callback.Callback

class LoadSir private constructor(
    private val callbacks: Map<Class<out Callback>, Callback>,
    private val defaultCallback: Class<out Callback>?
) {
    /** Wraps [target] in a container that switches between it and the state views. */
    fun register(target: View): LoadService<Any> = LoadService(target, callbacks, defaultCallback)

    class Builder internal constructor() {
        private val callbacks = LinkedHashMap<Class<out Callback>, Callback>()
        private var defaultCallback: Class<out Callback>? = null

        fun addCallback(callback: Callback) = apply { callbacks[callback.javaClass] = callback }

        fun setDefaultCallback(callback: Class<out Callback>) = apply { defaultCallback = callback }

        /** Makes this set the one getDefault() hands out. */
        fun commit() {
            default = LoadSir(LinkedHashMap(callbacks), defaultCallback)
        }
    }

    companion object {
        private var default = LoadSir(emptyMap(), null)

        @JvmStatic
        fun getDefault(): LoadSir = default

        @JvmStatic
        fun beginBuilder(): Builder = Builder()
    }
}
