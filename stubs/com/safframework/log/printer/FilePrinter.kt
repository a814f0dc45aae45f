// Stand-in for SAF log's FilePrinter: appends log lines to a file in the folder, named by the generator.
package com.safframework.log.printer

import android.util.Log
import com.safframework.log.LogLevel
import com.safframework.log.printer.file.clean.FileLastModifiedCleanStrategy
import com.safframework.log.printer.file.name.FileNameGenerator
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FilePrinter internal constructor(
    private val folderPath: String,
    private val fileNameGenerator: FileNameGenerator,
    private val cleanStrategy: FileLastModifiedCleanStrategy?
) {
    private var fileName: String? = null
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    @Synchronized
    internal fun print(level: LogLevel, tag: String, msg: String, header: String?) {
        val now = System.currentTimeMillis()
        val last = fileName
        val name = if (last == null || fileNameGenerator.isFileNameChangeable()) {
            fileNameGenerator.generateFileName(level.priority, tag, now, last ?: "")
        } else {
            last
        }
        val folder = File(folderPath)
        if (name != last) {
            fileName = name
            folder.mkdirs()
            // Old logs are cleaned whenever a new file is taken into use.
            cleanStrategy?.let { strategy ->
                folder.listFiles()?.filter { it.isFile && it.name != name && strategy.shouldClean(it) }
                    ?.forEach { it.delete() }
            }
        }
        val file = File(folder, name)
        try {
            val isNew = file.length() == 0L
            FileWriter(file, true).use { writer ->
                if (isNew && header != null) writer.write(header + "\n")
                writer.write("${timeFormat.format(Date(now))} ${level.name[0]}/$tag: $msg\n")
            }
        } catch (e: IOException) {
            // A log line that can't be written must not break the caller.
            Log.w("FilePrinter", "cannot write ${file.path}", e)
        }
    }
}
