/*
 * Configures the client used for API calls with a disk HTTP cache, persistent cookies, header,
 * cache and logging interceptors, timeouts and Gson conversion. INSTANCE is created once, on first
 * access, under a lock.
 */
package com.game.kkacc.app.network

import com.blankj.utilcode.util.PathUtils
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.game.kkacc.AppEntry
import com.google.gson.GsonBuilder
import com.safframework.http.interceptor.AndroidLoggingInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class NetworkApi : BaseNetworkApi() {


    companion object{
        val INSTANCE : NetworkApi by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            NetworkApi()
        }
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB cache kept in http_cache under the path
        // from PathUtils.
        builder.cache(Cache(File(PathUtils.getCachePathExternalFirst(), "http_cache"), 10485760))
        //okhttp cookie管理
        builder.cookieJar(cookieJar)
        // Interceptors run in the order they are added, so the logger sees the added headers and
        // any forced-cache rewrite of the request.
        builder.addInterceptor(HeadInterceptor())
        builder.addInterceptor(CacheInterceptor())

        builder.addInterceptor(AndroidLoggingInterceptor.build(true))
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(5, TimeUnit.SECONDS)
        builder.writeTimeout(5, TimeUnit.SECONDS)

        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        return builder
    }


    /**
     * Built on first use; cookies are persisted to shared preferences through the
     * AppEntry.instance context.
     */
    private val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(AppEntry.instance))
    }
}
