// Stand-in for SAF log's L (com.safframework.log): logs through android.util.Log and the added file printers.
package com.safframework.log

import android.util.Log
import com.safframework.log.converter.gson.GsonConverter
import com.safframework.log.printer.FilePrinter
import java.util.concurrent.CopyOnWriteArrayList

enum class LogLevel(val priority: Int) {
    DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR)
}

fun configL(init: L.() -> Unit): L = L.apply(init)

object L {
    private const val DEFAULT_TAG = "L"
    private var headerText: String? = null
    private var jsonConverter: GsonConverter? = null
    private var minLevel = LogLevel.DEBUG
    private val printers = CopyOnWriteArrayList<FilePrinter>()

    /** Written at the top of each new log file. */
    fun setHeader(header: String) {
        headerText = header
    }

    /** Turns logged objects (other than strings, numbers and throwables) into JSON. */
    fun setConverter(converter: GsonConverter) {
        jsonConverter = converter
    }

    fun setLogLevel(level: LogLevel) {
        minLevel = level
    }

    fun addPrinter(printer: FilePrinter) {
        printers.add(printer)
    }

    fun d(msg: Any?) = print(LogLevel.DEBUG, null, msg)
    fun d(tag: String?, msg: Any?) = print(LogLevel.DEBUG, tag, msg)
    fun i(msg: Any?) = print(LogLevel.INFO, null, msg)
    fun i(tag: String?, msg: Any?) = print(LogLevel.INFO, tag, msg)
    fun w(msg: Any?) = print(LogLevel.WARN, null, msg)
    fun w(tag: String?, msg: Any?) = print(LogLevel.WARN, tag, msg)
    fun e(msg: Any?) = print(LogLevel.ERROR, null, msg)
    fun e(tag: String?, msg: Any?) = print(LogLevel.ERROR, tag, msg)

    private fun print(level: LogLevel, tag: String?, msg: Any?) {
        if (level < minLevel) return
        val logTag = tag ?: DEFAULT_TAG
        val text = format(msg)
        // Prints the bare text, with none of the border, thread or caller lines that SAF's L puts
        // around each message.
        Log.println(level.priority, logTag, text)
        printers.forEach { it.print(level, logTag, text, headerText) }
    }

    private fun format(msg: Any?): String = when (msg) {
        null -> "null"
        is String -> msg
        is Throwable -> msg.stackTraceToString()
        is Number, is Boolean, is Char -> msg.toString()
        else -> jsonConverter?.let { runCatching { it.toJson(msg) }.getOrNull() } ?: msg.toString()
    }
}
