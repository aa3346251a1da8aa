/*
 * Supplies LoadPlayer by passing a PlayerRepository to the module's provideLoadPlayer, and
 * Dagger's checkNotNullFromProvides throws if that method returns null.
 */
package com.talbeza.orlandoresort.gamehub.di;

import com.talbeza.orlandoresort.gamehub.business.data.player.PlayerRepository;
import com.talbeza.orlandoresort.gamehub.business.usecase.player.LoadPlayer;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerUseCaseFactory implements Provider<LoadPlayer> {
    private final UseCaseModule module;
    private final Provider<PlayerRepository> playerRepositoryProvider;

    public PlayerUseCaseFactory(UseCaseModule module, Provider<PlayerRepository> playerRepositoryProvider) {
        this.module = module;
        this.playerRepositoryProvider = playerRepositoryProvider;
    }

    /**
     * A static path for callers that already hold both the module and the repository, with the
     * same null check as get().
     */
    public static LoadPlayer proxyProvidePlayerUseCase(UseCaseModule instance, PlayerRepository playerRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoadPlayer(playerRepository));
    }

    @Override
    public LoadPlayer get() {
        // Each call fetches a repository from the provider and calls provideLoadPlayer again; this
        // class keeps no instance between calls.
        return Preconditions.checkNotNullFromProvides(module.provideLoadPlayer(playerRepositoryProvider.get()));
    }

}
