/*
 * Static accessors that read and set an ApiResponse's httpStatusCode field directly, passing null
 * through unchanged.
 */
package com.solranex.uprnetworking.response;

public class HttpStatusCodeAccessor {
    public static Integer getHttpStatusCode(final ApiResponse apiResponse) {
        return apiResponse.httpStatusCode;
    }

    public static void setHttpStatusCode(
        final ApiResponse apiResponse,
        final Integer httpStatusCode
    ) {
        apiResponse.httpStatusCode = httpStatusCode;
    }
}
