/*
 * Keeps the user's own game list and a list of hidden game ids, both stored as JSON in the
 * multi-process MMKV store "games" under "save_game" and "save_hide_game". The hidden ids load at
 * construction, but the game list loads only when initLocalGame is called, and it is trimmed
 * against gameListVM.gameSource when that source is set. addGame and removeGame change the
 * in-memory list, publish it, update the hidden ids and write both keys. selectLocalGame fetches
 * the server list on the IO dispatcher, keeps the saved order using the server's copies, appends
 * newly installed games, drops duplicates and hidden ids, then posts and saves the result.
 */
package viewmodel.state

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.apiService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import model.bean.AttachGameInfo
import model.bean.NetGetGameList

class UserGamesViewModel : BaseViewModel() {

    /**
     * The list inside is mutated in place, so after each change the value is reassigned to the
     * same list to notify observers.
     */
    var localGameSource = MutableLiveData<ArrayList<AttachGameInfo>>()

    var firstLoadUserGame = MutableLiveData(true)

    /**
     * Holds ids the user removed; selectLocalGame filters these out so removed games are not
     * brought back from installed apps, and addGame takes an id out again.
     */
    var hideGame= mutableListOf<String>()

    init {
        // Starts non-null so the !! in addGame holds even before initLocalGame runs.
        localGameSource.value = arrayListOf()
        initHideGame()
    }

    fun addGame(gameInfo: AttachGameInfo) {
        // Existing entries with the same id are dropped so the game appears once, at the front;
        // for example, [B, A] plus A gives [A, B].
        if (localGameSource.value!!.any { it.id == gameInfo.id }) {
            localGameSource.value!!.removeAll { it.id==gameInfo.id }
        }
        localGameSource.value!!.add(0, gameInfo)
        localGameSource.value = localGameSource.value
        // Re-adding a game unhides it; otherwise the next selectLocalGame would filter it out
        // again.
        if (hideGame.any { it==gameInfo.id }) {
            hideGame.remove(gameInfo.id)
        }
        saveGameConfig()
        saveHideGameConfig()
    }

    fun removeGame(gameInfo: AttachGameInfo) {
        localGameSource.value?.remove(gameInfo)
        localGameSource.value = localGameSource.value
        // The id must be non-null; a null id throws here, after the list change is published but
        // before either key is written.
        hideGame.add(gameInfo.id!!)
        saveGameConfig()
        saveHideGameConfig()
    }


    private fun saveHideGameConfig() {
        MMKV.mmkvWithID("games", MMKV.MULTI_PROCESS_MODE)
            .encode("save_hide_game", GsonUtils.toJson(hideGame))
    }


    private fun initHideGame() {
        val gameJson = MMKV.mmkvWithID("games", MMKV.MULTI_PROCESS_MODE)
            .decodeString("save_hide_game", "")
        // When nothing is stored, the default fails the isNotEmpty check and a new empty list is
        // used; otherwise the stored JSON string array is parsed back into a mutable list.
        hideGame = if (gameJson.isNotEmpty()) {
            val listType = object : TypeToken<List<String>>() {}.type
            val hideGames: MutableList<String> = GsonUtils.fromJson(gameJson, listType)
            hideGames
        } else {
            java.util.ArrayList()
        }
    }

    /**
     * Defaults to the current LiveData list; selectLocalGame passes its result explicitly because
     * postValue has not yet updated value at that point.
     */
    private fun saveGameConfig(games: List<AttachGameInfo>? = localGameSource.value) {
        MMKV.mmkvWithID("games", MMKV.MULTI_PROCESS_MODE)
            .encode("save_game", GsonUtils.toJson(games))
    }

    fun initLocalGame() {
        val gameJson = MMKV.mmkvWithID("games", MMKV.MULTI_PROCESS_MODE)
            .decodeString("save_game", "")

        // Uses setValue, so this must run on the main thread; the stored games are reconciled with
        // gameSource before they are published.
        localGameSource.value = if (gameJson.isNotEmpty()) {
            val listType = object : TypeToken<ArrayList<AttachGameInfo>>() {}.type
            val localGames: ArrayList<AttachGameInfo> = GsonUtils.fromJson(gameJson, listType)
            updateLocalGameInfo(localGames)

        } else {
            arrayListOf()
        }
    }

    /**
     * Returns gameList unchanged while gameListVM.gameSource is null; otherwise builds the result
     * from gameList's entries, replacing each with the source's copy and dropping ids the source
     * lacks.
     */
    private fun updateLocalGameInfo(gameList: ArrayList<AttachGameInfo>): ArrayList<AttachGameInfo> {

        var localGames = gameList

        if (gameListVM.gameSource != null) {
            // drop local games that are no longer in the game source
            gameList.removeAll {
                gameListVM.gameSource?.any { game -> game.id == it.id } == false
            }
            // Rebuilding from the source keeps the local order but takes the source's entries; for
            // example, local [B, A, X] with source {A, B} yields the source's [B, A].
            val newGames = arrayListOf<AttachGameInfo>()
            for (item in gameList) {
                val serverGame =
                    gameListVM.gameSource!!.firstOrNull { game -> game.id == item.id }
                if (serverGame != null) {
                    newGames.add(serverGame)
                }
            }
            localGames = ArrayList(newGames)
        }
        return localGames
    }

    suspend fun selectLocalGame(): Boolean {
        var installedGames: MutableList<AttachGameInfo>? = null
        // Network and parsing run on Dispatchers.IO; a thrown error, a ret other than "0" or a
        // null filtered list gives false, and only a finished merge gives true.
        return withContext(Dispatchers.IO) {
            try {
                var call =
                    apiService.getGameList(mutableMapOf(Pair("pagination", "false")))

                val json: JsonObject =
                    RetrofitApiCallHelper.call(call)

                val response = Gson().fromJson(json, NetGetGameList::class.java)
                if (response.ret == "0") {
                    // keep only games whose package is installed
                    AppUtils.getAppsInfo().also { apps ->
                        installedGames =
                            response.gameList?.filter { game ->
                                apps.any { appInfo ->
                                    appInfo.packageName == game.package_name
                                }
                            }?.toMutableList()
                    }
                    installedGames?.let { it ->

                        val newGames = arrayListOf<AttachGameInfo>()
                        localGameSource.value?.let { localGames ->
                            for (item in localGames) {
                                // Existing local games keep their order but are replaced by the
                                // server's copy, whether or not they are installed; ids the server
                                // no longer lists are dropped.
                                val serverGame =
                                    response.gameList!!.firstOrNull { game -> game.id == item.id }
                                if (serverGame != null) {
                                    newGames.add(serverGame)
                                }
                            }
                        }

                        // Installed games already in the local list are removed here, so only new
                        // ones are appended after the local ones.
                        it.removeAll {
                            localGameSource.value?.any { game ->
                                game.id == it.id
                            } == true
                        }

                        // The local games come in the server's copies, without those it dropped.
                        val tempGameList =
                            java.util.ArrayList<AttachGameInfo>().apply {
                                addAll(newGames)
                                addAll(it)
                            }
                        // For example, with local [A, B], server [A, B, C, D], installed {A, C, D}
                        // and hidden {D}: newGames is [A, B], the new installed games are [C, D],
                        // the merge is [A, B, C, D] and the result is [A, B, C].
                        val idSet: MutableSet<String?> = HashSet()
                        val uniqueItems: MutableList<AttachGameInfo> = java.util.ArrayList()
                        for (item in tempGameList) {
                            // HashSet.add returns false for a repeated id, so the first occurrence
                            // wins.
                            if (idSet.add(item.id)) {
                                uniqueItems.add(item)
                            }
                        }

                        uniqueItems.removeAll {
                            hideGame.any { hide -> hide==it.id }
                        }

                        // Uses postValue because this runs off the main thread; the cast holds
                        // because uniqueItems was created as a java.util.ArrayList, which Kotlin's
                        // ArrayList aliases.
                        localGameSource.postValue(uniqueItems as ArrayList<AttachGameInfo>)
                        saveGameConfig(uniqueItems)
                        return@withContext true
                    }
                    return@withContext false
                }
                return@withContext false
            } catch (e: Throwable) {
                return@withContext false
            }
        }
    }

}
