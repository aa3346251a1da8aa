/*
 * Supplies the LabelProvider binding: each get pulls LocalizedStrings from its provider and passes
 * them to AppModule.provideTheme, which returns a new ThemeContentProvider over those strings.
 */
package com.talbeza.orlandoresort.dagger;

import com.solranex.globaldesign.LabelProvider;
import com.solranex.uprlocalization.LocalizedStrings;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThemeFactory implements Provider<LabelProvider> {
    private final AppModule module;

    private final Provider<LocalizedStrings> localizationProvider;

    public ThemeFactory(AppModule module, Provider<LocalizedStrings> localizationProvider) {
        this.module = module;
        this.localizationProvider = localizationProvider;
    }

    @Override
    public LabelProvider get() {
        return proxyTheme(module, localizationProvider.get());
    }

    public static ThemeFactory create(AppModule module,
                                      Provider<LocalizedStrings> localizationProvider) {
        return new ThemeFactory(module, localizationProvider);
    }

    /**
     * Dagger's null check throws when the module returns null; callers that already hold the
     * strings can use this directly and skip the provider.
     */
    public static LabelProvider proxyTheme(AppModule instance, LocalizedStrings localizedStrings) {
        return Preconditions.checkNotNullFromProvides(instance.provideTheme(localizedStrings));
    }
}
