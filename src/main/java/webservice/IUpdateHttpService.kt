/*
 * Plugs the app's networking into the update library's HTTP proxy interface. Version checks go
 * through the Retrofit API helper and the result is returned as a string. File downloads use
 * OkHttpUtils, and their start, progress, success and error events are forwarded to the library's
 * download callback. Each download is tagged with its URL, so cancelDownload needs that same URL
 * to stop it.
 */
package webservice

import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.RetrofitApiCallback
import com.game.kkacc.app.network.apiService
import com.google.gson.JsonObject
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import java.io.File
import okhttp3.Call
import okhttp3.Request

class IUpdateHttpService : com.xuexiang.xupdate.proxy.IUpdateHttpService {

    override fun asyncGet(
        url: String,
        params: Map<String, Any>,
        callBack: com.xuexiang.xupdate.proxy.IUpdateHttpService.Callback
    ) {
        // The version check goes through the app's own API instead of the given url
        RetrofitApiCallHelper.call(apiService.getNewestVersion(tag = "release"),
            object : RetrofitApiCallback<JsonObject> {
                // The JsonObject is handed back as its JSON string, the form the library's
                // callback accepts.
                override fun onSuccess(t: JsonObject) {
                    callBack.onSuccess(t.toString())
                }

                override fun onFailed(throwable: Throwable?) {
                    callBack.onError(throwable)
                }
            })
    }

    override fun asyncPost(
        url: String,
        params: Map<String, Any>,
        callBack: com.xuexiang.xupdate.proxy.IUpdateHttpService.Callback
    ) {
       TODO("Not yet implemented")
    }

    override fun download(
        url: String,
        path: String,
        fileName: String,
        callback: com.xuexiang.xupdate.proxy.IUpdateHttpService.DownloadCallback
    ) {
        // Using the url as the tag is what lets cancelDownload find this request again.
        OkHttpUtils.get().url(url).tag(url).build().execute(object : FileCallBack(path, fileName) {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                callback.onError(e)
            }

            override fun inProgress(progress: Float, total: Long, id: Int) {
                callback.onProgress(progress, total)
            }

            override fun onResponse(response: File?, id: Int) {
                callback.onSuccess(response)
            }

            // The base class setup runs first, and only then is the library told that the download
            // has started.
            override fun onBefore(request: Request?, id: Int) {
                super.onBefore(request, id)
                callback.onStart()
            }
        })
    }

    /**
     * Cancels every OkHttpUtils request tagged with this url, including a download started above.
     */
    override fun cancelDownload(url: String) {
        OkHttpUtils.getInstance().cancelTag(url)
    }
}
