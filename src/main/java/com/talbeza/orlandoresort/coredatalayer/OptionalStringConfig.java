package com.talbeza.orlandoresort.coredatalayer;

import com.talbeza.orlandoresort.config.AppConfig;
import com.solranex.coredatalayer.EnvironmentProvider;

/**
 * An EnvironmentProvider from the core data layer library, backed by AppConfig.
 */
public final class OptionalStringConfig implements EnvironmentProvider {

    @Override
    public String getEnvironment() {
        // The supplier itself yields null; whatever AppConfig.resolve makes of that becomes the
        // environment.
        return AppConfig.resolve(new NullStringSupplier());
    }
}
