/*
 * Builds the data layer's object graph and hands two of its objects to a CoreDataLayer. The
 * Builder takes the required DataLayerModule, the constructor wires one factory-backed provider
 * per field in initialize(), and inject() pulls the finished objects through those providers.
 * Every provider is wrapped in DoubleCheck, so each object is created on its first get() and the
 * same instance is returned afterwards for the life of this component. Factories receive other
 * providers rather than values, so objects are built on demand from get() calls.
 */
package com.solranex.coredatalayer.dagger;

import android.content.Context;

import com.solranex.coredatalayer.AppConfiguration;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.DataLayerSetters;
import com.solranex.coredatalayer.EnvironmentProvider;
import com.solranex.coredatalayer.gamehub.GameHubLocalProvider;
import com.solranex.coredatalayer.network.AuthTokenRepository;
import com.solranex.coredatalayer.network.DefaultHeadersInterceptor;
import com.solranex.coredatalayer.network.TokenAuthenticator;
import com.solranex.coredatalayer.network.TokenInterceptor;
import com.solranex.coredatalayer.persistence.CoreDatabase;
import com.solranex.coredatalayer.persistence.ParkDataRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CoreComponent implements AppComponent {
  private final CoreComponent component = this;

  private Provider<CoreDatabase> databaseProvider;

  private Provider<AppConfiguration> sessionProvider;

  private Provider<GameHubLocalProvider> analyticsProvider;

  private Provider<ParkDataRepository> persistenceProvider;

  private Provider<DefaultHeadersInterceptor> networkServiceProvider;

  private Provider<TokenInterceptor> gameHubServiceProvider;

  private Provider<AuthTokenRepository> networkClientProvider;

  private Provider<TokenAuthenticator> gameHubRemoteProvider;

  private Provider<EnvironmentProvider> environment_PreferencesProvider;

  private Provider<Retrofit> gameHubRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<Retrofit> retrofitProvider;

  private CoreComponent(DataLayerModule dataLayerModuleParam) {

    initialize(dataLayerModuleParam);

  }

  /**
   * Entry point for creating a component; build() on the returned Builder fails unless module()
   * was called first.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DataLayerModule dataLayerModuleParam) {
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(dataLayerModuleParam));
    this.sessionProvider = DoubleCheck.provider(CoreConfigFactory.create(dataLayerModuleParam));
    this.networkServiceProvider = DoubleCheck.provider(HttpClientFactory.create(dataLayerModuleParam, contextProvider, sessionProvider));
    this.retrofitProvider = DoubleCheck.provider(BaseRetrofitFactory.create(dataLayerModuleParam, networkServiceProvider, sessionProvider));
    this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(dataLayerModuleParam, contextProvider));
    this.networkClientProvider = DoubleCheck.provider(ApiServiceFactory.create(dataLayerModuleParam, retrofitProvider, contextProvider, sessionProvider, databaseProvider));
    this.gameHubServiceProvider = DoubleCheck.provider(ApiAdapterFactory.create(dataLayerModuleParam, networkClientProvider, sessionProvider));
    this.gameHubRemoteProvider = DoubleCheck.provider(InterceptorFactory.create(dataLayerModuleParam, networkClientProvider));
    // retrofitProvider and gameHubRepositoryProvider share the type Provider<Retrofit> but come from
    // different factories. PersistenceFactory takes gameHubRepositoryProvider, so swapping the two
    // still compiles but wires a different object.
    this.gameHubRepositoryProvider = DoubleCheck.provider(RetrofitFactory.create(dataLayerModuleParam, contextProvider, gameHubServiceProvider, networkServiceProvider, gameHubRemoteProvider, sessionProvider));
    this.environment_PreferencesProvider = DoubleCheck.provider(EnvironmentProviderFactory.create(dataLayerModuleParam));
    this.persistenceProvider = DoubleCheck.provider(PersistenceFactory.create(dataLayerModuleParam, gameHubRepositoryProvider, contextProvider, sessionProvider, environment_PreferencesProvider, databaseProvider));
    this.analyticsProvider = DoubleCheck.provider(GameHubFactory.create(dataLayerModuleParam, databaseProvider));
  }

  /**
   * The first persistenceProvider.get() builds the dependency chain behind it, including the
   * database. analyticsProvider.get() then receives the same cached CoreDatabase, because
   * databaseProvider is memoized.
   */
  private CoreDataLayer injectDependencies(final CoreDataLayer coreDataLayerParam) {

    DataLayerSetters.setPersistence(coreDataLayerParam, persistenceProvider.get());
    DataLayerSetters.setGameHub(coreDataLayerParam, analyticsProvider.get());
    return coreDataLayerParam;
  }

  @Override
  public void inject(final CoreDataLayer coreDataLayerParam) {
    // Calling inject() again on another or the same CoreDataLayer sets the same cached instances,
    // not new ones.
    this.injectDependencies(coreDataLayerParam);
  }

  public static final class Builder {
    private DataLayerModule module;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when module() was never called, so a component without a module
     * cannot exist.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(module, DataLayerModule.class);
      return new CoreComponent(module);
    }

    public Builder module(DataLayerModule module) {
      // Fails immediately with NullPointerException on a null module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
