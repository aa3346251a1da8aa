package com.talbeza.orlandoresort.dagger;

import android.content.Context;

import com.talbeza.orlandoresort.analytics.unifiedprofile.UnifiedProfileListener;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UnifiedProfileFactory implements Provider<UnifiedProfileListener> {
    @Override
    public UnifiedProfileListener get() {
        return proxyUnifiedProfile(null, null);
    }

    /**
     * The context comes from this argument, not from the module's field, because
     * provideUnifiedProfile takes its own Context.
     */
    public static UnifiedProfileListener proxyUnifiedProfile(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideUnifiedProfile(context));
    }
}
