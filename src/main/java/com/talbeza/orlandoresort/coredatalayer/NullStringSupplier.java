package com.talbeza.orlandoresort.coredatalayer;

import com.talbeza.orlandoresort.config.ValueProvider;

/**
 * A ValueProvider from :utils:config, which always returns 'null'.
 */
public final class NullStringSupplier implements ValueProvider<String> {

    /*package*/ NullStringSupplier() {
    }

    /**
     * Package-private constructor: only classes in this package can create it.
     */
    @Override
    public String getValue() {
        return null;
    }
}
