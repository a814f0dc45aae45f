/*
 * Loads the watch-video info for a platform and the kcoin exchange list from the API, decodes each
 * JSON reply with Gson and publishes it through LiveData. Only a reply whose ret is "0" changes
 * the LiveData. A missing payload in such a reply is replaced with a default, so observers still
 * get a value. Failed calls are only logged, leaving the previous value in place.
 */
package viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.RetrofitApiCallback
import com.game.kkacc.app.network.apiService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.safframework.log.L

import model.bean.KcoinExchangeInfo
import model.bean.NetGetKcoinExchangeList
import model.bean.NetGetWatchVideoInfo
import model.bean.WatchVideoInfo

import viewmodel.state.BaseViewModel

class RequestAdViewModel : BaseViewModel() {
    var watchVideoInfo: MutableLiveData<WatchVideoInfo> = MutableLiveData()
    val kcoinExchangeList: MutableLiveData<ArrayList<KcoinExchangeInfo>> = MutableLiveData()
    fun getWatchVideoInfo(platform: String) {
        RetrofitApiCallHelper.call(apiService.getWatchVideoInfo(platform), object : RetrofitApiCallback<JsonObject> {
            override fun onSuccess(t: JsonObject) {
                val info = Gson().fromJson(t, NetGetWatchVideoInfo::class.java)
                // Any other ret leaves watchVideoInfo unchanged, so observers get no update for
                // that reply.
                if (info.ret == "0") {
                    if (info.watchVideoInfo != null) {
                        watchVideoInfo.value = info.watchVideoInfo
                    }else {
                        // This default has all four fields set to "0" and is posted when a
                        // successful reply carries no payload.
                        watchVideoInfo.value = WatchVideoInfo("0","0","0","0")
                    }
                }
            }

            override fun onFailed(throwable: Throwable?) {
                L.e("get getWatchVideoInfo", "onFailed() called with: throwable = [$throwable]")
            }
        })
    }

    fun getKcoinExchangeList() {
        RetrofitApiCallHelper.call(apiService.getKcoinExchangeList(), object : RetrofitApiCallback<JsonObject> {
            override fun onSuccess(t: JsonObject) {
                val info = Gson().fromJson(t, NetGetKcoinExchangeList::class.java)
                if (info.ret == "0") {
                    if (info.kcoinExchangeList != null) {
                        kcoinExchangeList.value = info.kcoinExchangeList
                    }else {
                        // An empty list, not null, is posted so observers always receive a
                        // non-null list.
                        kcoinExchangeList.value = arrayListOf()
                    }
                }
            }

            override fun onFailed(throwable: Throwable?) {
                L.e("getKcoinExchangeList", "onFailed() called with: throwable = [$throwable]")
            }
        })
    }
}
