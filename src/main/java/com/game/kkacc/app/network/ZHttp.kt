package com.game.kkacc.app.network

import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * A small synchronous HTTP client for the backend calls made outside Retrofit:
 * ZHttp.get(url).addParam(k, v).header(k, v).sync().bodyString. sync() blocks; a request that
 * fails gets code -1 and no body, which its callers read as a failed reply.
 */
object ZHttp {

    // Built like BaseNetworkApi's client, so the same host swap applies.
    private val client: OkHttpClient by lazy {
        RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    fun get(url: String) = ZRequest(url)

    class ZRequest(private val url: String) {
        private val params = LinkedHashMap<String, String>()
        private val headers = LinkedHashMap<String, String>()

        fun addParam(key: String, value: String) = apply { params[key] = value }

        fun header(key: String, value: String) = apply { headers[key] = value }

        fun sync(): ZResponse {
            val httpUrl = url.toHttpUrl().newBuilder().apply {
                params.forEach { (k, v) -> addQueryParameter(k, v) }
            }.build()
            val request = Request.Builder().url(httpUrl).apply {
                headers.forEach { (k, v) -> header(k, v) }
            }.build()
            return runCatching {
                client.newCall(request).execute().use { ZResponse(it.code, it.body?.string()) }
            }.getOrElse { ZResponse(-1, null) }
        }
    }

    class ZResponse(val code: Int, val bodyString: String?)
}
