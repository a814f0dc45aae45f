/*
 * Pairs a download task with its downloaded byte offset and total length.
 */
package com.game.kkacc.gamedownload.eventbus

import com.liulishuo.okdownload.DownloadTask

data class TaskProgressEvent(val task: DownloadTask,
                             val currentOffset: Long, val totalLength: Long)
