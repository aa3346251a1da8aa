package com.adobe.marketing.mobile;

/**
 * Stand-in (stubs/): the SDK's Lifecycle extension. Registering it adds it to the core's list.
 */
public final class Lifecycle {
    private Lifecycle() {
    }

    /**
     * Registers the extension with {@link MobileCore}.
     */
    public static void b() {
        MobileCore.registerExtension("Lifecycle");
    }
}
