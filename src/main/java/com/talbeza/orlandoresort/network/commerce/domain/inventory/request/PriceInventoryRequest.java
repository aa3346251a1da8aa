package com.talbeza.orlandoresort.network.commerce.domain.inventory.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;

import java.text.SimpleDateFormat;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.ItemRequestCommerceAttribute;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One event of a price-and-inventory call: the part number, how many, and the days asked about,
 * sent in the "yyyy-MM-dd HH:mm:ss" form that the inventory replies use.
 */
public class PriceInventoryRequest extends BaseRequest {

    private static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    @SerializedName("partNumber")
    private String partNumber;

    @SerializedName("quantity")
    private Integer quantity;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("attributes")
    private List<ItemRequestCommerceAttribute> attributes;

    private static String format(Date date, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(DATETIME_FORMAT, Locale.US);
        format.setTimeZone(timeZone);
        return format.format(date);
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setStartDate(Date startDate, TimeZone timeZone) {
        this.startDate = format(startDate, timeZone);
    }

    public void setEndDate(Date endDate, TimeZone timeZone) {
        this.endDate = format(endDate, timeZone);
    }

    /**
     * The first day asked about, in the device's time zone.
     */
    public void setStartDate(Date startDate) {
        setStartDate(startDate, TimeZone.getDefault());
    }

    /**
     * The last day asked about, in the device's time zone.
     */
    public void setEndDate(Date endDate) {
        setEndDate(endDate, TimeZone.getDefault());
    }

    /**
     * A single date and time asked about (a show time): the start and the end of the event.
     */
    public void setDate(Date date) {
        setStartDate(date);
        setEndDate(date);
    }

    public void addAttribute(ItemRequestCommerceAttribute attribute) {
        if (attributes == null) {
            attributes = new ArrayList<>();
        }
        attributes.add(attribute);
    }
}
