package com.game.kkacc.app.network

import com.blankj.utilcode.util.NetworkUtils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor(var day:Int = 7) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        if(!NetworkUtils.isAvailable()){
            //没网强制从缓存读取
            request  = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }

        val response = chain.proceed(request)

        return if(!NetworkUtils.isAvailable()){
            val maxAge = 60 * 60
            response.newBuilder().removeHeader("Pragma").header("Cache-Control","public, max-age=$maxAge").build()
        }else{
            // With the default of 7 days this is 60 × 60 × 24 × 7 = 604800 seconds.
            val maxStale = 60 * 60 * 24 * day;
            response.newBuilder().removeHeader("Pragma").header("Cache-Control","public, only-if-cached, max-stale=$maxStale").build()
        }
    }

}
