package com.talbeza.orlandoresort.config;

/**
 * Choices this build makes about how screens are opened.
 */
public final class BuildConfigUtils {

    private BuildConfigUtils() {
    }

    /**
     * This build opens ticket purchases in the app's own web view, whose page talks to the app
     * through the JS bridge, rather than in a browser tab.
     */
    public static boolean useJsBridge() {
        return true;
    }
}
