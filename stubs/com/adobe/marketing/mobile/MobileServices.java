package com.adobe.marketing.mobile;

/**
 * Stand-in (stubs/): the SDK's MobileServices extension. Registering it adds it to the core's list.
 */
public final class MobileServices {
    private MobileServices() {
    }

    /**
     * Registers the extension with {@link MobileCore}.
     */
    public static void b() {
        MobileCore.registerExtension("MobileServices");
    }
}
