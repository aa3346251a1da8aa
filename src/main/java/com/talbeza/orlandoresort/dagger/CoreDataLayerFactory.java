/*
 * Supplies the CoreDataLayer binding by resolving LocalizedStrings from its provider and passing
 * them to AppModule.provideCoreDataLayer, which also initializes the layer with the module's
 * context. Nothing is cached here, so each get reruns that whole setup, including the initialize
 * call.
 */
package com.talbeza.orlandoresort.dagger;

import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.uprlocalization.LocalizedStrings;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreDataLayerFactory implements Provider<CoreDataLayer> {
    private final AppModule module;

    private final Provider<LocalizedStrings> localizationProvider;

    public CoreDataLayerFactory(AppModule module,
                                Provider<LocalizedStrings> localizationProvider) {
        this.module = module;
        this.localizationProvider = localizationProvider;
    }

    @Override
    public CoreDataLayer get() {
        // The strings are resolved first, because the module needs them to build the data source
        // before it obtains the layer.
        return proxyCoreDataLayer(module, localizationProvider.get());
    }

    public static CoreDataLayerFactory create(AppModule module,
                                              Provider<LocalizedStrings> localizationProvider) {
        return new CoreDataLayerFactory(module, localizationProvider);
    }

    public static CoreDataLayer proxyCoreDataLayer(AppModule instance,
                                                   LocalizedStrings localizedStrings) {
        return Preconditions.checkNotNullFromProvides(instance.provideCoreDataLayer(localizedStrings));
    }
}
