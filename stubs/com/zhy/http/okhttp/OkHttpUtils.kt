// Stand-in for okhttputils: GET requests run on OkHttp, results handed to the callback on the main thread.
package com.zhy.http.okhttp

import android.os.Handler
import android.os.Looper
import com.zhy.http.okhttp.callback.FileCallBack
import java.io.IOException
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class OkHttpUtils private constructor() {
    internal val client = OkHttpClient()

    /** Named only by the app's XUpdate service, which nothing runs; no call is cancelled. */
    fun cancelTag(tag: Any) {}

    companion object {
        private val shared by lazy { OkHttpUtils() }

        @JvmStatic
        fun getInstance(): OkHttpUtils = shared

        @JvmStatic
        fun get(): GetBuilder = GetBuilder()
    }
}

class GetBuilder internal constructor() {
    private var url = ""
    private var tag: Any? = null

    fun url(url: String) = apply { this.url = url }

    fun tag(tag: Any?) = apply { this.tag = tag }

    fun build() = RequestCall(Request.Builder().url(url).tag(tag).build())
}

class RequestCall internal constructor(private val request: Request) {
    private val id = 0

    fun execute(callback: FileCallBack) {
        val main = Handler(Looper.getMainLooper())
        main.post { callback.onBefore(request, id) }
        OkHttpUtils.getInstance().client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.onError(call, e, id) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // Unlike okhttputils, which reports a non-successful status code through
                    // onError, this stub saves the body of any response as the file, and it never
                    // calls onAfter.
                    val file = response.use { callback.saveFile(it, main, id) }
                    main.post { callback.onResponse(file, id) }
                } catch (e: Exception) {
                    main.post { callback.onError(call, e, id) }
                }
            }
        })
    }
}
