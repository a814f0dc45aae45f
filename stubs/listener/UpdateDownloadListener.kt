// Stand-in for UpdateAppUtils' UpdateDownloadListener: progress of the apk download.
package listener

interface UpdateDownloadListener {
    fun onStart()

    /** [progress] in percent. */
    fun onDownload(progress: Int)

    fun onFinish()

    fun onError(e: Throwable)
}
