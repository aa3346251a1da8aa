package com.talbeza.orlandoresort.network.commerce.domain.extras.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply with a catalog category's subcategories.
 */
public class CatalogSubcategoryResponse extends ApiResponse {
}
