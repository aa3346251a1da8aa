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
        HHN_MAZE(1L << 7, "HHNMaze"),
        WATER(1L << 8, "Water"),
        VIDEO_3D_4D(1L << 9, "3D4D"),
        // Bits of optionFlags, set from the ride's flags rather than its ride types; above the
        // accessibility bits (PoiFlag) that share that column.
        EXPRESS_PASS_ACCEPTED(1L << 13, null),
        SINGLE_RIDER_LINE(1L << 14, null),
        CHILD_SWAP(1L << 15, null);

        private final long value;
        private final String rideType;

        RideAttribute(long value, String rideType) {
            this.value = value;
            this.rideType = rideType;
        }

        public long getValue() {
            return value;
        }

        public long getFlag() {
            return value;
        }
    }

    /**
     * What a wait time of zero or less means: the feed sends minutes, or one of these codes.
     */
    public enum WaitState {
        NO_WAIT(-1),
        NOT_AVAILABLE(-2),
        CLOSED_FOR_CAPACITY(-3),
        CLOSED_INCLEMENT_WEATHER(-4),
        CLOSED_TEMP(-5),
        OUT_OF_OPERATING_HOURS(-6),
        CLOSED_LONG_TERM(-7),
        CLOSED_INSIDE_OF_OPERATING_HOURS(-8),
        COMING_SOON(-9),
        VIRTUAL_LINE_ONLY(-10);

        private final int value;

        WaitState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public int getCode() {
            return value;
        }
    }

    /**
     * The closed states of a ride's status, on the same codes as its wait time.
     */
    public enum ClosureStatus {
        CLOSED_FOR_CAPACITY(WaitState.CLOSED_FOR_CAPACITY),
        CLOSED_INCLEMENT_WEATHER(WaitState.CLOSED_INCLEMENT_WEATHER),
        CLOSED_TEMP(WaitState.CLOSED_TEMP),
        OUT_OF_OPERATING_HOURS(WaitState.OUT_OF_OPERATING_HOURS),
        CLOSED_INSIDE_OF_OPERATING_HOURS(WaitState.CLOSED_INSIDE_OF_OPERATING_HOURS);

        private final int value;

        ClosureStatus(WaitState state) {
            this.value = state.getValue();
        }

        public int getValue() {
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
                if (attribute.rideType != null && rideTypes.contains(attribute.rideType)) {
                    flags |= attribute.value;
                }
            }
        }
        return flags;
    }

    /**
     * The accessibility options' bits and the express pass, single rider and child swap bits.
     */
    @Override
    public long getOptionFlags() {
        long flags = super.getOptionFlags() | AccessibilityOption.flagsOf(accessibilityOptions);
        if (Boolean.TRUE.equals(expressPassAccepted)) {
            flags |= RideAttribute.EXPRESS_PASS_ACCEPTED.value;
        }
        if (Boolean.TRUE.equals(hasSingleRiderLine)) {
            flags |= RideAttribute.SINGLE_RIDER_LINE.value;
        }
        if (Boolean.TRUE.equals(hasChildSwap)) {
            flags |= RideAttribute.CHILD_SWAP.value;
        }
        return flags;
    }
}
