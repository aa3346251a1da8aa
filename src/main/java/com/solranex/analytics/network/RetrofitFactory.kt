/*
 * Builds a Retrofit builder aimed at a servicebus.windows.net host named by the properties map.
 * The builder carries RxJava2 call adapters, a null-serializing Gson converter and an OkHttp
 * client that signs each request through SasAuthInterceptor. Callers still call build() and create
 * their service interfaces themselves.
 */
package com.solranex.analytics.network

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitFactory(private val propertiesMap: Map<String, String>) {

    /**
     * The client waits up to 15 s to connect and 20 s per read, and every request passes through
     * the SAS signing interceptor.
     */
    private fun createHttpClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(SasAuthInterceptor(propertiesMap))
            .readTimeout(20000, TimeUnit.MILLISECONDS)
    }

    fun createRetrofitBuilder(): Retrofit.Builder {

        var baseUrl = "https://"
        // A missing EVENT_HUB_NAME_SPACE entry becomes the text "null" via toString(), so no error
        // is raised here.
        baseUrl += propertiesMap[EVENT_HUB_NAME_SPACE].toString() + ".servicebus.windows.net"

        // serializeNulls keeps null fields in request bodies as explicit JSON nulls instead of
        // dropping them.
        val gson = GsonBuilder().serializeNulls().create()

        return Retrofit.Builder().baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(createHttpClientBuilder().build())
    }

    companion object {
        private const val EVENT_HUB_NAME_SPACE = "EVENT_HUB_NAME_SPACE"
    }


}
