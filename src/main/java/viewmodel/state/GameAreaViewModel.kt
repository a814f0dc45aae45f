/*
 * Holds the area chosen for the current game in memory and saves it per game id in the MMKV store
 * named game_area, where getGameArea can read it back.
 */
package viewmodel.state

import android.annotation.SuppressLint

import com.tencent.mmkv.MMKV

import model.bean.AreaInfo
import model.bean.AttachGameInfo

/**
 * 单游戏区服数据
 */
class GameAreaViewModel : BaseViewModel() {
    var currentAreaInfo : AreaInfo? = null
    var currentGameInfo : AttachGameInfo? = null
    // 保存单游戏的当前区服
    @SuppressLint("UseMMKV")
    private fun saveGameArea(id: String?, area: String?) {
        MMKV.mmkvWithID("game_area").encode(id,area)
    }
    @SuppressLint("UseMMKV")
    fun getGameArea(id : String, def: String):String? {
        return MMKV.mmkvWithID("game_area").getString(id,def)
    }

    fun setGameArea(areaInfo: AreaInfo) {
        // The area is stored under currentGameInfo's id, so currentGameInfo must be set before
        // this call.
        saveGameArea(currentGameInfo?.id, areaInfo.area)
        currentAreaInfo = areaInfo
    }

    fun clearAreaInfo() {
        currentAreaInfo = null
        currentGameInfo = null
    }
}
