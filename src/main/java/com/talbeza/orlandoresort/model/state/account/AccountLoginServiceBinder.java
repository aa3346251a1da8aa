/*
 * Static helper that gives an AccountLoginService its UnifiedProfileListener by assigning the
 * field directly, replacing any listener already there.
 */
package com.talbeza.orlandoresort.model.state.account;

import com.talbeza.orlandoresort.analytics.unifiedprofile.UnifiedProfileListener;

public final class AccountLoginServiceBinder {
    public static void bindUnifiedProfile(AccountLoginService accountLoginService, UnifiedProfileListener listener) {
        accountLoginService.unifiedProfileListener = listener;
    }
}
