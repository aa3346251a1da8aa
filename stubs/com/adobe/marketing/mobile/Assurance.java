package com.adobe.marketing.mobile;

/**
 * Stand-in (stubs/): the SDK's Assurance extension. Registering it adds it to the core's list.
 */
public final class Assurance {
    private Assurance() {
    }

    /**
     * Registers the extension with {@link MobileCore}.
     */
    public static void b() {
        MobileCore.registerExtension("Assurance");
    }
}
