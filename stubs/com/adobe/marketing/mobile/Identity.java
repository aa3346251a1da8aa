package com.adobe.marketing.mobile;

/**
 * Stand-in (stubs/): the SDK's Identity extension. Registering it adds it to the core's list.
 */
public final class Identity {
    private Identity() {
    }

    /**
     * Registers the extension with {@link MobileCore}.
     */
    public static void b() {
        MobileCore.registerExtension("Identity");
    }
}
