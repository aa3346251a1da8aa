/*
 * Exposes the hub module's authenticated game API as a Provider. Each get call asks the module for
 * the service again and null-checks it.
 */
package com.talbeza.orlandoresort.gamehub.di;

import com.talbeza.orlandoresort.gamehub.network.GameApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkClientFactory implements Provider<GameApi> {
  private final GameHubModule component;

  public NetworkClientFactory(GameHubModule component) {
    this.component = component;
  }

  public static NetworkClientFactory create(GameHubModule component) {
    return new NetworkClientFactory(component);
  }

  public static GameApi provideNetworkClient(GameHubModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideAuthenticatedGameHubService());
  }

  @Override
  public GameApi get() {
    // Nothing is cached here, so whether instances are shared depends on the module.
    return provideNetworkClient(component);
  }
}
