package com.solranex.coredatalayer;

import com.solranex.coredatalayer.model.common.TimeZoneId;
import com.solranex.coredatalayer.model.geofence.GeofenceGroup;

import java.util.List;

/**
 * What the app tells the data layer about itself: where the park services are, how requests are
 * signed, which resort and venues it serves and which features are on. The app implements it and
 * hands it to CoreDataLayer.
 */
public interface AppConfiguration {

    /**
     * The client name the park services know the app by; sent as its API key.
     */
    String getClientName();

    int getVersionCode();

    /**
     * How many days ahead of today venue hours are fetched and kept; the hours calendar offers six
     * months ahead.
     */
    default int getVenueHoursDaysAhead() {
        return 184;
    }

    boolean isAnalyticsEnabled();

    /**
     * The resort geofence and the geofence of each venue.
     */
    GeofenceGroup getGeofences();

    TimeZoneId getTimeZone();

    /**
     * Identifies this installation to the park services.
     */
    String getSessionId();

    /**
     * The current time as the Date header of a signed request carries it.
     */
    String getCurrentTimestamp();

    /**
     * The city parameter of every park-services request.
     */
    String getParkServicesToken();

    String getLocaleTag();

    String getServicesBaseUrl();

    /**
     * The signature of the current time, sent with the API key to get a token.
     */
    String getSignature();

    boolean isPushEnabled();

    boolean isLocationEnabled();

    /**
     * The venues whose hours are kept.
     */
    List<Long> getGeofenceIds();

    boolean isLoggedIn();

    String getAppId();

    boolean isCrashReportingEnabled();

    boolean isRemoteConfigEnabled();
}
