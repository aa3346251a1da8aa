/*
 * Callback pair that receives the raw ApiResponse: onSuccess for an HTTP success status, onFailure
 * otherwise.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering;

public interface OrderCallback {
    void onSuccess(Object object);
    void onFailure(Object object);
}
