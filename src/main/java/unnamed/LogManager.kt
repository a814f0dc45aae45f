/*
 * Forwards the HTTP interceptor's LogProxy calls to L and, in initLog, configures L's header, Gson
 * converter and level, then attaches a file printer. The printer is built lazily from app_context,
 * so app_context must be assigned before filePrinter is first read, which initLog does ahead of
 * L.addPrinter.
 */
package unnamed

import android.content.Context
import android.os.Environment
import cn.netdiscovery.http.interceptor.log.LogProxy
import com.safframework.log.L
import com.safframework.log.LogLevel
import com.safframework.log.configL
import com.safframework.log.converter.gson.GsonConverter
import com.safframework.log.printer.FilePrinter
import com.safframework.log.printer.file.FileBuilder
import com.safframework.log.printer.file.clean.FileLastModifiedCleanStrategy

object LogManager : LogProxy{
    const val PREFIX_APP = "kkacclog"
    /**
     * 1000*60*60*24*7 = 604,800,000 ms, which fits in Int before the widening to Long.
     */
    const val SEVEN_DAYS = (1000 * 60 * 60 * 24 * 7).toLong()

    private val cleanStrategy = FileLastModifiedCleanStrategy(SEVEN_DAYS)
    var logFolder : String? = ""
    var logFile : String? = ""
    lateinit var app_context: Context

    private val filePrinter: FilePrinter by lazy (){
        var filespath : String? = app_context.filesDir.path
        // logFolder starts as internal storage and is overwritten below when external storage
        // qualifies, so the file name generator builds logFile from whichever folder the printer
        // uses.
        logFolder = filespath
        // Prefer the external files dir when external storage is usable
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()){

            filespath = app_context.getExternalFilesDir(null)?.absolutePath

            logFolder =app_context.getExternalFilesDir(null)?.absolutePath
        }
        FileBuilder().folderPath("${filespath!!}/").
                fileNameGenerator(NetdiagnoseFileNameGenerator(PREFIX_APP)).
                cleanStrategy(cleanStrategy).
                build()
    }

    @JvmStatic
    fun initLog(app: Context,applogLevel: LogLevel = LogLevel.DEBUG) {
        configL {
            app_context = app
            // The header carries the installed package's versionName.
            setHeader("App Version "+ app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName)
            setConverter(GsonConverter())
             setLogLevel(applogLevel)
        }
        L.addPrinter(filePrinter)
    }

    @JvmStatic
    fun setLogLevel(applogLevel: LogLevel) = L.setLogLevel(applogLevel)

    /**
     * Each override forwards tag and message unchanged to L at the matching level.
     */
    override fun d(tag: String, msg: String) {
        L.d(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        L.e(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        L.i(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        L.w(tag, msg)
    }
}
