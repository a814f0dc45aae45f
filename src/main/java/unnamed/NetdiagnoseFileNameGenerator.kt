/*
 * Names each log file from the prefix and the day of the entry's timestamp, and reports every name
 * back into LogManager.logFile.
 */
package unnamed

import com.safframework.log.printer.file.name.FileNameGenerator
import java.text.SimpleDateFormat

class NetdiagnoseFileNameGenerator(var appName: String) : FileNameGenerator {

    override fun isFileNameChangeable(): Boolean {
        return true
    }

    override fun generateFileName(logLevel: Int, tag: String, timestamp: Long, lastFileName: String): String {
        // A new formatter per call, using the default time zone, gives one file per calendar day.
        val fileName = "$appName-" + SimpleDateFormat("yyyyMMdd").format(timestamp) + ".txt";
        LogManager.logFile =LogManager.logFolder + "/" +fileName
        return fileName;
    }

}
