package com.talbeza.orlandoresort.network.commerce.domain.extras.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply with the extras offered for the cart.
 */
public class ExtrasResponse extends ApiResponse {

    // the category's extras, as the category responses carry them
    @SerializedName("result")
    CatalogSubcategoryResult result;

    public CatalogSubcategoryResult getResult() {
        return result;
    }
}
