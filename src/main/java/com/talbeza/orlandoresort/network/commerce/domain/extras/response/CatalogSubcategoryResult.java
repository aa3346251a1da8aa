package com.talbeza.orlandoresort.network.commerce.domain.extras.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A subcategory of the catalog (a tab of the add-ons list) and the products in it.
 */
public class CatalogSubcategoryResult extends GsonObject {

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("products")
    List<PersonalizationExtrasProduct> products;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Never null: a subcategory without products has an empty list.
     */
    public List<PersonalizationExtrasProduct> getProducts() {
        return products != null ? products : new ArrayList<PersonalizationExtrasProduct>();
    }
}
