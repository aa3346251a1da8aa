/*
 * Static getters and setters that read and write two fields of a NetworkErrorContext: the inferred
 * error response class and the SimpleApiResponse for the error. They let code outside that object
 * reach them. Each method dereferences its context argument, so a null context throws
 * NullPointerException.
 */
package com.solranex.uprnetworking.response;

public class NetworkErrorContextAccessor {
    public static Class getInferredNetworkErrorResponseClass(
        final NetworkErrorContext networkErrorContext
    ) {
        return networkErrorContext.inferredNetworkErrorResponseClass;
    }

    public static SimpleApiResponse getNetworkErrorResponse(
        final NetworkErrorContext networkErrorContext
    ) {
        return networkErrorContext.networkErrorResponse;
    }

    public static void setInferredNetworkErrorResponseClass(
        final NetworkErrorContext networkErrorContext,
        final Class inferredNetworkErrorResponseClass
    ) {
        networkErrorContext.inferredNetworkErrorResponseClass = inferredNetworkErrorResponseClass;
    }

    public static void setNetworkErrorResponse(
        final NetworkErrorContext networkErrorContext,
        final SimpleApiResponse networkErrorResponse
    ) {
        networkErrorContext.networkErrorResponse = networkErrorResponse;
    }
}
