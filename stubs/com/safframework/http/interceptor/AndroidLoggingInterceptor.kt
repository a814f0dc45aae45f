// Stand-in for SAF's AndroidLoggingInterceptor: logs one line through L for each OkHttp call.
package com.safframework.http.interceptor

import com.safframework.log.L
import okhttp3.Interceptor

object AndroidLoggingInterceptor {
    private const val TAG = "OkHttp"

    /**
     * Logs only the method, URL and status code, while SAF's interceptor can also log headers and
     * bodies.
     */
    @JvmStatic
    fun build(isDebug: Boolean): Interceptor = Interceptor { chain ->
        val request = chain.request()
        if (!isDebug) return@Interceptor chain.proceed(request)
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            L.e(TAG, "${request.method} ${request.url} failed: $e")
            throw e
        }
        L.i(TAG, "${request.method} ${request.url} -> ${response.code}")
        response
    }
}
