/*
 * Injection-style provider for the repository: get() builds a new GamificationRepository each time
 * from the context its Provider supplies, while create and newInstance are static shortcuts for
 * building the factory or a repository directly.
 */
package com.talbeza.orlandoresort.network.gamification.repository;

import android.content.Context;

import javax.inject.Provider;

/**
 * The factory class for creating Gamification Repository
 */
public final class GamificationRepositoryFactory implements Provider<GamificationRepository> {
    private final Provider<Context> contextProvider;

    public GamificationRepositoryFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static GamificationRepositoryFactory create(Provider<Context> contextProvider) {
        return new GamificationRepositoryFactory(contextProvider);
    }

    public static GamificationRepository newInstance(Context context) {
        return new GamificationRepository(context);
    }

    @Override
    public GamificationRepository get() {
        return newInstance(contextProvider.get());
    }
}
