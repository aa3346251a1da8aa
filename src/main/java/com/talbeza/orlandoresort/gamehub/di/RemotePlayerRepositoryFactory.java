/*
 * Provides the remote player data source by asking the hub module to wrap a game API client. The
 * client comes from an injected provider that is resolved on every get call, so each get invokes
 * the module method again.
 */
package com.talbeza.orlandoresort.gamehub.di;

import com.talbeza.orlandoresort.gamehub.business.data.player.remote.PlayerRemoteDataSource;
import com.talbeza.orlandoresort.gamehub.network.GameApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemotePlayerRepositoryFactory implements Provider<PlayerRemoteDataSource> {
  private final GameHubModule component;

  /**
   * Supplies the game API passed to the module. NetworkClientFactory in this package implements
   * this same Provider type.
   */
  private final Provider<GameApi> networkClientProvider;

  public RemotePlayerRepositoryFactory(GameHubModule component,
      Provider<GameApi> networkClientProvider) {
    this.component = component;
    this.networkClientProvider = networkClientProvider;
  }

  public static RemotePlayerRepositoryFactory create(GameHubModule component,
      Provider<GameApi> networkClientProvider) {
    return new RemotePlayerRepositoryFactory(component, networkClientProvider);
  }

  public static PlayerRemoteDataSource provideRemotePlayerRepository(GameHubModule component,
      GameApi gameApi) {
    return Preconditions.checkNotNullFromProvides(component.provideRemotePlayerDataSource(gameApi));
  }

  @Override
  public PlayerRemoteDataSource get() {
    // If the API provider returns null, the module receives null; only the module's result is
    // checked.
    return provideRemotePlayerRepository(component, networkClientProvider.get());
  }
}
