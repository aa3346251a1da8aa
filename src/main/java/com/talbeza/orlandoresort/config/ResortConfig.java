package com.talbeza.orlandoresort.config;

/**
 * Which of the two resorts this build serves; the build's configuration (AppConfig) decides.
 */
public final class ResortConfig {

    private ResortConfig() {
    }

    public static boolean isOrlandoResort() {
        return !AppConfig.isHollywood();
    }
}
