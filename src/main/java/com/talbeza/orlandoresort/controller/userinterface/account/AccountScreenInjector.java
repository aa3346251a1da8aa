package com.talbeza.orlandoresort.controller.userinterface.account;

import com.talbeza.orlandoresort.analytics.unifiedprofile.UnifiedProfileListener;

/**
 * Sets the injected dependency of an {@link AccountScreen}; the base fragment's fields are set by
 * FragmentInjector.
 */
public final class AccountScreenInjector {

    public static void injectUnifiedProfile(AccountScreen instance, UnifiedProfileListener unifiedProfile) {
        instance.unifiedProfile = unifiedProfile;
    }
}
