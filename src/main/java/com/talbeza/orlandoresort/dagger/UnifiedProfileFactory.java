/*
 * Supplies UnifiedProfileListener by resolving a Context from its provider and passing it to
 * AppModule.provideUnifiedProfile, which builds the listener through AppConfig.resolve. There is
 * no static create method, so callers use the constructor, and Dagger's null check throws if
 * resolve yields null.
 */
package com.talbeza.orlandoresort.dagger;

import android.content.Context;

import com.talbeza.orlandoresort.analytics.unifiedprofile.UnifiedProfileListener;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UnifiedProfileFactory implements Provider<UnifiedProfileListener> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public UnifiedProfileFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public UnifiedProfileListener get() {
        return proxyUnifiedProfile(module, contextProvider.get());
    }

    public static UnifiedProfileListener proxyUnifiedProfile(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideUnifiedProfile(context));
    }
}
