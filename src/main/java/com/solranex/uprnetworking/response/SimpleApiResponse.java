package com.solranex.uprnetworking.response;

/**
 * This provides a minimal implementation of the {@link ApiResponse} data model.
 */
public class SimpleApiResponse extends ApiResponse {
}
