// Stand-in for RetrofitUrlManager: swaps each request's scheme/host/port for the global domain in the `kkacc.server` property.
package me.jessyan.retrofiturlmanager

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class RetrofitUrlManager private constructor() {

    /** Read on every request; an unset or unparsable property leaves requests unchanged. */
    private val interceptor = Interceptor { chain ->
        val request = chain.request()
        val domain = System.getProperty("kkacc.server")?.toHttpUrlOrNull()
            ?: return@Interceptor chain.proceed(request)
        val url = request.url.newBuilder().scheme(domain.scheme).host(domain.host).port(domain.port).build()
        chain.proceed(request.newBuilder().url(url).build())
    }

    fun with(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.addInterceptor(interceptor)

    companion object {
        private val manager = RetrofitUrlManager()

        @JvmStatic
        fun getInstance(): RetrofitUrlManager = manager
    }
}
