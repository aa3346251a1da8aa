package com.solranex.coredatalayer.model.pointofinterest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A restaurant from the DiningLocations list of the points-of-interest feed.
 */
public class DiningDetails extends PointOfInterest {

    /**
     * Dining types (DiningTypes, with a bit each) and dietary options (DietaryOptions) as the feed
     * names them.
     */
    public enum Option {
        FINE_DINING("FineDining", 1L << 25),
        CASUAL_DINING("CasualDining", 1L << 26),
        QUICK_SERVICE("QuickService", 1L << 27),
        VEGAN("Vegan", 0L),
        VEGETARIAN("Vegetarian", 0L),
        GLUTEN_FREE("GlutenFree", 0L),
        KOSHER("Kosher", 0L),
        PEANUT_FREE("PeanutFree", 0L),
        DAIRY_FREE("DairyFree", 0L);

        private final String value;
        private final long flag;

        Option(String value, long flag) {
            this.value = value;
            this.flag = flag;
        }

        public String getValue() {
            return value;
        }

        public long getFlag() {
            return flag;
        }
    }

    /**
     * The dining plans a restaurant can take part in: the plan itself (DiningPlanAccepted) and its
     * quick-service variant (QuickServeParticipant).
     */
    public enum DiningPlanType {
        UNIVERSAL_DINING_PLAN(1),
        UNIVERSAL_DINING_PLAN_QUICK_SERVICE(2);

        private final int value;

        DiningPlanType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Other bits of a restaurant: character dining and the freestyle machine in subTypeFlags,
     * healthy options in optionFlags.
     */
    public enum DiningAttribute {
        CHARACTER_DINING(1L << 28),
        COCA_COLA_FREESTYLE(1L << 29),
        VEGETARIAN_HEALTHY_OPTIONS(1L << 30);

        private final long value;

        DiningAttribute(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }

    @SerializedName("QuickServeParticipant")
    private Boolean quickServeParticipant;

    @SerializedName("DiningPlanAccepted")
    private Boolean diningPlanAccepted;

    @SerializedName("DiningServices")
    private List<String> diningServices;

    @SerializedName("DiningTypes")
    private List<String> diningTypes;

    @SerializedName("MinPrice")
    private Double minPrice;

    @SerializedName("MaxPrice")
    private Double maxPrice;

    @SerializedName("HasHealthyOptions")
    private Boolean hasHealthyOptions;

    @SerializedName("PhoneNumber")
    private String phoneNumber;

    @SerializedName("GeneralOpenTime")
    private String generalOpenTime;

    @SerializedName("GeneralCloseTime")
    private String generalCloseTime;

    @SerializedName("MenuUrl")
    private String menuUrl;

    @SerializedName("AreReservationsSuggested")
    private Boolean areReservationsSuggested;

    @SerializedName("DailyHours")
    private DailyHours dailyHours;

    @SerializedName("MenuImages")
    private List<String> menuImages;

    @SerializedName("HasCocaColaFreestyleMachine")
    private Boolean hasCocaColaFreestyleMachine;

    @SerializedName("DietaryOptions")
    private List<String> dietaryOptions;

    @SerializedName("DiningMenuLinks")
    private List<DiningMenuLink> diningMenuLinks;

    @SerializedName("MFDOOptions")
    private List<String> mfdoOptions;

    public Boolean getQuickServeParticipant() {
        return quickServeParticipant;
    }

    public Boolean getDiningPlanAccepted() {
        return diningPlanAccepted;
    }

    public List<String> getDiningServices() {
        return diningServices;
    }

    public List<String> getDiningTypes() {
        return diningTypes;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public Boolean getHasHealthyOptions() {
        return hasHealthyOptions;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getGeneralOpenTime() {
        return generalOpenTime;
    }

    public String getGeneralCloseTime() {
        return generalCloseTime;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public Boolean getAreReservationsSuggested() {
        return areReservationsSuggested;
    }

    public DailyHours getDailyHours() {
        return dailyHours;
    }

    public List<String> getMenuImages() {
        return menuImages;
    }

    public Boolean getHasCocaColaFreestyleMachine() {
        return hasCocaColaFreestyleMachine;
    }

    public List<String> getDietaryOptions() {
        return dietaryOptions;
    }

    public List<DiningMenuLink> getDiningMenuLinks() {
        return diningMenuLinks;
    }

    public List<String> getMfdoOptions() {
        return mfdoOptions;
    }

    /**
     * The dining-type bits of the types the feed lists, and the character-dining and freestyle
     * bits.
     */
    @Override
    public long getSubTypeFlags() {
        long flags = super.getSubTypeFlags();
        if (diningTypes != null) {
            for (Option option : Option.values()) {
                if (diningTypes.contains(option.value)) {
                    flags |= option.flag;
                }
            }
        }
        if (diningServices != null && diningServices.contains("CharacterDining")) {
            flags |= DiningAttribute.CHARACTER_DINING.value;
        }
        if (Boolean.TRUE.equals(hasCocaColaFreestyleMachine)) {
            flags |= DiningAttribute.COCA_COLA_FREESTYLE.value;
        }
        return flags;
    }

    @Override
    public long getOptionFlags() {
        long flags = super.getOptionFlags();
        if (Boolean.TRUE.equals(hasHealthyOptions)) {
            flags |= DiningAttribute.VEGETARIAN_HEALTHY_OPTIONS.value;
        }
        return flags;
    }
}
