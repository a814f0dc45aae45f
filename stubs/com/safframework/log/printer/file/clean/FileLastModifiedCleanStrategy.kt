// Stand-in for SAF log's FileLastModifiedCleanStrategy: log files unchanged for longer than maxTimeMillis are removed.
package com.safframework.log.printer.file.clean

import java.io.File

class FileLastModifiedCleanStrategy(private val maxTimeMillis: Long) {

    fun shouldClean(file: File): Boolean = System.currentTimeMillis() - file.lastModified() > maxTimeMillis
}
