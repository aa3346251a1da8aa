/*
 * Provides the player repository by combining a local and a remote player data source. Both
 * sources come from their own providers and are resolved on each get call. They are then passed
 * with the hub module to its repository method, and the result is null-checked.
 */
package com.talbeza.orlandoresort.gamehub.di;

import com.talbeza.orlandoresort.gamehub.business.data.player.PlayerRepository;
import com.talbeza.orlandoresort.gamehub.business.data.player.local.PlayerLocalDataSource;
import com.talbeza.orlandoresort.gamehub.business.data.player.remote.PlayerRemoteDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerRepositoryFactory implements Provider<PlayerRepository> {
  private final GameHubModule component;

  /**
   * Yields the local source, resolved lazily on each get call and never at construction.
   */
  private final Provider<PlayerLocalDataSource> localPlayerProvider;

  private final Provider<PlayerRemoteDataSource> remotePlayerProvider;

  public PlayerRepositoryFactory(GameHubModule component,
      Provider<PlayerLocalDataSource> localPlayerProvider,
      Provider<PlayerRemoteDataSource> remotePlayerProvider) {
    this.component = component;
    this.localPlayerProvider = localPlayerProvider;
    this.remotePlayerProvider = remotePlayerProvider;
  }

  public static PlayerRepositoryFactory create(GameHubModule component,
      Provider<PlayerLocalDataSource> localPlayerProvider,
      Provider<PlayerRemoteDataSource> remotePlayerProvider) {
    return new PlayerRepositoryFactory(component, localPlayerProvider, remotePlayerProvider);
  }

  /**
   * This entry point needs no factory instance. It takes already-resolved sources, local first and
   * then remote.
   */
  public static PlayerRepository providePlayerRepository(GameHubModule component,
      PlayerLocalDataSource localDataSource, PlayerRemoteDataSource remoteDataSource) {
    return Preconditions.checkNotNullFromProvides(component.providePlayerRepository(localDataSource, remoteDataSource));
  }

  @Override
  public PlayerRepository get() {
    // The local provider is queried before the remote one, so any object creation happens in that
    // order.
    return providePlayerRepository(component, localPlayerProvider.get(), remotePlayerProvider.get());
  }
}
