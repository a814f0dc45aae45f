// Stands in for SAF's AndroidLoggingInterceptor: logs each OkHttp request and response through L.
package com.safframework.http.interceptor

import com.safframework.log.L
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okio.Buffer

object AndroidLoggingInterceptor {
    private const val TAG = "OkHttp"
    private const val MAX_BODY = 64L * 1024

    /** With isDebug false the interceptor passes everything on without logging. */
    @JvmStatic
    fun build(isDebug: Boolean): Interceptor = Interceptor { chain ->
        val request = chain.request()
        if (!isDebug) return@Interceptor chain.proceed(request)

        val req = StringBuilder("--> ${request.method} ${request.url}\n")
        appendHeaders(req, request.headers)
        request.body?.let { body ->
            if (isText(body.contentType()) && !body.isOneShot() && !body.isDuplex()) {
                val buffer = Buffer()
                body.writeTo(buffer)
                req.append(buffer.readUtf8(minOf(buffer.size, MAX_BODY))).append('\n')
            } else {
                req.append("(${body.contentLength()}-byte body)\n")
            }
        }
        L.i(TAG, req.toString())

        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            L.e(TAG, "<-- HTTP FAILED ${request.url}: $e")
            throw e
        }
        val tookMs = (System.nanoTime() - start) / 1_000_000
        val resp = StringBuilder("<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)\n")
        appendHeaders(resp, response.headers)
        val body = response.body
        if (body != null && isText(body.contentType())) {
            resp.append(response.peekBody(MAX_BODY).string()).append('\n')
        }
        L.i(TAG, resp.toString())
        response
    }

    private fun appendHeaders(sb: StringBuilder, headers: Headers) {
        for (i in 0 until headers.size) sb.append(headers.name(i)).append(": ").append(headers.value(i)).append('\n')
    }

    private fun isText(type: MediaType?): Boolean = type != null &&
        (type.type == "text" || type.subtype.contains("json") || type.subtype.contains("xml") ||
            type.subtype == "x-www-form-urlencoded")
}
