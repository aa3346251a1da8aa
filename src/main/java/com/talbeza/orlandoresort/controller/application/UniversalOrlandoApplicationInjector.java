/*
 * Static setters that write dependencies directly into non-private fields of an existing
 * UniversalOrlandoApplication. Each one overwrites its field with whatever value is passed, null
 * included, and does nothing else.
 */
package com.talbeza.orlandoresort.controller.application;

import com.talbeza.orlandoresort.analytics.unifiedprofile.UnifiedProfileListener;
import com.talbeza.orlandoresort.controller.fence.FenceManager;
import com.solranex.uprlocalization.LocalizedStrings;

public final class UniversalOrlandoApplicationInjector {

    public static void setFenceManager(UniversalOrlandoApplication instance, FenceManager value) {
        instance.fenceManager = value;
    }

    public static void setLocalization(UniversalOrlandoApplication instance, LocalizedStrings value) {
        instance.localizedStrings = value;
    }

    public static void setUnifiedProfile(UniversalOrlandoApplication instance, UnifiedProfileListener value) {
        instance.unifiedProfile = value;
    }
}
