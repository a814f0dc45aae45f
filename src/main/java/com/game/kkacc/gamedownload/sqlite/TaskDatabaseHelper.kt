/*
 * Defines the SQLite schema for saved download tasks and creates its single table when the
 * database is first created.
 */
package com.game.kkacc.gamedownload.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.game.kkacc.gamedownload.Const

class TaskDatabaseHelper(
        val context: Context,
        name: String,
        version: Int
) :
    SQLiteOpenHelper(context, name, null, version) {

    /**
     * Each row holds one task's name, URL, tag, thumbnail, completion flag and byte offsets, keyed
     * by an autoincrement id.
     */
    private val createTask =
        "create table " + Const.TABLENAME + " ( " + "id integer primary key autoincrement, " +
                Const.NAME + " text, " +
                Const.URL + " text, " +
                Const.TASKTAG + " text, " +
                Const.THUMBNAIL + " text, " +
                Const.ISCOMPLETED + " Int, " +
                Const.CURRENTOFFSET + " Long, " +
                Const.TOTALLENGTH + " Long " + ")"

    override fun onCreate(db: SQLiteDatabase?) {
        // The !! throws if the platform passes a null database.
        db!!.execSQL(createTask)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }

}
