package com.talbeza.orlandoresort.network.commerce.domain.extras.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

/**
 * One sku of a personalization extra; its age says whom it is sold for.
 */
@Parcel
public class PersonalizationExtrasResultSku extends GsonObject {

    @SerializedName("partNumber")
    String partNumber;

    @SerializedName("age")
    String age;

    @SerializedName("combo")
    Boolean combo;

    public String getPartNumber() {
        return partNumber;
    }

    public boolean isComboSku() {
        return Boolean.TRUE.equals(combo);
    }

    /**
     * A sku with no age, or the age "All", is sold for all ages.
     */
    public boolean isAllAges() {
        return age == null || "All".equalsIgnoreCase(age);
    }
}
