/*
 * Single no-argument callback asking for content to be reloaded.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback;

public interface RefreshCallback {
    void onRefresh();
}
