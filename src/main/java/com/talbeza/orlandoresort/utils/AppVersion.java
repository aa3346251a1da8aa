package com.talbeza.orlandoresort.utils;

/**
 * The app's version, as the manifest gives it.
 */
public final class AppVersion {
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    private AppVersion() {
    }
}
