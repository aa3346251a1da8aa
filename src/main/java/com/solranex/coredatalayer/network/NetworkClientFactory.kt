/*
 * Supplies the OkHttp and Retrofit builders that network services are created from, with fixed
 * timeouts, RxJava2 call adapters and JSON conversion against the configured services base URL.
 */
package com.solranex.coredatalayer.network

import com.solranex.coredatalayer.AppConfiguration
import com.solranex.coredatalayer.network.retrofitConverters.NullOnEmptyConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetworkClientFactory {

    fun createHttpClientBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        // Connect timeout is 15 s and read timeout is 20 s; no interceptors or authenticator are
        // attached here.
        builder.connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
        return builder
    }

    fun createRetrofitBuilder(configuration: AppConfiguration): Retrofit.Builder {
        // Retrofit asks converter factories in the order they were added, so
        // NullOnEmptyConverterFactory is consulted before Gson.
        val retrofitBuilder =
                Retrofit.Builder()
                .baseUrl(configuration.servicesBaseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createHttpClientBuilder().build())
        return retrofitBuilder
    }

    companion object {
    }

}
