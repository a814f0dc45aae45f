/*
 * Starts, cancels, restarts and deletes game downloads, and rebuilds them from the database at
 * startup. initManager must run first: it sets parentFile and dbHelper and loads every saved row
 * into the queues. startNewTask, stopTask and restartTask call it themselves; removeTask and
 * removeCompletedTask do not, but they need it to have run. A task is matched across the queues by
 * url, and to its database row by name and url. end is the one place where a task moves from
 * customTaskQueue to downloadedTaskQueue.
 */
package com.game.kkacc.gamedownload

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.game.kkacc.gamedownload.eventbus.TaskEndEvent
import com.game.kkacc.gamedownload.eventbus.TaskProgressEvent
import com.game.kkacc.gamedownload.eventbus.TaskStartEvent
import com.game.kkacc.gamedownload.sqlite.TaskDatabaseHelper
import com.game.kkacc.gamedownload.taskbean.Task
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.OkDownloadProvider
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Game downloads through OkDownload. customTaskQueue holds the unfinished tasks (downloadTaskQueue
 * their OkDownload tasks), downloadedTaskQueue the finished ones; all are kept in the task database.
 * Listener callbacks run on the download thread, so the listener's count follows each write; their events,
 * and taskEnd's queue and database work, are posted to the main thread in the order they come.
 */
object DownloadTaskManager {

    /**
     * Unfinished tasks in the order they were loaded or added; removeTask's index refers to this
     * list, and end finds tasks here by url.
     */
    val customTaskQueue = ArrayList<Task>()
    val downloadTaskQueue = ArrayList<DownloadTask>()
    /**
     * Finished tasks; removeCompletedTask's index refers to this list.
     */
    val downloadedTaskQueue = ArrayList<Task>()
    /**
     * The directory every download is written to. initManager sets it, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var parentFile: File

    /**
     * Non-null once initManager has run, so it also serves as that method's run-once flag.
     */
    private var dbHelper: TaskDatabaseHelper? = null
    private val main = Handler(Looper.getMainLooper())

    /** A listener per enqueue: a cancelled task's block thread, still reading, reports to its own listener, not to the next one's count. */
    private fun listener() = object : DownloadListener1() {
        override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
            main.post { EventBus.getDefault().post(TaskStartEvent(task)) }
        }

        // Retries and connection details are not reported to the UI.
        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {}

        override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {}

        // OkDownload spaces these callbacks at least 300 ms apart, as buildTask sets.
        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
            main.post { EventBus.getDefault().post(TaskProgressEvent(task, currentOffset, totalLength)) }
        }

        // Fires for a cancel or an error as well as for completion; end tells these apart by
        // cause.
        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
            main.post { end(task, cause, realCause) }
        }
    }

    private fun end(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        // A task that removeTask has already taken out finds no item here, so only the end event
        // is posted.
        val item = customTaskQueue.firstOrNull { it.url == task.url }
        if (item != null) {
            // Copies OkDownload's recorded progress, so a cancelled or failed download still saves
            // how far it got.
            task.info?.let {
                item.currentOffset = it.totalOffset
                item.totalLength = it.totalLength
            }
            if (cause == EndCause.COMPLETED) {
                // The file's real length replaces the reported total, and the offset is set equal
                // to it. For example, a 52428800-byte file gives 52428800 for both; if there is no
                // file, the earlier total stays.
                item.totalLength = task.file?.length() ?: item.totalLength
                item.currentOffset = item.totalLength
                customTaskQueue.remove(item)
                downloadTaskQueue.remove(task)
                downloadedTaskQueue.add(item)
            }
            // Every end rewrites the row, whatever its cause; is_completed becomes 1 only for
            // COMPLETED.
            save(item, cause == EndCause.COMPLETED)
        }
        // Posted whether or not a matching item was found.
        EventBus.getDefault().post(TaskEndEvent(task, cause, realCause))
    }

    fun initManager(context: Context) {
        if (dbHelper != null) return
        // Uses the application context when there is one, because the helper and OkDownload keep
        // it for the life of the process.
        val app = context.applicationContext ?: context
        if (OkDownloadProvider.context == null) OkDownloadProvider.context = app
        // Falls back to a folder in internal storage when there is no external files directory.
        parentFile = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(app.filesDir, "download")
        parentFile.mkdirs()
        val helper = TaskDatabaseHelper(app, Const.DBNAME, Const.DBVERSION)
        dbHelper = helper
        // Rows come back ordered by id, so the queues keep the order in which tasks were first
        // added.
        helper.readableDatabase.query(Const.TABLENAME, null, null, null, null, null, "id").use { c ->
            while (c.moveToNext()) {
                val task = Task(c.getString(c.getColumnIndexOrThrow(Const.NAME)),
                    c.getString(c.getColumnIndexOrThrow(Const.URL)),
                    c.getString(c.getColumnIndexOrThrow(Const.THUMBNAIL)) ?: "")
                task.currentOffset = c.getLong(c.getColumnIndexOrThrow(Const.CURRENTOFFSET))
                task.totalLength = c.getLong(c.getColumnIndexOrThrow(Const.TOTALLENGTH))
                // An unfinished row gets a DownloadTask built but not enqueued; it downloads only
                // after restartTask sends it.
                if (c.getInt(c.getColumnIndexOrThrow(Const.ISCOMPLETED)) == 1) {
                    downloadedTaskQueue.add(task)
                } else {
                    customTaskQueue.add(task)
                    downloadTaskQueue.add(buildTask(task))
                }
            }
        }
    }

    fun startNewTask(context: Context, task: Task) {
        initManager(context)
        customTaskQueue.add(task)
        val values = ContentValues().apply {
            put(Const.NAME, task.name)
            put(Const.URL, task.url)
            // task_tag stores the file name that buildTask and delete rebuild from the task.
            put(Const.TASKTAG, fileName(task))
            put(Const.THUMBNAIL, task.thumbnail)
            put(Const.ISCOMPLETED, 0)
            put(Const.CURRENTOFFSET, 0L)
            put(Const.TOTALLENGTH, 0L)
        }
        // Non-null here because initManager ran at the top of this method.
        dbHelper!!.writableDatabase.insert(Const.TABLENAME, null, values)
        val downloadTask = buildTask(task)
        downloadTaskQueue.add(downloadTask)
        downloadTask.enqueue(listener())
    }

    fun stopTask(context: Context, task: Task) {
        initManager(context)
        // Only cancels. The task stays in both queues, and the taskEnd that follows saves its
        // progress.
        downloadTaskQueue.firstOrNull { it.url == task.url }?.cancel()
    }

    fun restartTask(context: Context, task: Task) {
        initManager(context)
        // The old DownloadTask for this url is dropped, and a new one is built with the same
        // directory and file name.
        downloadTaskQueue.removeAll { it.url == task.url }
        buildTask(task).also { downloadTaskQueue.add(it) }.enqueue(listener())
    }

    /** Removes the unfinished task at [index] of customTaskQueue with its file and record. */
    fun removeTask(index: Int) {
        // Throws IndexOutOfBoundsException for an index outside customTaskQueue.
        val task = customTaskQueue.removeAt(index)
        // filter iterates over a copy, so removing from downloadTaskQueue inside the loop does not
        // disturb the iteration.
        downloadTaskQueue.filter { it.url == task.url }.forEach {
            it.cancel()
            // Clears OkDownload's stored breakpoint for this task id along with the cancel.
            OkDownload.with().breakpointStore().remove(it.id)
            downloadTaskQueue.remove(it)
        }
        delete(task)
    }

    /** Removes the finished task at [index] of downloadedTaskQueue with its file and record. */
    fun removeCompletedTask(index: Int) {
        // Throws IndexOutOfBoundsException for an index outside downloadedTaskQueue.
        delete(downloadedTaskQueue.removeAt(index))
    }

    private fun delete(task: Task) {
        File(parentFile, fileName(task)).delete()
        // No-op when initManager has not run, since dbHelper is then null.
        dbHelper?.writableDatabase?.delete(Const.TABLENAME, "${Const.NAME} = ? and ${Const.URL} = ?",
            arrayOf(task.name, task.url))
    }

    /**
     * Writes only the progress columns and the completed flag; name, url, tag and thumbnail are
     * left as inserted.
     */
    private fun save(task: Task, completed: Boolean) {
        val values = ContentValues().apply {
            put(Const.ISCOMPLETED, if (completed) 1 else 0)
            put(Const.CURRENTOFFSET, task.currentOffset)
            put(Const.TOTALLENGTH, task.totalLength)
        }
        dbHelper?.writableDatabase?.update(Const.TABLENAME, values, "${Const.NAME} = ? and ${Const.URL} = ?",
            arrayOf(task.name, task.url))
    }

    /**
     * Callbacks stay on the download thread, which is why listener() posts to main, and the file
     * is not pre-allocated to its full length.
     */
    private fun buildTask(task: Task): DownloadTask =
        DownloadTask.Builder(task.url, parentFile)
            .setFilename(fileName(task))
            .setMinIntervalMillisCallbackProcess(300)
            .setAutoCallbackToUIThread(false)
            .setPreAllocateLength(false)
            .build()

    /** The package name plus the url's extension, as AppDownloadViewModel.installApp looks it up. */
    private fun fileName(task: Task): String {
        // Takes the text after the url's last dot. A url ending "/game.xapk" gives name + ".xapk",
        // while one whose last piece is like "com/dl?id=7" falls back to ".apk".
        val ext = task.url.split(".").last()
        return task.name + "." + if (ext in listOf("apk", "xapk", "apks", "mapk", "obb", "zip")) ext else "apk"
    }
}
