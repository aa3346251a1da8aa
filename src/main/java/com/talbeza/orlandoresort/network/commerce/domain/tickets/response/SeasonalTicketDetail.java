package com.talbeza.orlandoresort.network.commerce.domain.tickets.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

/**
 * Holds the park name, season and number of parks for one seasonal ticket.
 */
@Parcel
public class SeasonalTicketDetail extends GsonObject {

    @SerializedName("parkName")
    String parkName;

    @SerializedName("season")
    String season;

    /**
     * numParks is kept as the raw string from the response. It is not parsed to a number here.
     */
    @SerializedName("numParks")
    String numParks;

    public String getNumParks() {
        return numParks;
    }

    public String getParkName() {
        return parkName;
    }

    public String getSeason() {
        return season;
    }
}
