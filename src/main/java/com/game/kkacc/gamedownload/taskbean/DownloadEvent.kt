/*
 * Bundles a task's status with its progress, start or end event; the event fields are nullable,
 * while task is always given.
 */
package com.game.kkacc.gamedownload.taskbean

import com.game.kkacc.gamedownload.eventbus.TaskEndEvent
import com.game.kkacc.gamedownload.eventbus.TaskProgressEvent
import com.game.kkacc.gamedownload.eventbus.TaskStartEvent
import com.liulishuo.okdownload.DownloadTask

data class DownloadEvent(val status: DownloadStatus, val progress: TaskProgressEvent?,
        val start: TaskStartEvent?, val end: TaskEndEvent?, val task: DownloadTask)
