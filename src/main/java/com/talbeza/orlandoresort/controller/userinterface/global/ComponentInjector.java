/*
 * Static setters that write an analytics tracker, a core data layer and localized strings straight
 * into a BaseBottomSheetFragment's fields, with nothing checked or copied.
 */
package com.talbeza.orlandoresort.controller.userinterface.global;

import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.uprlocalization.LocalizedStrings;

/**
 * Sets the injected dependencies of a {@link BaseBottomSheetFragment}.
 */
public final class ComponentInjector
{

    public static void injectAnalyticsTracker(BaseBottomSheetFragment component, AnalyticsTracker analyticsTracker) {
        component.analyticsTracker = analyticsTracker;
    }

    public static void injectCoreDataLayerFacade(BaseBottomSheetFragment component, CoreDataLayer coreDataLayerFacade) {
        // The value passed as coreDataLayerFacade is stored in the fragment's coreDataLayer field.
        component.coreDataLayer = coreDataLayerFacade;
    }

    public static void injectUprContentProvider(BaseBottomSheetFragment component, LocalizedStrings uprContentProvider) {
        component.uprContentProvider = uprContentProvider;
    }
}
