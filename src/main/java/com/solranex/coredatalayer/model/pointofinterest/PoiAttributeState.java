package com.solranex.coredatalayer.model.pointofinterest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A ride from the Rides list of the points-of-interest feed.
 */
public class PoiAttributeState extends PointOfInterest {

    /**
     * Ride types as bits of subTypeFlags; the name is the ride type the feed sends.
     */
    public enum RideAttribute {
        THRILL(1L, "Thrill"),
        KID_FRIENDLY(1L << 1, "KidFriendly"),
        WATER_THRILL(1L << 2, "WaterThrill"),
        WATER_RELAX(1L << 3, "WaterRelax"),
        WATER_FAMILY(1L << 4, "WaterFamily"),
        WATER_KIDS(1L << 5, "WaterKids"),
        HHN_HOUSE(1L << 6, "HHNHouse"),
        HHN_MAZE(1L << 7, "HHNMaze");

        private final long value;
        private final String rideType;

        RideAttribute(long value, String rideType) {
            this.value = value;
            this.rideType = rideType;
        }

        public long getValue() {
            return value;
        }
    }

    @SerializedName("MinHeightInInches")
    private Integer minHeightInInches;

    @SerializedName("MaxHeightInInches")
    private Integer maxHeightInInches;

    @SerializedName("ExpressPassAccepted")
    private Boolean expressPassAccepted;

    @SerializedName("TopSpeedInMph")
    private Integer topSpeedInMph;

    @SerializedName("PeakHeightInFeet")
    private Integer peakHeightInFeet;

    @SerializedName("AdaDescription")
    private String adaDescription;

    @SerializedName("MinRecommendedAge")
    private Integer minRecommendedAge;

    @SerializedName("MaxRecommendedAge")
    private Integer maxRecommendedAge;

    @SerializedName("HasSingleRiderLine")
    private Boolean hasSingleRiderLine;

    @SerializedName("HasChildSwap")
    private Boolean hasChildSwap;

    @SerializedName("AccessibilityOptions")
    private List<String> accessibilityOptions;

    @SerializedName("RideTypes")
    private List<String> rideTypes;

    @SerializedName("FunFact")
    private String funFact;

    @SerializedName("OpensAt")
    private String opensAt;

    @SerializedName("HasNominalFee")
    private Boolean hasNominalFee;

    public Integer getMinHeightInInches() {
        return minHeightInInches;
    }

    public Integer getMaxHeightInInches() {
        return maxHeightInInches;
    }

    public Boolean getExpressPassAccepted() {
        return expressPassAccepted;
    }

    public Integer getTopSpeedInMph() {
        return topSpeedInMph;
    }

    public Integer getPeakHeightInFeet() {
        return peakHeightInFeet;
    }

    public String getAdaDescription() {
        return adaDescription;
    }

    public Integer getMinRecommendedAge() {
        return minRecommendedAge;
    }

    public Integer getMaxRecommendedAge() {
        return maxRecommendedAge;
    }

    public Boolean getHasSingleRiderLine() {
        return hasSingleRiderLine;
    }

    public Boolean getHasChildSwap() {
        return hasChildSwap;
    }

    public List<String> getAccessibilityOptions() {
        return accessibilityOptions;
    }

    public List<String> getRideTypes() {
        return rideTypes;
    }

    public String getFunFact() {
        return funFact;
    }

    public String getOpensAt() {
        return opensAt;
    }

    public Boolean getHasNominalFee() {
        return hasNominalFee;
    }

    /**
     * One bit for each ride type the feed lists; unknown types add nothing.
     */
    @Override
    public long getSubTypeFlags() {
        long flags = super.getSubTypeFlags();
        if (rideTypes != null) {
            for (RideAttribute attribute : RideAttribute.values()) {
                if (rideTypes.contains(attribute.rideType)) {
                    flags |= attribute.value;
                }
            }
        }
        return flags;
    }
}
