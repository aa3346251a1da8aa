package com.talbeza.orlandoresort.network.commerce.domain.extras.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.List;

/**
 * The categories of a sales catalog.
 */
public class CatalogExtrasResponse extends ApiResponse {

    @SerializedName("result")
    List<CatalogCategoryResult> categories;

    public List<CatalogCategoryResult> getCategories() {
        return categories;
    }
}
