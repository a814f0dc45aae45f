/*
 * Wraps a single okdownload task to mark the start of its download.
 */
package com.game.kkacc.gamedownload.eventbus

import com.liulishuo.okdownload.DownloadTask

data class TaskStartEvent(val task: DownloadTask)
