package com.talbeza.orlandoresort.coredatalayer;

import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.ValueProvider;
import com.talbeza.orlandoresort.controller.application.NetworkSettings;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.userinterface.geofence.GeofenceRegistry;
import com.talbeza.orlandoresort.model.state.AppStateManager;
import com.talbeza.orlandoresort.network.parkservices.ParkServiceUrls;
import com.talbeza.orlandoresort.utils.AppVersion;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.talbeza.orlandoresort.utils.security.DalsaLioHelper;
import com.solranex.coredatalayer.AppConfiguration;
import com.solranex.coredatalayer.model.common.TimeZoneId;
import com.solranex.coredatalayer.model.geofence.GeofenceGroup;
import com.solranex.coredatalayer.model.geofence.GeofenceID;
import com.solranex.coredatalayer.model.geofence.VenueGeofenceID;
import com.solranex.uprlocalization.LocalizedStrings;
import com.solranex.uprnetworking.parkservices.ParkServiceConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implementation of the [AppConfiguration] interface
 */
public class CoreDataSource implements AppConfiguration {
    /**
     * Supplies the current locale tag read by getLocaleTag.
     */
    private LocalizedStrings localization;

    public CoreDataSource(LocalizedStrings localization) {
        this.localization = localization;
    }

    /**
     * Formats a date in the format GMT: EEE, dd MMM yyyy HH:mm:ss
     */
    private String formatGmtDate(Date date) {
        // A new formatter per call, because SimpleDateFormat is not thread-safe. Locale.US keeps
        // day and month names in English whatever the device language, and the zone is fixed to
        // GMT so the appended " GMT" suffix is accurate.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US);
        format.setTimeZone(DateUtils.gmtTimeZone());
        return format.format(date) + " GMT";
    }

    /**
     * Returns the client name
     */
    @Override
    public String getClientName() {
        return "USHAndroidMobileApp";
    }

    /**
     * Returns the Android version code
     */
    @Override
    public int getVersionCode() {
        return AppVersion.VERSION_CODE;
    }

    /**
     * Returns true if analytics is enabled, false otherwise
     */
    @Override
    public boolean isAnalyticsEnabled() {
        // Each feature flag in this class hands a fixed true to AppConfig.resolve; the result is
        // whatever resolve yields for it.
        return AppConfig.resolve(new ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return true;
            }
        });
    }

    /**
     * Returns the geofence group
     */
    @Override
    public GeofenceGroup getGeofences() {
        return AppConfig.resolve(new ValueProvider<GeofenceGroup>() {
            @Override
            public GeofenceGroup getValue() {
                final ArrayList<VenueGeofenceID> venueGeofenceIds = new ArrayList<>();

                // These two numbers must stay in step with getGeofenceIds, which lists the same
                // pair in the other order.
                venueGeofenceIds.add(new VenueGeofenceID(GeofenceRegistry.GeofenceId.GEOFENCE_ID_CITYWALK_HOLLYWOOD.getId(), 13824L));
                venueGeofenceIds.add(new VenueGeofenceID(GeofenceRegistry.GeofenceId.GEOFENCE_ID_UNIVERSAL_STUDIOS_HOLLYWOOD.getId(), 13825L));

                return new GeofenceGroup(new GeofenceID(GeofenceRegistry.GeofenceId.GEOFENCE_ID_UNIVERSAL_HOLLYWOOD_RESORT.getId()), venueGeofenceIds);
            }
        });
    }

    /**
     * Returns the timeZoneId object
     */
    @Override
    public TimeZoneId getTimeZone() {
        return AppConfig.resolve(new ValueProvider<TimeZoneId>() {
            @Override
            public TimeZoneId getValue() {
                return TimeZoneId.US_PACIFIC;
            }
        });
    }

    /**
     * Returns the session ID
     */
    @Override
    public String getSessionId() {
        return AppStateManager.getInstance().getSessionId();
    }

    /**
     * Returns the current date formatted as a GMT date string
     */
    @Override
    public String getCurrentTimestamp() {
        // Same format as the date inside getSignature, but formatted separately, so calls landing
        // in different seconds give different strings.
        return formatGmtDate(new Date());
    }

    /**
     * Returns the park services token
     */
    @Override
    public String getParkServicesToken() {
        return ParkServiceUrls.getCityParam();
    }

    /**
     * Returns the locale string e.g. "en"
     */
    @Override
    public String getLocaleTag() {
        String localeTag = localization.getCurrentLocale();
        // Tags not matched by the checks below are returned exactly as the localization reports
        // them.
        Locale locale = Locale.forLanguageTag(localeTag);
        if (Locale.TRADITIONAL_CHINESE.equals(locale)) {
            localeTag = "zh-Hant-TW";
        } else if (Locale.SIMPLIFIED_CHINESE.equals(locale)) {
            localeTag = "zh-Hans-CN";
        }
        return localeTag;
    }

    /**
     * Returns the services base URL: the app's park-services setting, else the production address
     */
    @Override
    public String getServicesBaseUrl() {
        String configured = new NetworkSettings(UniversalOrlandoApplication.getAppContext()).get("park.services");
        return configured.isEmpty() ? "https://services.themepark.example" : configured;
    }

    /**
     * Returns an HMAC-SHA256 signature of the current date
     */
    @Override
    public String getSignature() {
        // The signed date is taken at call time in the GMT format of formatGmtDate, so the
        // signature value changes every second.
        return DalsaLioHelper.createSignature(
                ParkServiceConfig.apiBaseUrl,
                AppConfig.decode("U1VGdFZHaGxRVzVrY205cFpGVlRTRTF2WW1sc1pVRndjQT09"),
                formatGmtDate(new Date()), "HmacSHA256");
    }

    /**
     * Returns true if push notifications are enabled, false otherwise
     */
    @Override
    public boolean isPushEnabled() {
        return AppConfig.resolve(new ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return true;
            }
        });
    }

    /**
     * Returns true if location services are enabled, false otherwise
     */
    @Override
    public boolean isLocationEnabled() {
        return AppConfig.resolve(new ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return true;
            }
        });
    }

    /**
     * Returns the list of geofence IDs
     */
    @Override
    public List<Long> getGeofenceIds() {
        return AppConfig.resolve(new ValueProvider<List<Long>>() {
            @Override
            public List<Long> getValue() {
                // Same two IDs as the venue geofences in getGeofences; change both places
                // together.
                return Arrays.asList(13825L, 13824L);
            }
        });
    }

    /**
     * Returns true if the user is logged in, false otherwise
     */
    @Override
    public boolean isLoggedIn() {
        return AppStateManager.getInstance().isLoggedIn();
    }

    /**
     * Returns the app ID string
     */
    @Override
    public String getAppId() {
        // Returned as the decimal string "20027".
        return String.valueOf(20027L);
    }

    /**
     * Returns true if crash reporting is enabled, false otherwise.
     */
    @Override
    public boolean isCrashReportingEnabled() {
        return AppConfig.resolve(new ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return true;
            }
        });
    }

    /**
     * Returns true if remote configuration is enabled, false otherwise.
     */
    @Override
    public boolean isRemoteConfigEnabled() {
        return AppConfig.resolve(new ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return true;
            }
        });
    }
}
