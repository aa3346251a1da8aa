/*
 * Holds one event availability entry from a price inventory response, as mapped by Gson. Every
 * field stays as the raw response string. The getters parse dates and times or interpret
 * availability only when called. Because of @Parcel, the companion wrapper reads and writes these
 * package-private fields directly, so they must stay non-private for parceling to compile.
 */
package com.talbeza.orlandoresort.network.commerce.domain.inventory.response;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.parceler.Parcel;

@Parcel
public class PriceInventoryEventAvailabilityInvEvent extends GsonObject {

    private static final String TAG = PriceInventoryEventAvailabilityInvEvent.class.getSimpleName();

    /**
     * startDate carries date and time; endDate and showDate are date-only; showTime is a 12-hour
     * clock time with an AM/PM marker.
     */
    private static final String RESPONSE_DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String RESPONSE_DATE_FORMAT = "yyyy-MM-dd";
    private static final String RESPONSE_TIME_FORMAT = "h:mm a";

    @SerializedName("eventId")
    String eventId;

    @SerializedName("resourceId")
    String resourceId;

    @SerializedName("endDate")
    String endDate;

    @SerializedName("totalCapacity")
    String totalCapacity;

    @SerializedName("showTime")
    String showTime;

    @SerializedName("available")
    String available;

    @SerializedName("showEventKey")
    String showEventKey;

    @SerializedName("eventName")
    String eventName;

    @SerializedName("showType")
    String showType;

    @SerializedName("partNumber")
    String partNumber;

    @SerializedName("showDate")
    String showDate;

    @SerializedName("startDate")
    String startDate;

    public String getEventId() {
        return eventId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public Date getEndDate() {
        return DateUtils.parseDate(RESPONSE_DATE_FORMAT, this.endDate);
    }

    public String getEndDateString() {
        return this.endDate;
    }

    public String getTotalCapacity() {
        return totalCapacity;
    }

    public Date getShowTime() {
        return DateUtils.parseDate(RESPONSE_TIME_FORMAT, this.showTime);
    }

    public String getShowTimeString() {
        // Parses showTime with the "h:mm a" pattern, then formats it as "hh:mm", so the AM/PM
        // marker is dropped from the result.
        return DateUtils.formatDate("hh:mm", this.getShowTime());
    }

    public String getAvailable() {
        return available;
    }

    public boolean isInventoryEventAvailable() {
        // Digit-only text counts as available when it is non-zero, so "0" is false and "3" is
        // true. Digit strings too large for an int fall back to 0 and give false, for example
        // "99999999999". Otherwise boolean words such as "true" or "yes" are accepted. A null
        // value gives false.
        return (StringUtils.isNumeric(this.available) && org.apache.commons.lang3.BooleanUtils.toBoolean(org.apache.commons.lang3.math.NumberUtils.toInt(this.available)))
                || org.apache.commons.lang3.BooleanUtils.toBoolean(available);
    }

    public String getShowEventKey() {
        return showEventKey;
    }

    public String getEventName() {
        return eventName;
    }

    public String getShowType() {
        return showType;
    }

    public String getPartNumber() {
        return partNumber;
    }

    /**
     * partNumber is the only field with a setter, so it is the only one callers can change after
     * parsing.
     */
    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public Date getShowDate() {
        return DateUtils.parseDate(RESPONSE_DATE_FORMAT, this.showDate);
    }

    /**
     * Parses without an explicit zone. The overload below takes the zone to parse startDate in.
     */
    @Deprecated
    public Date getStartDate() {
        return DateUtils.parseDate(RESPONSE_DATETIME_FORMAT, this.startDate);
    }

    public Date getStartDate(TimeZone timeZoneToParseIn) {
        return DateUtils.parseDateInZone(RESPONSE_DATETIME_FORMAT, this.startDate, timeZoneToParseIn);
    }

    public String getStartDateString() {
        return this.startDate;
    }

}
