package com.talbeza.orlandoresort.network.commerce.domain.extras.response;

import com.solranex.uprnetworking.response.ApiResponse;

public class CatalogExtrasResponse extends ApiResponse {
}
