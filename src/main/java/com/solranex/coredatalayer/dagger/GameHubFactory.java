/*
 * Provider of the GameHubLocalProvider, built by the module from the CoreDatabase. get() resolves
 * the database provider first, then calls provideGameHubLocalProvider.
 */
package com.solranex.coredatalayer.dagger;

import com.solranex.coredatalayer.gamehub.GameHubLocalProvider;
import com.solranex.coredatalayer.persistence.CoreDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameHubFactory implements Provider<GameHubLocalProvider> {
  private final DataLayerModule module;

  private final Provider<CoreDatabase> databaseProvider;

  public GameHubFactory(DataLayerModule module, Provider<CoreDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

    @Override
  public GameHubLocalProvider get() {
    return provideGameHubRepository(module, databaseProvider.get());
  }

  public static GameHubFactory create(DataLayerModule module,
      Provider<CoreDatabase> databaseProvider) {
    return new GameHubFactory(module, databaseProvider);
  }

  public static GameHubLocalProvider provideGameHubRepository(DataLayerModule instance,
      CoreDatabase database) {
    // Can be called directly with an existing database. A null from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGameHubLocalProvider(database));
  }
}
