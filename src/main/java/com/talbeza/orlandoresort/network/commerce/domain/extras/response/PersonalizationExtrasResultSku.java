package com.talbeza.orlandoresort.network.commerce.domain.extras.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.PersonalizationExtrasResultAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

/**
 * One sku of a personalization extra: its part number, its price, and its attributes (AGE, SEASON,
 * TCMID1, UI_WIDGET, MAX_CAPACITY, the calendar legend's texts and colours, ...). Its age says whom
 * it is sold for.
 */
@Parcel
public class PersonalizationExtrasResultSku extends GsonObject {

    @SerializedName("partNumber")
    String partNumber;

    @SerializedName("age")
    String age;

    @SerializedName("combo")
    Boolean combo;

    @SerializedName("price")
    PersonalizationExtrasResultSkuPrice price;

    @SerializedName("attributes")
    List<PersonalizationExtrasResultAttribute> attributes;

    public String getPartNumber() {
        return partNumber;
    }

    public boolean isComboSku() {
        return Boolean.TRUE.equals(combo);
    }

    /**
     * A sku with no age, or the age "All", is sold for all ages.
     */
    public boolean isAllAges() {
        String skuAge = getAge();
        return skuAge == null || "All".equalsIgnoreCase(skuAge);
    }

    /**
     * The AGE attribute, or the age field when the sku has no such attribute.
     */
    public String getAge() {
        String value = CommerceAttributes.getAttributeValue("AGE", attributes);
        return value != null ? value : age;
    }

    /**
     * Whether the sku is sold for the given age ("ADULT", "CHILD", or "ALL" for all ages), in any case.
     */
    public boolean isAge(String ageKey) {
        if ("ALL".equalsIgnoreCase(ageKey)) {
            return isAllAges();
        }
        return ageKey != null && ageKey.equalsIgnoreCase(getAge());
    }

    public PersonalizationExtrasResultSkuPrice getPersonalizationExtrasResultSkuPrice() {
        return price;
    }

    public List<PersonalizationExtrasResultAttribute> getPersonalizationExtrasResultAttributes() {
        return attributes;
    }

    /**
     * The value of the named attribute; AGE falls back to the age field.
     */
    public String getAttributeValue(String attributeName) {
        if ("AGE".equalsIgnoreCase(attributeName)) {
            return getAge();
        }
        return CommerceAttributes.getAttributeValue(attributeName, attributes);
    }

    public boolean hasAttributeValue(String attributeName, String value) {
        String actual = getAttributeValue(attributeName);
        return actual != null && actual.equalsIgnoreCase(value);
    }

    /**
     * The attributes as a map of each identifier to its values, the form CommerceAttributes' map
     * lookups read.
     */
    public Map<String, List<String>> getPersonalizationExtrasResultSkuAttributesMap() {
        Map<String, List<String>> map = new HashMap<>();
        if (attributes != null) {
            for (PersonalizationExtrasResultAttribute attribute : attributes) {
                if (attribute == null || attribute.getIdentifier() == null) {
                    continue;
                }
                List<String> values = map.get(attribute.getIdentifier());
                if (values == null) {
                    values = new ArrayList<>();
                    map.put(attribute.getIdentifier(), values);
                }
                values.add(attribute.getValues());
            }
        }
        if (age != null && !map.containsKey("AGE")) {
            List<String> values = new ArrayList<>();
            values.add(age);
            map.put("AGE", values);
        }
        return map;
    }

    /**
     * A sku of a multi-day variable-price product: its UI widget names the variable calendar.
     */
    public boolean isMdvpItem() {
        String widget = CommerceAttributes.getAttributeValue("UI_WIDGET", attributes);
        return widget != null && widget.contains("VARIABLE_CALENDAR");
    }

    public String getTcmId1() {
        return CommerceAttributes.getTcmId1FromList(attributes);
    }

    public String getTcmId2() {
        return CommerceAttributes.getTcmId2FromList(attributes);
    }

    /**
     * The most guests the sku holds (a cabana's size); 0 when the sku names none.
     */
    public int getMaxCapacity() {
        Integer capacity = CommerceAttributes.getMaxCapacity(attributes);
        return capacity != null ? capacity : 0;
    }

    public String getCalendarLegendTitle() {
        return CommerceAttributes.getAttributeValue("CALENDAR_LEGEND_TITLE", attributes);
    }

    public String getCalendarLegendSortOrder() {
        return CommerceAttributes.getAttributeValue("CALENDAR_LEGEND_SORT_ORDER", attributes);
    }

    public String getCalendarLegendTextColor() {
        return CommerceAttributes.getAttributeValue("CALENDAR_LEGEND_TEXT_COLOR", attributes);
    }

    public String getCalendarLegendBackgroundColor() {
        return CommerceAttributes.getAttributeValue("CALENDAR_LEGEND_BACKGROUND_COLOR", attributes);
    }
}
