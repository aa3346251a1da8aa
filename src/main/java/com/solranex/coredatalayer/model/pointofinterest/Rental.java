package com.solranex.coredatalayer.model.pointofinterest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A rental location from the Rentals list of the points-of-interest feed.
 */
public class Rental extends PointOfInterest {

    /**
     * Rental types as bits of subTypeFlags; the name is the rental type the feed sends.
     */
    public enum RentalAttribute {
        WHEELCHAIR(1L << 35, "Wheelchair"),
        STROLLER(1L << 36, "Stroller"),
        ECVS(1L << 37, "ECV");

        private final long value;
        private final String rentalType;

        RentalAttribute(long value, String rentalType) {
            this.value = value;
            this.rentalType = rentalType;
        }

        public long getValue() {
            return value;
        }
    }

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

    @Override
    public long getSubTypeFlags() {
        long flags = super.getSubTypeFlags();
        if (rentalTypes != null) {
            for (RentalAttribute attribute : RentalAttribute.values()) {
                if (rentalTypes.contains(attribute.rentalType)) {
                    flags |= attribute.value;
                }
            }
        }
        return flags;
    }
}
