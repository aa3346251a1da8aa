package com.talbeza.orlandoresort.network.commerce.domain.attributes;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

/**
 * One attribute of a personalization extras result: the identifier names it (MAX_QUANTITY,
 * UI_WIDGET, ...) and values holds its value as text.
 */
@Parcel
public class PersonalizationExtrasResultAttribute extends GsonObject {

    @SerializedName("name")
    String name;

    @SerializedName("values")
    String values;

    @SerializedName("identifier")
    String identifier;

    public PersonalizationExtrasResultAttribute() {
    }

    public PersonalizationExtrasResultAttribute(String name, String values, String identifier) {
        this.name = name;
        this.values = values;
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getValues() {
        return values;
    }

    private boolean is(String attributeIdentifier) {
        return attributeIdentifier.equalsIgnoreCase(identifier);
    }

    public boolean isMaxQuantity() {
        return is("MAX_QUANTITY");
    }

    public boolean isMinQuantity() {
        return is("MIN_QUANTITY");
    }

    public boolean isMaxCapacity() {
        return is("MAX_CAPACITY");
    }

    public boolean isRollingAvailability() {
        return is("ROLLING_AVAILABILITY");
    }

    public boolean isUsageWindow() {
        return is("USAGE_WINDOW");
    }

    public boolean isUiWidget() {
        return is("UI_WIDGET");
    }

    public boolean isCalendarStartDate() {
        return is("CALENDAR_START_DATE");
    }
}
