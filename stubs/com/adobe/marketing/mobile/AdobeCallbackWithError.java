package com.adobe.marketing.mobile;

/**
 * Stand-in (stubs/): a callback that receives either a value or an error.
 */
public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {
    void fail(AdobeError error);
}
