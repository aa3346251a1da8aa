/*
 * Binds NetworkErrorContext to LoginErrorResponse as the login error payload type.
 */
package com.solranex.uprnetworking.commerce.domain;

import com.solranex.uprnetworking.response.NetworkErrorContext;

public class LoginErrorResponseEnvelope extends NetworkErrorContext<LoginErrorResponse> {
}
