package com.adobe.marketing.mobile;

/**
 * Stand-in (stubs/): the analytics vendor's mobile SDK is served by no registry. A callback that
 * receives one value.
 */
public interface AdobeCallback<T> {
    void call(T value);
}
