package com.solranex.coredatalayer.model.pointofinterest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A rental location from the Rentals list of the points-of-interest feed.
 */
public class Rental extends PointOfInterest {

    @SerializedName("RentalTypes")
    private List<String> rentalTypes;

    @SerializedName("Category")
    private String category;

    @SerializedName("RentalPrices")
    private List<String> rentalPrices;

    @SerializedName("TermsConditions")
    private String termsConditions;

    public List<String> getRentalTypes() {
        return rentalTypes;
    }

    public String getCategory() {
        return category;
    }

    public List<String> getRentalPrices() {
        return rentalPrices;
    }

    public String getTermsConditions() {
        return termsConditions;
    }
}
