/*
 * Dagger bindings for the game hub use cases. Repositories, CoreDataLayer, LocalizedStrings and
 * FeatureToggle come in from other modules, and each provider passes them straight into a
 * constructor. The two page use cases sit on top, built from the smaller use cases provided here.
 * No provider carries a scope, so Dagger builds a fresh instance for every injection point.
 */
package com.talbeza.orlandoresort.gamehub.di

import com.talbeza.orlandoresort.config.FeatureToggle
import com.talbeza.orlandoresort.gamehub.business.data.game.GameDataSource
import com.talbeza.orlandoresort.gamehub.business.data.player.PlayerRepository
import com.talbeza.orlandoresort.gamehub.business.data.player.remote.PlayerRemoteDataSource
import com.talbeza.orlandoresort.gamehub.business.usecase.game.GameQueryUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.game.GameStateUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.game.GameUpdatesUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.game.PlayerGamesUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.herobanner.HeroBannerUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.login.AuthCardUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.detailpage.GameDetailPageUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.detailpage.GameDetailsUiMapper
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.detailpage.PageLabelsUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage.GameCardBuilder
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage.LandingPageUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.player.LoadPlayer
import com.talbeza.orlandoresort.gamehub.business.usecase.stats.LoadPlayerStats
import com.talbeza.orlandoresort.gamehub.business.usecase.stats.LoadStatsByPlayFabId
import com.talbeza.orlandoresort.gamehub.business.usecase.wearables.WearableSync
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.uprlocalization.LocalizedStrings
import dagger.Module
import dagger.Provides

@Module
class UseCaseModule {

    @Provides
    fun provideBuildGameCards(): GameCardBuilder {
        return GameCardBuilder()
    }

    /**
     * The detail page takes LoadStatsByPlayFabId, while the landing page below takes
     * LoadPlayerStats. Arguments are passed by position, so they must stay in the
     * GameDetailPageUseCase constructor's order.
     */
    @Provides
    fun provideDetailPageInteractor(subToGameUpdates: GameUpdatesUseCase,
                                    loadPlayer: LoadPlayer,
                                    loadAuthCard: AuthCardUseCase,
                                    loadStats: LoadStatsByPlayFabId,
                                    loadLabels: PageLabelsUseCase,
                                    detailPageUIData: GameDetailsUiMapper,
                                    loadMapData: GameQueryUseCase): GameDetailPageUseCase {
        return GameDetailPageUseCase(subToGameUpdates, loadPlayer, loadAuthCard, loadStats, loadLabels, detailPageUIData, loadMapData)
    }

    @Provides
    fun provideLoadGameData(coreData: CoreDataLayer): GameQueryUseCase {
        // Built on CoreDataLayer alone, with no repository dependency.
        return GameQueryUseCase(coreData)
    }

    @Provides
    fun provideLandingPageInteractor(subToGamesList: PlayerGamesUseCase,
                                     loadPlayer: LoadPlayer,
                                     landingPageUIData: HeroBannerUseCase,
                                     loadAuthCard: AuthCardUseCase,
                                     loadStats: LoadPlayerStats,
                                     buildGameCards: GameCardBuilder): LandingPageUseCase {
        // Arguments follow LandingPageUseCase's constructor order; a reorder here must match a
        // reorder there.
        return LandingPageUseCase(subToGamesList, loadPlayer, landingPageUIData, loadAuthCard, loadStats, buildGameCards)
    }

    @Provides
    fun provideLoadAuthCard(flavorDetection: FeatureToggle): AuthCardUseCase {
        // The FeatureToggle reaching AuthCardUseCase is the same flag type that
        // LoadOnboardingPages checks before allowing onboarding.
        return AuthCardUseCase(flavorDetection)
    }

    /**
     * GameDetailsUiMapper and PageLabelsUseCase both depend only on LocalizedStrings.
     */
    @Provides
    fun provideDetailPageUIData(uprContentProvider: LocalizedStrings): GameDetailsUiMapper {
        return GameDetailsUiMapper(uprContentProvider)
    }

    @Provides
    fun provideLoadDetailLabels(uprContentProvider: LocalizedStrings): PageLabelsUseCase {
        return PageLabelsUseCase(uprContentProvider)
    }

    @Provides
    fun provideHeroBannerUIData(uprContentProvider: LocalizedStrings, gameRepo: GameDataSource): HeroBannerUseCase {
        // Unlike the other string-based providers, the hero banner also receives GameDataSource.
        return HeroBannerUseCase(uprContentProvider, gameRepo)
    }

    /**
     * Both stats use cases receive the PlayerRemoteDataSource type that GameHubModule binds as
     * Singleton.
     */
    @Provides
    fun provideLoadPlayerStats(playerRemoteDS: PlayerRemoteDataSource): LoadPlayerStats {
        return LoadPlayerStats(playerRemoteDS)
    }

    @Provides
    fun provideLoadStatsByPlayFabId(playerRemoteDS: PlayerRemoteDataSource): LoadStatsByPlayFabId {
        return LoadStatsByPlayFabId(playerRemoteDS)
    }

    @Provides
    fun provideWearableSync(playerRepo: PlayerRepository, gameRepo: GameDataSource): WearableSync {
        // WearableSync gets the same repository types it uses to register players per game and to
        // list game ids.
        return WearableSync(playerRepo, gameRepo)
    }

    @Provides
    fun provideSubscribeToGameUpdates(gameRepo: GameDataSource): GameUpdatesUseCase {
        return GameUpdatesUseCase(gameRepo)
    }

    @Provides
    fun provideSyncGamesForPlayer(gameRepo: GameDataSource, playerRepo: PlayerRepository): GameStateUseCase {
        // GameHubModule builds another GameStateUseCase for the synchronizer directly, so the
        // synchronizer does not use this binding.
        return GameStateUseCase(gameRepo, playerRepo)
    }

    @Provides
    fun provideLoadPlayer(playerRepo: PlayerRepository): LoadPlayer {
        // Shared by both page use cases above; each gets its own unscoped instance.
        return LoadPlayer(playerRepo)
    }

    @Provides
    fun provideSubscribeToGamesList(gameRepo: GameDataSource): PlayerGamesUseCase {
        // PlayerGamesUseCase and GameUpdatesUseCase each wrap GameDataSource alone.
        return PlayerGamesUseCase(gameRepo)
    }
}
