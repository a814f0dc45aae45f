// Stand-in for the number-auth result (code, message, token) and its JSON form.
package com.mobile.auth.gatewayauth.model

import com.google.gson.Gson

class TokenRet(val code: String?, val msg: String?, val token: String? = null) {
    internal fun toJsonString(): String = Gson().toJson(this)

    companion object {
        @JvmStatic
        fun fromJson(json: String): TokenRet = Gson().fromJson(json, TokenRet::class.java)
    }
}
