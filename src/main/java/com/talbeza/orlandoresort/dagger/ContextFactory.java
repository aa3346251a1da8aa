/*
 * Supplies the graph's Context binding by returning the context stored in AppModule, which is the
 * same object on every get; the null check throws if the module was built with a null context.
 */
package com.talbeza.orlandoresort.dagger;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Provider<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return proxyContext(module);
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    public static Context proxyContext(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getContext());
    }
}
