// Stand-in for okhttputils' FileCallBack: saves the response body to a file and reports progress.
package com.zhy.http.okhttp.callback

import android.os.Handler
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

abstract class FileCallBack(private val destFileDir: String, private val destFileName: String) {

    open fun onBefore(request: Request?, id: Int) {}

    /** [progress] runs from 0 to 1; [total] is the body length, -1 when unknown. */
    abstract fun inProgress(progress: Float, total: Long, id: Int)

    abstract fun onResponse(response: File?, id: Int)

    abstract fun onError(call: Call?, e: Exception?, id: Int)

    /** Writes the body on the calling (network) thread, posting progress to [main] at each new percent. */
    internal fun saveFile(response: Response, main: Handler, id: Int): File {
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${response.request.url}")
        val body = response.body ?: throw IOException("Empty body for ${response.request.url}")
        val total = body.contentLength()
        val file = File(destFileDir, destFileName)
        file.parentFile?.mkdirs()
        var done = 0L
        var lastPercent = -1
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    done += n
                    val progress = if (total > 0) done.toFloat() / total else 0f
                    val percent = (progress * 100).toInt()
                    if (percent != lastPercent) {
                        lastPercent = percent
                        main.post { inProgress(progress, total, id) }
                    }
                }
            }
        }
        return file
    }
}
