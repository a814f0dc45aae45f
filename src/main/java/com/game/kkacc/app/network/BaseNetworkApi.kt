/*
 * Creates Retrofit service proxies for a base URL and lets subclasses shape both builders; getApi
 * reads okHttpClient, which runs setHttpClientBuilder, before setRetrofitBuilder is applied.
 */
package com.game.kkacc.app.network

import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {

    fun <T>getApi(serviceClass: Class<T>, baseUrl: String): T {
        val client = setRetrofitBuilder(Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient))
            .build()
        return client.create(serviceClass)
    }
    /**
     * There is no backing field, so each read builds a new client and every getApi call gets its
     * own.
     */
    private val okHttpClient: OkHttpClient


    get() {
        val client = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
        return setHttpClientBuilder(client)
            .build()
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder
}
