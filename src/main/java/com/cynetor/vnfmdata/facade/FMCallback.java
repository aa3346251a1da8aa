/*
 * Pairs a success listener and an error listener that the data managers invoke after an
 * asynchronous request; either may be null, and both default methods do nothing until overridden.
 */
package com.cynetor.vnfmdata.facade;

import com.cynetor.vncore.error.VNError;

public class FMCallback {

    public SuccessListener successListener;
    public ErrorListener errorListener;

    public FMCallback(SuccessListener successListener, ErrorListener errorListener) {
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    public static class SuccessListener<T> {
        public void onResult(T data) {

        }
    }

    public static class ErrorListener {
        public void onError(VNError error) {

        }
    }
}
