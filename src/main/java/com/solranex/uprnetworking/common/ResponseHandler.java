/*
 * Callback contract for receiving dispatched responses, identified by a sender tag.
 */
package com.solranex.uprnetworking.common;

public interface ResponseHandler {
    void handleNetworkResponse(com.solranex.uprnetworking.response.ApiResponse response);
    String getSenderTag();
}
