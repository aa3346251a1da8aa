/*
 * Turns integer POI, location and service type codes into analytics label strings, and sends
 * page-view and click events through an AnalyticsTracker that the caller passes in. The name
 * mappers return null for codes they do not know. trackPlanning relies on categoryLabel and
 * serviceName to fill its child category. trackPlanning and trackScan report through
 * trackPageView, while trackClick reports through trackAction. No state is kept between calls, so
 * the methods can be called in any order.
 */
package com.talbeza.orlandoresort.utils.analytics;

import android.annotation.SuppressLint;

import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.Refreshable;
import com.talbeza.orlandoresort.controller.userinterface.common.scanner.ScanAnalyticsConfig;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest;

import java.util.HashMap;
import java.util.Map;

/**
 * General helper analytics tracking methods.
 */
public class AnalyticsHelper {

    /**
     * Maps a POI category type to its analytics category name.
     *
     * @param poiCategoryType the POI category type to be mapped to String
     * @return The category name, or null for other types
     */
    @SuppressLint("SwitchIntDef")
    private static String categoryLabel(int poiCategoryType) {
        // Only codes 4 to 7 have labels, and these are the only codes trackPlanning sends here, so
        // its child category is never null for them.
        switch (poiCategoryType) {
            case 4:
                return "Rides";
            case 5:
                return "Shows";
            case 6:
                return "Dining";
            case 7:
                return "Shops";
        }

        return null;
    }

    /**
     * Returns one label per code or code group, covering the same codes trackPlanning handles;
     * unlisted codes such as 12, 21 or 22 return null.
     */
    @SuppressLint("SwitchIntDef")
    public static String locationName(int locationType) {
        switch (locationType) {
            case 1:
                return "IOA";
            case 2:
                return "USF";
            case 3:
                return "CityWalk";
            case 4:
                return "Rides";
            case 5:
                return "Shows";
            case 6:
                return "Dining";
            case 7:
                return "Shops";
            case 8:
                return "Restrooms";
            case 9:
                return "Lockers";
            case 10:
            // These six service codes all collapse to one label here; serviceName tells them
            // apart.
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:
                return "Guest Services";
            case 17:
                return "Hotels";
            case 20:
                return "Express Pass";
            case 42:
            case 43:
            case 44:
            case 48:
                return "USH";
            case 45:
                return "CW";
            default:
                return null;
        }
    }

    @SuppressLint("SwitchIntDef")
    public static String serviceName(int serviceType) {
        // Uses the same six service codes that locationName groups under one label and that
        // trackPlanning passes in, so those callers always get a non-null name.
        switch (serviceType) {
            case 10:
                return "Guest Services Booths";
            case 11:
                return "ATMs";
            case 13:
                return "Lost and Found";
            case 14:
                return "First Aid";
            case 15:
                return "Service Animal Rest Areas";
            case 16:
                return "Smoking Areas";
            default:
                return null;
        }
    }

    public static String poiCategoryName(int poiCategoryType) {
        // Compares against ids read from PoiType at call time instead of fixed literals, and also
        // covers hotels, which categoryLabel does not; the first matching branch wins.
        if (poiCategoryType == PointOfInterest.PoiType.RIDE.getId())
            return "Rides";
        else if (poiCategoryType == PointOfInterest.PoiType.SHOW.getId())
            return "Shows";
        else if (poiCategoryType == PointOfInterest.PoiType.DINING.getId())
            return "Dining";
        else if (poiCategoryType == PointOfInterest.PoiType.SHOP.getId())
            return "Shops";
        else if (poiCategoryType == PointOfInterest.PoiType.HOTEL.getId())
            return "Hotels";
        else
            return null;
    }

    public static String resolveLocationName(Long locationId, String locationName) {

        // A null id becomes -1 so the unboxing comparisons below cannot throw; -1 matches no
        // branch, so the given name is returned.
        if (locationId == null) {
            locationId = -1L;
        }

        // Each comparison unboxes the Long; for example 10010 returns "USF", while 99 returns
        // locationName unchanged.
        if (locationId == 10000) {
            return "IOA";
        } else if (locationId == 10010) {
            return "USF";
        } else if (locationId == 10011) {
            return "CityWalk";
        } else if (locationId == 13824) {
            return "CW";
        } else if (locationId == 13825) {
            return "Universal Hollywood";
        } else {

            // This may be null, since the fallback name is passed through as given.
            return locationName;
        }
    }

    public static void trackClick(String pageName, String clickLabel, AnalyticsTracker analyticsTracker) {
        // For example, a label of "Map" gives "Map Click", which is written to both event124 and
        // eVar84 and also used as the action name.
        String name = clickLabel + " Click";

        Map<String, String> eVars = new HashMap<>();
        eVars.put("event124", name);
        eVars.put("eVar84", name);

        // The int array names event 124, matching the event124 key above.
        analyticsTracker.trackAction(null, name, new int[]{124}, pageName, eVars);
    }

    @SuppressLint("SwitchIntDef")
    public static void trackPlanning(int poiCategoryType, boolean planningModeList, AnalyticsTracker analyticsTracker) {

        String category;
        String subCategory;
        // Only the branches that have a child level set this; the rest report it as null.
        String childCategory = null;
        String sublocation;
        String viewType;

        // Planning by Map vs List
        if (planningModeList)
            viewType = "List";
        else
            viewType = "Map";

        // Planning by poi category type (i.e., Ride, Dining, Show)
        switch (poiCategoryType) {
            // Resort-wide categories take their child label from categoryLabel, which covers
            // exactly these four codes.
            case 4:
            case 5:
            case 6:
            case 7:
                category = "Planning";

                childCategory = categoryLabel(poiCategoryType);
                subCategory = "UOR";
                sublocation = "Resort Wide";
                break;
            case 1:
                category = "Planning";

                subCategory = "IOA";
                sublocation = "IOA";
                break;
            case 2:
                category = "Planning";

                subCategory = "USF";
                sublocation = "USF";
                break;
            case 3:
                category = "Planning";

                subCategory = "CityWalk";
                sublocation = "CityWalk";
                break;
            case 45:
                category = "Planning";

                subCategory = "CW";
                sublocation = "CW";
                break;
            case 42:
            case 43:
            case 44:
            case 48:
                category = "Planning";

                subCategory = "USH";
                sublocation = "Universal Hollywood";
                break;
            case 20:
                category = "Tickets";
                // For this code the view type is sent twice, once as the child category and once
                // as the view type.
                childCategory = viewType;
                subCategory = "Express Pass";
                sublocation = "Parks";
                break;
            case 17:
                category = "Planning";

                subCategory = "Hotels";
                sublocation = "Hotels";
                break;
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:

                category = "Planning";

                childCategory = serviceName(poiCategoryType);
                subCategory = "Guest Services";
                sublocation = "Resort Wide";
                break;
            case 8:
                category = "Planning";

                subCategory = "Restrooms";
                sublocation = "Resort Wide";
                break;
            case 9:
                category = "Planning";

                subCategory = "Lockers";
                sublocation = "Resort Wide";
                break;
            // Favorites is reported with a fixed view of "Favorites" instead of List or Map, and
            // only when AppConfig.runWhenReady invokes the callback, so this method may return
            // before anything is tracked.
            case 22:
                AppConfig.runWhenReady(new Refreshable() {
                    @Override
                    public void refresh() {
                        analyticsTracker.trackPageView("Planning", null, null, "Favorites", "Resort Wide", null, null, null, null, true, null);
                    }
                });
                return;
            default:
                // Other types are not tracked
                return;
        }

        // Reached only from the branches that break, and each of those sets category, subCategory
        // and sublocation.
        analyticsTracker.trackPageView(category, subCategory, childCategory, viewType, sublocation, null, null, null, null, true, null);
    }

    /**
     * The scan config supplies the content fields and property name, locationName fills two slots,
     * and the flag is false where trackPlanning passes true.
     */
    public static void trackScan(String locationName, ScanAnalyticsConfig analyticsConfig, AnalyticsTracker analyticsTracker) {
        analyticsTracker.trackPageView(
                analyticsConfig.getContentGroup(),
                analyticsConfig.getContentFocus(),
                analyticsConfig.getContentSub1(),
                null,
                analyticsConfig.getPropertyName(),
                locationName,
                null,
                null,
                null,
                false,
                locationName
        );
    }
}
