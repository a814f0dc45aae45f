/*
 * Adds common identifying headers to every outgoing request: client type, app version, both
 * channels and the ROM name. A unique id and a token are added only when they are present.
 */
package com.game.kkacc.app.network

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.game.kkacc.AppEntry
import com.safframework.log.L
import okhttp3.Interceptor
import okhttp3.Response
import utils.CacheUtil

class HeadInterceptor : Interceptor{

    private val TAG = "HeadInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        //request设置公共参数。
        CacheUtil.uniqueId?.let {
            if(it.isNotEmpty()){
                builder.header("uniqueId",it)
            }
        }
        builder.header("clientType","1")
        builder.header("clientVersion", AppUtils.getAppVersionName())
        builder.header("channel",AppEntry.channel)
        builder.header("packChannel",AppEntry.packChannel)
        // A blank ROM name is sent as unknown instead of an empty value.
        if(RomUtils.getRomInfo()?.name?.isBlank() == true){
            builder.header("room","unknown")
        }else {
            builder.header("room", RomUtils.getRomInfo().name)
        }
        val token = CacheUtil.token
        if(token.isNotEmpty()){
            builder.header("token", token)
            // Only the fact that a token was set is logged, never its value.
            L.d(TAG,"token header set")
        }
        return chain.proceed(builder.build())
    }

}
