package com.talbeza.orlandoresort.network.commerce.domain.extras.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.List;

/**
 * The subcategories of a catalog category, each with its products.
 */
public class CategoryExtrasResponse extends ApiResponse {

    @SerializedName("result")
    List<CatalogSubcategoryResult> subcategories;

    public List<CatalogSubcategoryResult> getSubcategories() {
        return subcategories;
    }
}
