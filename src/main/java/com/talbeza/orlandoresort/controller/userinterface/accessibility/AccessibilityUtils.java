/*
 * Looks up the system accessibility service once through the application context, keeps it in a
 * static field, and reports whether touch exploration is on.
 */
package com.talbeza.orlandoresort.controller.userinterface.accessibility;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;

public class AccessibilityUtils {

    private static AccessibilityManager accessibilityManager;

    public static AccessibilityManager getAccessibilityManager() {
        if (accessibilityManager == null) {
            accessibilityManager = (AccessibilityManager) UniversalOrlandoApplication.getAppContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        }

        return accessibilityManager;
    }

    public static boolean isTouchExplorationActive() {
        final Context context = UniversalOrlandoApplication.getAppContext();
        // Return false before getAccessibilityManager, which would otherwise call getSystemService
        // on a null context.
        if (context == null) {
            return false;
        }

        final AccessibilityManager manager = getAccessibilityManager();
        // True only when accessibility is enabled and touch exploration is on as well.
        return manager.isEnabled() && manager.isTouchExplorationEnabled();
    }
}
