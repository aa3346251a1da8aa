package com.talbeza.orlandoresort.network.commerce.domain.extras.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply with the catalog's categories.
 */
public class CatalogCategoryResponse extends ApiResponse {
}
