/*
 * Loads game categories and game lists through the shared Retrofit helper and reports each outcome
 * on two LiveData fields. Each callback parses the JSON with Gson and posts a result object. Its
 * msg is "sucess" with the parsed reply attached when ret is "0", the server's errinfo for other
 * codes, or the throwable's text on failure. Observers therefore receive a value every time and
 * tell outcomes apart by msg. Category loads and the unfiltered game list also copy their lists
 * into gameListVM, but getCateGameList does not.
 */
package viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.RetrofitApiCallback
import com.game.kkacc.app.network.apiService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.safframework.log.L

import model.bean.NetGetGameCategoryList
import model.bean.NetGetGameList
import model.local.GameCategoryListResult
import model.local.GameListResult

import viewmodel.state.BaseViewModel

class RequestGameListViewModel : BaseViewModel() {
    /**
     * Written by both getCateGameList and getGameList, so observers see whichever reply arrives
     * last.
     */
    var gameSource = MutableLiveData<GameListResult>()
    var gameCategorySource = MutableLiveData<GameCategoryListResult>()
    /**
     * display is passed to the server as is and also decides where the returned categories are
     * cached.
     */
    fun getGameCategoryList(display: String) {
        RetrofitApiCallHelper.call(
            apiService.getGameCategoryList(display),
            object : RetrofitApiCallback<JsonObject> {
                override fun onSuccess(t: JsonObject) {
                    val result = Gson().fromJson(t, NetGetGameCategoryList::class.java)
                    if (result.ret == "0") {
                        gameCategorySource.value = GameCategoryListResult().apply {
                            msg = "sucess"
                            gameCategorySources = result
                            // "1" fills gameListVM.gameCategorySource and "2" fills
                            // gameHomeCategorySource. Any other display value only updates the
                            // LiveData.
                            when (display) {
                                "1" -> gameListVM.gameCategorySource = result.gameCategoryInfoList
                                "2" -> gameListVM.gameHomeCategorySource =
                                    result.gameCategoryInfoList
                            }
                        }
                    } else {
                        // A non-zero code posts a result with only msg set and no parsed reply
                        // attached, and leaves gameListVM unchanged.
                        gameCategorySource.value = GameCategoryListResult().apply {
                            msg = result.errinfo
                        }
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    // Network or parsing failures are reported the same way as server errors, with
                    // msg holding the throwable's text.
                    gameCategorySource.value = GameCategoryListResult().apply {
                        msg = throwable.toString()
                    }
                    L.e("get game category list", "onFailed() called with: throwable = [$throwable]")
                }

            })
    }

    /**
     * Requests the full, unpaginated list filtered by tags and areas. Both default to empty
     * strings and may be null, and they go into the query map unchanged.
     */
    fun getCateGameList(
        tags: String? = "", areas: String? = ""
    ) {
        RetrofitApiCallHelper.call(
            apiService.getGameList(
                mutableMapOf(
                    Pair("pagination", "false"),
                    Pair("tags", tags),
                    Pair("areas", areas)
                )
            ),
            object : RetrofitApiCallback<JsonObject> {
                override fun onSuccess(t: JsonObject) {
                    val result = Gson().fromJson(t, NetGetGameList::class.java)
                    if (result.ret == "0") {
                        // Unlike getGameList, a filtered result is not copied into gameListVM, so
                        // its cached full list survives a filtered load.
                        gameSource.value = GameListResult().apply {
                            msg = "sucess"
                            gameSources = result
                        }
                    } else {
                        gameSource.value = GameListResult().apply {
                            msg = result.errinfo
                        }
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    gameSource.value = GameListResult().apply {
                        msg = throwable.toString()
                    }
                    L.e("get game list", "onFailed() called with: throwable = [$throwable]")
                }

            })
    }

    /**
     * Requests every game with pagination off and no filters. On success it posts the reply and
     * replaces the cached list in gameListVM.
     */
    fun getGameList() {
        RetrofitApiCallHelper.call(
            apiService.getGameList(
                mutableMapOf(Pair("pagination", "false"))
            ),
            object : RetrofitApiCallback<JsonObject> {
                override fun onSuccess(t: JsonObject) {
                    val result = Gson().fromJson(t, NetGetGameList::class.java)
                    if (result.ret == "0") {
                        gameSource.value = GameListResult().apply {
                            msg = "sucess"
                            gameSources = result
                            // A reply without a list has no games.
                            gameListVM.gameSource = result.gameList ?: arrayListOf()
                        }
                    } else {
                        gameSource.value = GameListResult().apply {
                            msg = result.errinfo
                        }
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    // Failure leaves gameListVM.gameSource holding whatever an earlier successful
                    // load stored.
                    gameSource.value = GameListResult().apply {
                        msg = throwable.toString()
                    }
                    L.e("get game list", "onFailed() called with: throwable = [$throwable]")
                }

            })
    }

}
