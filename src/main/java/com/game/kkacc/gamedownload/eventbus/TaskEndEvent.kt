/*
 * Pairs a finished okdownload task with its end cause and optional exception.
 */
package com.game.kkacc.gamedownload.eventbus

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause

data class TaskEndEvent(val task: DownloadTask, val cause: EndCause, val realCause: Exception?)
