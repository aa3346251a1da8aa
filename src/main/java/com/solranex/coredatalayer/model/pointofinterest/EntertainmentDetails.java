package com.solranex.coredatalayer.model.pointofinterest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A nightlife location from the NightlifeLocations list of the points-of-interest feed.
 */
public class EntertainmentDetails extends PointOfInterest {

    @SerializedName("PartyPassAccepted")
    private Boolean partyPassAccepted;

    @SerializedName("MinPrice")
    private Double minPrice;

    @SerializedName("MaxPrice")
    private Double maxPrice;

    @SerializedName("GeneralOpenTime")
    private String generalOpenTime;

    @SerializedName("GeneralCloseTime")
    private String generalCloseTime;

    @SerializedName("DailyHours")
    private DailyHours dailyHours;

    @SerializedName("EntertainmentTypes")
    private List<String> entertainmentTypes;

    public Boolean getPartyPassAccepted() {
        return partyPassAccepted;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public String getGeneralOpenTime() {
        return generalOpenTime;
    }

    public String getGeneralCloseTime() {
        return generalCloseTime;
    }

    public DailyHours getDailyHours() {
        return dailyHours;
    }

    public List<String> getEntertainmentTypes() {
        return entertainmentTypes;
    }
}
