package com.game.kkacc.gamedownload.taskbean

/**
 * The lower-case constant names are exactly what name() returns and what valueOf() accepts.
 */
enum class DownloadStatus {
    /**
     * the download is start
     */
    start,
    /**
     * the download is end
     */
    end,
    /**
     * the download is running
     */
    progress
}
