package com.adobe.marketing.mobile;

/**
 * Stand-in (stubs/): the SDK's Analytics extension. Registering it adds it to the core's list.
 */
public final class Analytics {
    private Analytics() {
    }

    /**
     * Registers the extension with {@link MobileCore}.
     */
    public static void d() {
        MobileCore.registerExtension("Analytics");
    }
}
