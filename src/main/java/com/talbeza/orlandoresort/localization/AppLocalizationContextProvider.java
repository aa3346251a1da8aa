package com.talbeza.orlandoresort.localization;

import android.content.Context;

import com.solranex.uprlocalization.common.LocalizationContextProvider;

/**
 * Hands the localization module the application's context.
 */
public class AppLocalizationContextProvider implements LocalizationContextProvider {

    private final Context context;

    public AppLocalizationContextProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Context getContext() {
        return context;
    }
}
