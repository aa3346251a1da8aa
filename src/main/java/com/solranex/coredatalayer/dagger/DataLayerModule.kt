/*
 * Dagger module that exposes its three constructor values as bindings and, from them, builds
 * singletons for the database, interceptors, token authenticator, repositories and Retrofit
 * clients. TokenAuthenticator and TokenInterceptor both depend on AuthTokenRepository, which needs
 * a Retrofit and the CoreDatabase, so Dagger resolves the repository first and shares the one
 * instance between them. Each Retrofit provider creates its own NetworkClientFactory and OkHttp
 * client, adding only the interceptors it lists.
 */
package com.solranex.coredatalayer.dagger

import android.content.Context
import com.solranex.coredatalayer.AppConfiguration
import com.solranex.coredatalayer.EnvironmentProvider
import com.solranex.coredatalayer.gamehub.GameHubLocalProvider
import com.solranex.coredatalayer.network.AuthTokenRepository
import com.solranex.coredatalayer.network.DefaultHeadersInterceptor
import com.solranex.coredatalayer.network.NetworkClientFactory
import com.solranex.coredatalayer.network.TokenAuthenticator
import com.solranex.coredatalayer.network.TokenInterceptor
import com.solranex.coredatalayer.persistence.CoreDatabase
import com.solranex.coredatalayer.persistence.ParkDataRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DataLayerModule(
    @get:Provides val context: Context,
    @get:Provides val configuration: AppConfiguration,
    @get:Provides val session: EnvironmentProvider
) {

    @Provides
    @Singleton
    fun provideDataRepository(
        dataRetrofitInstance: Retrofit,
        context: Context,
        configuration: AppConfiguration,
        session: EnvironmentProvider,
        database: CoreDatabase
    ): ParkDataRepository {
        return ParkDataRepository(dataRetrofitInstance, context, configuration, session, database)
    }

    @Provides
    @Singleton
    fun provideAuthRepository(
        controlPropsRetrofitInstance: Retrofit,
        context: Context,
        configuration: AppConfiguration,
        database: CoreDatabase
    ): AuthTokenRepository {
        return AuthTokenRepository(controlPropsRetrofitInstance, context, configuration, database)
    }

    @Provides
    @Singleton
    fun provideBaseRetrofit(
        headerInterceptor: DefaultHeadersInterceptor,
        configuration: AppConfiguration
    ): Retrofit {
        val networkFactory = NetworkClientFactory()
        val retrofitBuilder = networkFactory.createRetrofitBuilder(configuration)
        val httpClientBuilder = networkFactory.createHttpClientBuilder().apply {
            // This client gets only the default-headers interceptor, with no token interceptor and
            // no authenticator.
            addInterceptor(headerInterceptor)
        }

        return retrofitBuilder
            .client(httpClientBuilder.build())
            .build()
    }

    @Provides
    @Singleton
    fun provideAuthenticator(
        authRepository: AuthTokenRepository
    ): TokenAuthenticator {
        return TokenAuthenticator(authRepository)
    }

    @Provides
    @Singleton
    fun provideTokenInterceptor(
        authRepository: AuthTokenRepository,
        configuration: AppConfiguration
    ): TokenInterceptor {
        return TokenInterceptor(authRepository, configuration)
    }

    @Provides
    @Singleton
    fun provideHeaderInterceptor(
        context: Context,
        configuration: AppConfiguration
    ): DefaultHeadersInterceptor {
        return DefaultHeadersInterceptor(context, configuration)
    }

    @Provides
    @Singleton
    fun provideDatabase(
        context: Context
    ): CoreDatabase {
        // Returns whatever CoreDatabase.getDatabase yields for this context; @Singleton keeps one
        // per component.
        return CoreDatabase.getDatabase(context)
    }

    @Provides
    @Singleton
    fun provideAuthenticatedRetrofit(
        context: Context,
        tokenInterceptor: TokenInterceptor,
        headerInterceptor: DefaultHeadersInterceptor,
        authenticator: TokenAuthenticator,
        configuration: AppConfiguration
    ): Retrofit {
        val networkFactory = NetworkClientFactory()
        val retrofitBuilder = networkFactory.createRetrofitBuilder(configuration)
        val httpClientBuilder = networkFactory.createHttpClientBuilder().apply {
            // OkHttp runs application interceptors in the order added, so default headers are
            // applied before the token interceptor sees the request.
            addInterceptor(headerInterceptor)
            addInterceptor(tokenInterceptor)
            // OkHttp calls the authenticator when a response comes back 401, giving
            // TokenAuthenticator the chance to retry with new credentials.
            authenticator(authenticator)
        }

        return retrofitBuilder
            .client(httpClientBuilder.build())
            .build()
    }

    @Provides
    @Singleton
    fun provideGameHubLocalProvider(
        database: CoreDatabase
    ): GameHubLocalProvider {
        // Shares the same singleton CoreDatabase as the repositories, so all of them read and
        // write one database.
        return GameHubLocalProvider(
            database
        )
    }
}
