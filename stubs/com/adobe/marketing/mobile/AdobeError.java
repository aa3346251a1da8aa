package com.adobe.marketing.mobile;

/**
 * Stand-in (stubs/): an error handed to {@link AdobeCallbackWithError#fail}.
 */
public final class AdobeError {
    private final String name;

    AdobeError(String name) {
        this.name = name;
    }

    /**
     * The error's name.
     */
    public String b() {
        return name;
    }
}
