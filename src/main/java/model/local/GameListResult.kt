package model.local

import model.bean.NetGetGameList

/**
 * Game list reply handed to the UI; gameSources stays null when the request failed.
 */
class GameListResult {
    var msg: String = ""
    var gameSources: NetGetGameList? = null
}
