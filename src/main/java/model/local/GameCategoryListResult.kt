package model.local

import model.bean.NetGetGameCategoryList

/**
 * Category list reply handed to the UI; gameCategorySources stays null when the request failed.
 */
class GameCategoryListResult {
    var msg: String = ""
    var gameCategorySources: NetGetGameCategoryList? = null
}
