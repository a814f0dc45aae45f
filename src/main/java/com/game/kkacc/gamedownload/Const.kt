package com.game.kkacc.gamedownload

/**
 * Table and column names of the download task database (TaskDatabaseHelper).
 */
object Const {
    const val DBNAME = "download_task.db"
    const val DBVERSION = 1
    const val TABLENAME = "download_task"
    const val NAME = "name"
    const val URL = "url"
    const val TASKTAG = "task_tag"
    const val THUMBNAIL = "thumbnail"
    const val ISCOMPLETED = "is_completed"
    const val CURRENTOFFSET = "current_offset"
    const val TOTALLENGTH = "total_length"
}
