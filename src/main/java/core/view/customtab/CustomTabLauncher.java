package core.view.customtab;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import core.view.customtab.shared.CustomTabPackages;

public class CustomTabLauncher
    {

    /**
     * Launches the given Uri in a Custom Tab.
     * If its not possible to use CustomTabs on the device, it will call the
     * {@link OnFallbackListener} provided with the uri.
     */
    public static void launch(Context context, CustomTabsIntent customTabIntent, Uri uri,
                              OnFallbackListener fallback) {
        // Null means no installed browser supports Custom Tabs.
        String packageName = CustomTabPackages.getPackageNameToUse(context);
        if (packageName == null) {
            // With no fallback given, the uri is silently not opened.
            if (fallback != null) {
                fallback.onFallback(context, uri);
            }
        } else {
            // This changes the caller's intent, so a reused intent keeps this package.
            customTabIntent.intent.setPackage(packageName);
            // The existing flags are kept. NO_HISTORY drops the tab from the back stack once the
            // user leaves it.
            customTabIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | customTabIntent.intent.getFlags());
            customTabIntent.launchUrl(context, uri);
        }
    }

    public interface OnFallbackListener
        {
        void onFallback(Context context, Uri uri);
        }
    }
