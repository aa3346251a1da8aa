/*
 * Four static setters, one for each protected service field of BaseFragment, each assigning its
 * argument directly. They can reach those fields because they live in BaseFragment's package,
 * where Java makes protected members visible. Until a setter runs, the matching field stays null
 * in the fragment.
 */
package com.talbeza.orlandoresort.controller.userinterface.global;

import com.talbeza.orlandoresort.utils.location.LocationManager2;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.uprlocalization.LocalizedStrings;

/**
 * Sets the injected dependencies of a {@link BaseFragment}.
 */
public final class FragmentInjector
{

    public static void injectCoreDataLayerFacade(BaseFragment baseFragment, CoreDataLayer coreDataLayerFacade) {
        baseFragment.coreDataLayerFacade = coreDataLayerFacade;
    }

    public static void injectAnalyticsTracker(BaseFragment baseFragment, AnalyticsTracker analyticsTracker) {
        baseFragment.analyticsTracker = analyticsTracker;
    }

    public static void injectUprLocationManager(BaseFragment baseFragment, LocationManager2 uprLocationManager) {
        baseFragment.uprLocationManager = uprLocationManager;
    }

    public static void injectUprContentProvider(BaseFragment baseFragment, LocalizedStrings uprContentProvider) {
        baseFragment.uprContentProvider = uprContentProvider;
    }

}
