package com.solranex.coredatalayer.model.pointofinterest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An event from the Events list of the points-of-interest feed, with its dates.
 */
public class Event extends PointOfInterest {

    @SerializedName("EventTimes")
    private List<PoiEventSeriesTime> eventTimes;

    @SerializedName("RequiresAnnualPass")
    private Boolean requiresAnnualPass;

    @SerializedName("RequireSeparateTicket")
    private Boolean requireSeparateTicket;

    @SerializedName("Location")
    private String location;

    @SerializedName("EventActivities")
    private List<EventActivity> eventActivities;

    @SerializedName("BuyNowUrl")
    private String buyNowUrl;

    @SerializedName("EventSeriesIds")
    private List<Long> eventSeriesIds;

    @SerializedName("DisplayInEventList")
    private Boolean displayInEventList;

    @SerializedName("TicketedEventDetails")
    private String ticketedEventDetails;

    @SerializedName("GroupedEventIds")
    private List<Long> groupedEventIds;

    public List<PoiEventSeriesTime> getEventTimes() {
        return eventTimes;
    }

    public Boolean getRequiresAnnualPass() {
        return requiresAnnualPass;
    }

    public Boolean getRequireSeparateTicket() {
        return requireSeparateTicket;
    }

    public String getLocation() {
        return location;
    }

    public List<EventActivity> getEventActivities() {
        return eventActivities;
    }

    public String getBuyNowUrl() {
        return buyNowUrl;
    }

    public List<Long> getEventSeriesIds() {
        return eventSeriesIds;
    }

    public Boolean getDisplayInEventList() {
        return displayInEventList;
    }

    public String getTicketedEventDetails() {
        return ticketedEventDetails;
    }

    public List<Long> getGroupedEventIds() {
        return groupedEventIds;
    }
}
