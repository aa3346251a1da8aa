/*
 * Provider that returns a new GamificationNavigator on every get() or create() call. Only the
 * factory itself is a singleton, created lazily when InstanceHolder is first touched.
 */
package com.talbeza.orlandoresort.helper;

import javax.inject.Provider;

public final class GamificationNavigatorFactory implements Provider<GamificationNavigator> {

    public static GamificationNavigatorFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static GamificationNavigator create() {
        return new GamificationNavigator();
    }

    @Override
    public GamificationNavigator get() {
        return create();
    }

    private static final class InstanceHolder {

        private static final GamificationNavigatorFactory INSTANCE = new GamificationNavigatorFactory();
    }
}
