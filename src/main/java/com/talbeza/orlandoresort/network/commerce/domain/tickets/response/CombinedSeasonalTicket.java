package com.talbeza.orlandoresort.network.commerce.domain.tickets.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.List;

/**
 * One day of the seasonal calendar: the season computed for the day across the parks, the season
 * of each ticket kind, the seasons that apply, and a detail entry per park.
 */
public class CombinedSeasonalTicket extends GsonObject {

    @SerializedName("computedSeason")
    String computedSeason;

    @SerializedName("uvbSeason")
    String uvbSeason;

    @SerializedName("twoParkSeason")
    String twoParkSeason;

    @SerializedName("seasons")
    List<String> seasons;

    @SerializedName("detail")
    List<SeasonalTicketDetail> detail;

    public String getComputedSeason() {
        return computedSeason;
    }

    public String getUvbSeason() {
        return uvbSeason;
    }

    public String getTwoParkSeason() {
        return twoParkSeason;
    }

    public List<String> getSeasons() {
        return seasons;
    }

    public List<SeasonalTicketDetail> getDetail() {
        return detail;
    }
}
