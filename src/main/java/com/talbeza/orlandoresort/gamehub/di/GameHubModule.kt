/*
 * Dagger bindings that wire local and remote sources into GameRepositoryImpl and
 * PlayerRepositoryImpl, and those repositories into the games synchronizer. Providers marked
 * Singleton give one instance per component. The two GameApi providers are tied instead to
 * GameHubApiScope and UserGameHubAPIScope, and only the user-scoped one builds its own OkHttp
 * client with token handling.
 */
package com.talbeza.orlandoresort.gamehub.di

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication
import com.talbeza.orlandoresort.gamehub.business.data.game.GameDataSource
import com.talbeza.orlandoresort.gamehub.business.data.game.local.GameLocalDataSource
import com.talbeza.orlandoresort.gamehub.business.data.game.remote.GameRemoteDataSource
import com.talbeza.orlandoresort.gamehub.business.data.player.PlayerRepository
import com.talbeza.orlandoresort.gamehub.business.data.player.local.PlayerLocalDataSource
import com.talbeza.orlandoresort.gamehub.business.data.player.remote.PlayerRemoteDataSource
import com.talbeza.orlandoresort.gamehub.business.usecase.game.GameStateUseCase
import com.talbeza.orlandoresort.gamehub.framework.data.game.GameLocalDataSourceImpl
import com.talbeza.orlandoresort.gamehub.framework.data.game.GameModelConverter
import com.talbeza.orlandoresort.gamehub.framework.data.game.GameRemoteDataSourceImpl
import com.talbeza.orlandoresort.gamehub.framework.data.game.GameRepositoryImpl
import com.talbeza.orlandoresort.gamehub.framework.data.player.PlayerLocalDataSourceImpl
import com.talbeza.orlandoresort.gamehub.framework.data.player.PlayerRepositoryImpl
import com.talbeza.orlandoresort.gamehub.framework.data.player.PlayerRemoteDataSourceImpl
import com.talbeza.orlandoresort.gamehub.network.GameApi
import com.talbeza.orlandoresort.gamehub.network.sync.GameHubGetGamesSynchronizer
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.uprnetworking.common.CacheHelper
import com.solranex.uprnetworking.common.NullSafeConverterFactory
import com.solranex.uprnetworking.commerce.CommerceConfig
import com.solranex.uprnetworking.commerce.HeaderInterceptor
import com.solranex.uprnetworking.commerce.NetworkInterceptor
import com.solranex.uprnetworking.oauth.registeredtoken.TokenAuthenticator
import com.solranex.uprnetworking.oauth.registeredtoken.TokenInterceptor
import dagger.Module
import dagger.Provides
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

/**
 * The unqualified GameApi feeds PlayerRemoteDataSourceImpl, while GameRemoteDataSourceImpl
 * takes the "app" and "user" qualified services.
 */
@Module
internal class GameHubModule {

    companion object {
        /**
         * Read timeout for the authenticated client, in milliseconds: 60_000 ms is one minute, set
         * against a 15-second connect timeout.
         */
        private const val TIMEOUT_FOR_POST_GET_MILLI = 60_000
    }

    //   NORMAL   ///////////////////////////////////////////////////////////////////////////////////

    @Provides
    @GameHubApiScope
    fun provideGameHubService(): GameApi {
        // Builds the unqualified GameApi from CommerceConfig's own Retrofit builder, so its
        // client, base URL and converters come from that config rather than from the settings in
        // the authenticated provider below.
        return CommerceConfig(true).getRetrofitBuilder()
            .build().create(GameApi::class.java)
    }

    @Provides
    @Singleton
    fun provideGameSyncService(gamesRepo: GameDataSource, playerRep: PlayerRepository): GameHubGetGamesSynchronizer {
        // Constructs its own GameStateUseCase from the singleton repositories instead of taking
        // UseCaseModule's binding, so the synchronizer keeps one instance for its lifetime.
        return GameHubGetGamesSynchronizer(GameStateUseCase(gamesRepo, playerRep))
    }

    @Provides
    @Singleton
    fun provideLocalGameDataSource(coreData: CoreDataLayer): GameLocalDataSource {
        // Creates a separate GameModelConverter here, so the local source and GameRepositoryImpl
        // each hold a different converter object.
        return GameLocalDataSourceImpl(coreData.gameHubCoreDataLayer.getGameLocalDao(), GameModelConverter())
    }

    @Provides
    @Singleton
    fun provideRemoteGameDataSource(@Named("app") appGHService: GameApi, @Named("user") userGHService: GameApi): GameRemoteDataSource {
        return GameRemoteDataSourceImpl(appGHService, userGHService)
    }

    @Provides
    @Singleton
    fun provideGameRepository(localDS: GameLocalDataSource, remoteDS: GameRemoteDataSource, ghGameModelConvertor: GameModelConverter): GameDataSource {
        return GameRepositoryImpl(localDS, remoteDS, ghGameModelConvertor)
    }

    @Provides
    @Singleton
    fun provideGameModelConverter(): GameModelConverter {
        return GameModelConverter()
    }

    @Provides
    @Singleton
    fun provideLocalPlayerDataSource(): PlayerLocalDataSource {
        return PlayerLocalDataSourceImpl()
    }

    @Provides
    @Singleton
    fun provideRemotePlayerDataSource(gameHubServices: GameApi): PlayerRemoteDataSource {
        // Takes the unqualified GameApi, not the token-authenticated "user" one.
        return PlayerRemoteDataSourceImpl(gameHubServices)
    }

    @Provides
    @Singleton
    fun providePlayerRepository(localDS: PlayerLocalDataSource, remoteDS: PlayerRemoteDataSource): PlayerRepository {
        return PlayerRepositoryImpl(localDS, remoteDS)
    }

    //   AUTHENTICATED   /////////////////////////////////////////////////////////////////////////////

    @Provides
    @UserGameHubAPIScope
    @Named("user")
    fun provideAuthenticatedGameHubService(): GameApi {

        // Base URL comes from a default CommerceConfig, unlike the CommerceConfig(true) used for
        // the unqualified service.
        val baseUrl = CommerceConfig().baseUrl
        val cache: Cache? = CacheHelper.createCache(UniversalOrlandoApplication.getAppContext())

        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(15_000L, TimeUnit.MILLISECONDS)
            .readTimeout(TIMEOUT_FOR_POST_GET_MILLI.toLong(), TimeUnit.MILLISECONDS)
            .followSslRedirects(true)

        // Attaches the HTTP cache only when CacheHelper returned one; a null cache leaves the
        // client without a response cache.
        cache?.let { clientBuilder.cache(it) }

        // Application interceptors run in the order they are added: token first, then headers,
        // then network handling. OkHttp consults the authenticator when a response comes back 401.
        clientBuilder.addInterceptor(TokenInterceptor.getInstance())
        clientBuilder.authenticator(TokenAuthenticator.getInstance())
        clientBuilder.addInterceptor(HeaderInterceptor())
        clientBuilder.addInterceptor(NetworkInterceptor())

        // Retrofit asks converter factories in the order they are added, so
        // NullSafeConverterFactory gets first chance at each type before Gson. The RxJava2 adapter
        // allows Rx return types on GameApi.
        val retro = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(NullSafeConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .client(clientBuilder.build())
            .build()

        return retro.create(GameApi::class.java)
    }
}
