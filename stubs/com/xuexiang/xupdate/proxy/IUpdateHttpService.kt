// Stand-in for XUpdate's IUpdateHttpService: the app-supplied network layer for checks and downloads.
package com.xuexiang.xupdate.proxy

import java.io.File

interface IUpdateHttpService {
    fun asyncGet(url: String, params: Map<String, Any>, callBack: Callback)

    fun asyncPost(url: String, params: Map<String, Any>, callBack: Callback)

    fun download(url: String, path: String, fileName: String, callback: DownloadCallback)

    fun cancelDownload(url: String)

    interface Callback {
        fun onSuccess(result: String)

        fun onError(error: Throwable?)
    }

    interface DownloadCallback {
        fun onStart()

        /** [progress] runs from 0 to 1. */
        fun onProgress(progress: Float, total: Long)

        fun onSuccess(file: File?)

        fun onError(error: Throwable?)
    }
}
