/*
 * Lets callers outside the package set the package-private profileRepository of an
 * AccountLoginManager.
 */
package com.talbeza.orlandoresort.model.state.account;

import com.talbeza.orlandoresort.analytics.unifiedprofile.UnifiedProfileListener;

public final class AccountManagerAccessor {

    public static void setProfileRepository(AccountLoginManager manager, UnifiedProfileListener profileListener) {
        manager.profileRepository = profileListener;
    }

}
