/*
 * Fetches the applet list, decodes it with Gson and publishes it through appletListInfo; a failed
 * call is only logged.
 */
package viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.RetrofitApiCallback
import com.game.kkacc.app.network.apiService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.safframework.log.L

import model.bean.AppletInfo
import model.bean.NetGetAppletList

import viewmodel.state.BaseViewModel

class RequestAppLetViewModel: BaseViewModel() {
    var appletListInfo: MutableLiveData<ArrayList<AppletInfo>> = MutableLiveData()
    fun getAppletList() {
        // The "1" argument is passed unchanged on every request.
        RetrofitApiCallHelper.call(apiService.getAppletList("1"), object : RetrofitApiCallback<JsonObject> {
            override fun onSuccess(t: JsonObject) {
                val result = Gson().fromJson(t, NetGetAppletList::class.java)
                // Only a ret of "0" updates the LiveData, and a reply without a list posts an
                // empty one so observers get a non-null value.
                if (result.ret == "0") {
                    if (result.appletList != null) {
                        appletListInfo.value = result.appletList
                    }else {
                        appletListInfo.value = arrayListOf()
                    }
                }
            }

            // A failure leaves appletListInfo at its previous value.
            override fun onFailed(throwable: Throwable?) {
                L.e("getApplet", "onFailed() called with: throwable = [$throwable]")
            }
        })
    }
}
