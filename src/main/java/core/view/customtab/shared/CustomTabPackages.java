package core.view.customtab.shared;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Finds the browser that serves Custom Tabs on this device.
 */
public final class CustomTabPackages {

    private CustomTabPackages() {
    }

    /**
     * The package of the default browser when it supports Custom Tabs, else of another installed
     * one that does, or null when none does.
     */
    public static String getPackageNameToUse(Context context) {
        return CustomTabsClient.getPackageName(context, null);
    }
}
