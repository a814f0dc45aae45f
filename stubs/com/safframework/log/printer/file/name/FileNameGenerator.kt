// Stand-in for SAF log's FileNameGenerator: names the file a FilePrinter writes to.
package com.safframework.log.printer.file.name

interface FileNameGenerator {
    /** When false the first generated name is kept for the printer's lifetime. */
    fun isFileNameChangeable(): Boolean

    fun generateFileName(logLevel: Int, tag: String, timestamp: Long, lastFileName: String): String
}
