package com.talbeza.orlandoresort.gamehub.di

import javax.inject.Scope

/**
 * Scope of the game API built with the app token (GameHubModule.provideGameHubService).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class GameHubApiScope

/**
 * Scope of the game API built with the signed-in user's token
 * (GameHubModule.provideAuthenticatedGameHubService).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserGameHubAPIScope
