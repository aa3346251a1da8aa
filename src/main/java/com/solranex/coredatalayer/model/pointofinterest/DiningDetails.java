package com.solranex.coredatalayer.model.pointofinterest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A restaurant from the DiningLocations list of the points-of-interest feed.
 */
public class DiningDetails extends PointOfInterest {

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
}
