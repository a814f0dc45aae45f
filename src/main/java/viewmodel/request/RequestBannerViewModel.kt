/*
 * Fetches the banner list through the shared Retrofit call helper and publishes it to observers
 * through bannerSources. getBanner starts the request, and its callback parses the JSON reply with
 * Gson into NetGetBannerList. The LiveData is updated only when ret is "0". A non-zero code leaves
 * the previous value untouched, and a failure only logs.
 */
package viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.RetrofitApiCallback
import com.game.kkacc.app.network.apiService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.safframework.log.L

import model.bean.BannerInfo
import model.bean.NetGetBannerList

import viewmodel.state.BaseViewModel

class RequestBannerViewModel : BaseViewModel() {
    /**
     * Holds the last successful list and has no value until the first reply with ret "0" arrives.
     */
    var bannerSources = MutableLiveData<ArrayList<BannerInfo>>()
    fun getBanner() {
        RetrofitApiCallHelper.call(
            apiService.getBannerList(),
            object : RetrofitApiCallback<JsonObject> {
                override fun onSuccess(t: JsonObject) {
                    val result = Gson().fromJson(t, NetGetBannerList::class.java)
                    if (result.ret == "0") {
                        if (result.bannerList == null) {
                            // A reply without a list is published as an empty list, so observers
                            // still receive a value.
                            bannerSources.value = arrayListOf()
                        } else {
                            result.bannerList?.apply {
                                // Sorts in place by ascending id; lists of zero or one item are
                                // left as they are.
                                if (size > 1) {
                                    sortBy { it.id }
                                }
                            }
                            bannerSources.value = result.bannerList
                        }

                    }

                }

                override fun onFailed(throwable: Throwable?) {
                    L.e("get banner list", "onFailed() called with: throwable = [$throwable]")
                }

            })
    }

}
