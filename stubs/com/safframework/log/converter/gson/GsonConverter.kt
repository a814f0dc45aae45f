// Stand-in for SAF log's GsonConverter: turns logged objects into JSON with Gson.
package com.safframework.log.converter.gson

import com.google.gson.Gson

class GsonConverter {
    private val gson = Gson()

    fun toJson(data: Any): String = gson.toJson(data)
}
