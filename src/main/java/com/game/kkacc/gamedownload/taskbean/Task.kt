package com.game.kkacc.gamedownload.taskbean

/**
 * A download known to DownloadTaskManager: name is the game's package name and the file's base
 * name; currentOffset of totalLength bytes are on disk.
 */
class Task(val name: String, val url: String, val thumbnail: String) {
    var currentOffset: Long = 0
    var totalLength: Long = 0
}
