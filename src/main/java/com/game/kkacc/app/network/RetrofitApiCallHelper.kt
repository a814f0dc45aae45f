/*
 * Runs Retrofit calls either with a callback or as a suspend function. The callback form checks
 * connectivity first and maps each response to onSuccess or onFailed. The suspend form returns the
 * body or throws.
 */
package com.game.kkacc.app.network

import com.blankj.utilcode.util.NetworkUtils
import com.safframework.log.L
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object RetrofitApiCallHelper {

    /**
     * A null callback throws IllegalArgumentException before any check. When there is no
     * connection, onFailed runs at once and the call is never enqueued.
     */
    fun <T: Any> call(call: Call<T?>, apiCallback: RetrofitApiCallback<T>?) {
        apiCallback?.run {

        } ?: throw IllegalArgumentException("Callback must not be null.")
        if(!NetworkUtils.isConnected()){
            apiCallback?.onFailed(Throwable("网络异常，请求不再发出"))
            return
        }
        call.enqueue(object : Callback<T?> {
            override fun onResponse(call: Call<T?>, response: Response<T?>) {
                // Only exactly 200 counts as success; a 201, for example, goes to the error
                // branch.
                if (response.code() == 200) {
                    response.body()?.let {
                        apiCallback?.onSuccess(it)
                    }
                }else {
                    // A 500 and every other non-200 code are handled the same way.
                    if (response.code() == 500) {
                        //服务器内部错误
                        try {
                            // The raw error body becomes the failure message. If reading it
                            // throws, the error is logged and passed to onFailed.
                            apiCallback?.onFailed(Throwable(response.errorBody()!!.string()))
                        }catch (e: Exception){
                            L.e("retrofitApiCallHelper",e)
                            apiCallback?.onFailed(e)
                        }
                    }else{
                        try {
                            // A missing error body makes the !! throw, and the catch reports that
                            // exception instead.
                            apiCallback?.onFailed(Throwable(response.errorBody()!!.string()))
                        }catch (e: Exception){
                            L.e("retrofitApiCallHelper",e)
                            // A successful code other than 200 has no error body.
                            apiCallback?.onFailed(e)
                        }
                    }
                }

            }

            // Transport errors such as timeouts or unreachable hosts arrive here rather than in
            // onResponse.
            override fun onFailure(call: Call<T?>, t: Throwable) {
                apiCallback?.onFailed(t)
            }
        })
    }

    /**
     * Suspends until the enqueued call finishes; any failure is thrown at the caller's call site.
     */
    suspend fun <T: Any> call(call: Call<T?>):T = suspendCoroutine { continuation ->
        call.enqueue(object : Callback<T?> {
            override fun onFailure(call: Call<T?>, t: Throwable) {
                continuation.resumeWithException(t)
            }

            override fun onResponse(call: Call<T?>, response: Response<T?>) {
                // isSuccessful accepts any 2xx code; one without a body fails like an error.
                if(response.isSuccessful){
                    response.body()?.let { continuation.resume(it) }
                        ?: continuation.resumeWithException(Throwable(response.toString()))
                }else{
                    // The message is the response's toString, not its error body.
                    continuation.resumeWithException(Throwable(response.toString()))
                }
            }

        })
    }
}
