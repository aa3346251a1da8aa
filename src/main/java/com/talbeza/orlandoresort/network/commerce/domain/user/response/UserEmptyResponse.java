/*
 * Declares no fields, so only what ApiResponse holds is read.
 */
package com.talbeza.orlandoresort.network.commerce.domain.user.response;

import com.solranex.uprnetworking.response.ApiResponse;

public final class UserEmptyResponse extends ApiResponse {}
