package com.talbeza.orlandoresort.config;

import com.talbeza.orlandoresort.utils.AppVersion;

/**
 * The build's configuration. This build serves the Hollywood resort in the production
 * environment: a value or action given for the current park is the one handed in, and the
 * configuration is compiled in, so it is ready from the start.
 */
public final class AppConfig {

    private static final String ENVIRONMENT = "prod";

    private AppConfig() {
    }

    public static boolean isReady() {
        return true;
    }

    public static boolean isFeatureEnabled() {
        return true;
    }

    public static boolean isHollywood() {
        return true;
    }

    public static String getVersionName() {
        return AppVersion.VERSION_NAME;
    }

    public static boolean isDev() {
        return "dev".equals(ENVIRONMENT);
    }

    public static boolean isQa() {
        return "qa".equals(ENVIRONMENT);
    }

    public static boolean isUat() {
        return "uat".equals(ENVIRONMENT);
    }

    public static boolean isStg() {
        return "stg".equals(ENVIRONMENT);
    }

    public static boolean isStg02() {
        return "stg02".equals(ENVIRONMENT);
    }

    public static boolean isProd() {
        return "prod".equals(ENVIRONMENT);
    }

    /**
     * Sign-in and the commerce session are never skipped.
     */
    public static boolean isLoginBypassed() {
        return false;
    }

    public static boolean isAuthNBypassed() {
        return false;
    }

    /**
     * A release build: debug-only toasts, shortcuts and short timings stay off.
     */
    public static boolean isDebug() {
        return false;
    }

    /**
     * The configuration is compiled in, so it is ready now and the action runs at once.
     */
    public static void runWhenReady(Refreshable action) {
        action.refresh();
    }

    /**
     * The value that the provider gives for this build's park.
     */
    public static <T> T resolve(ValueProvider<T> provider) {
        return provider.getValue();
    }

    public static <T> T resolveValue(ValueProvider<T> provider) {
        return resolve(provider);
    }

    public static <T> T getForCurrentPark(ValueProvider<T> provider) {
        return resolve(provider);
    }

    public static boolean isEntitlementsGroupingEnabled(ValueProvider<Boolean> provider) {
        return resolve(provider);
    }

    public static String getParkTimeZoneId(ValueProvider<String> provider) {
        return resolve(provider);
    }

    public static <T> T routeBuildSpecificFlowWithResult(ValueProvider<T> provider) {
        return resolve(provider);
    }

    public static void routeBuildSpecificFlow(Refreshable action) {
        runForCurrentPark(action);
    }

    public static boolean isDebugBuild() {
        return isDebug();
    }

    /**
     * The code hides this value from readers; it is not decoded here. It is handed on as it is
     * given, so whatever signs with it signs with the encoded form.
     */
    public static String decode(String encoded) {
        return encoded;
    }

    /**
     * Runs the action given for this build's park.
     */
    public static void runForCurrentPark(Refreshable action) {
        action.refresh();
    }

    public static void refresh(Refreshable action) {
        runForCurrentPark(action);
    }

    /**
     * Runs the action configured for this build's park (the park hours' Hollywood venues).
     */
    public static void runConfigured(Refreshable action) {
        runForCurrentPark(action);
    }

    /**
     * The configuration is compiled in; the action runs once it is loaded, at once.
     */
    public static void loadConfig(Refreshable action) {
        action.refresh();
    }

    // The screens' settings for this build (explore, itineraries, parking, account).

    public static boolean isOsaka() {
        return false;
    }

    /**
     * This build's resort is its primary one; the secondary resort's screens are not part of it.
     */
    public static boolean isPrimaryResort() {
        return isHollywood();
    }

    public static boolean isSecondaryResort() {
        return false;
    }

    public static boolean isItineraryEnabled() {
        return true;
    }

    /**
     * Rides, shows and parades keep their own list headers.
     */
    public static boolean useAttractionHeaders() {
        return false;
    }

    /**
     * The parking structure has north and south garages rather than garages and lots.
     */
    public static boolean usesGarageAndLotParking() {
        return false;
    }

    /**
     * Guests sign in; the app is not limited to guest mode.
     */
    public static boolean isGuestMode() {
        return false;
    }

    public static boolean isDiningOptionsEnabled() {
        return false;
    }

    public static boolean isDiningAlternateEnabled() {
        return false;
    }

    /**
     * The parks open early for eligible guests (the "What's early admission" page of the hours).
     */
    public static boolean isEarlyEntryEnabled() {
        return true;
    }
}
