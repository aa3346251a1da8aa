package com.talbeza.orlandoresort.network.commerce.domain.tickets.common;

import androidx.core.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import java.util.Map;

import org.parceler.Parcel;

/**
 * One purchasable item of a ticket card, described by its attributes.
 */
@Parcel
public class CommerceCardItem extends GsonObject {

    @SerializedName("partNumber")
    String partNumber;

    @SerializedName("attributeMap")
    Map<String, Map<String, String>> attributeMap;

    @SerializedName("pricingAndInventory")
    CommercePricingAndInventory pricingAndInventory;

    @SerializedName("buyable")
    boolean buyable;

    /** First day the item may be used, as the server writes it (EEE MMM dd HH:mm:ss zzz yyyy). */
    @SerializedName("startDate")
    String startDate;

    /** Last day the item may be used, in the start date's form. */
    @SerializedName("endDate")
    String endDate;

    public String getPartNumber() {
        return partNumber;
    }

    public Map<String, Map<String, String>> getAttributeMap() {
        return attributeMap;
    }

    /**
     * The UI_WIDGET attribute of the given attributes.
     */
    public String getUiWidget(Map<String, Map<String, String>> attributeMap) {
        return CommerceAttributes.getUiWidget(attributeMap);
    }

    /**
     * An item sold under a code group asks the guest for its gate code.
     */
    public boolean isGateCodeRequired() {
        return CommerceAttributes.getCodeGroupFromMap(attributeMap) != null;
    }

    /**
     * The content id of the item's label content (its TCMID1 attribute).
     */
    public String getIdForTridion() {
        return CommerceAttributes.getTcmId1(attributeMap);
    }

    /**
     * The content id of the item's details content (its TCMID2 attribute).
     */
    public String getDetailIdForTridion() {
        return CommerceAttributes.getTcmId2(attributeMap);
    }

    public CommercePricingAndInventory getPricingAndInventory() {
        return pricingAndInventory;
    }

    public boolean isBuyable() {
        return buyable;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * The code group a gate code is asked for, or null.
     */
    public String getCodeGroup() {
        return CommerceAttributes.getCodeGroupFromMap(attributeMap);
    }

    public String getAttributeValue(String attributeName) {
        return CommerceAttributes.getAttributeValue(attributeName, attributeMap);
    }

    /**
     * The days the ticket is good for (its DAYS attribute); 1 when it names none.
     */
    public int getNumDays() {
        try {
            return Integer.parseInt(CommerceAttributes.getDays(attributeMap));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * The parks of the item (its PARK attribute) and the character between them: "+" for parks
     * visited on one day, "/" for a choice of parks, e.g. "USF+IOA" gives [USF, IOA] and '+'.
     */
    public Pair<String[], Character> getParkNamesAndSplitter() {
        String parks = CommerceAttributes.getPark(attributeMap);
        if (parks == null || parks.isEmpty()) {
            return new Pair<>(null, ' ');
        }
        for (char splitter : new char[]{'+', '/'}) {
            if (parks.indexOf(splitter) >= 0) {
                return new Pair<>(parks.split(java.util.regex.Pattern.quote(String.valueOf(splitter))), splitter);
            }
        }
        return new Pair<>(new String[]{parks}, ' ');
    }

    /**
     * An item whose price varies by the day chosen (variable priced).
     */
    public boolean isMdvpItem(Map<String, Map<String, String>> attributeMap) {
        return "VARIABLE_PRICED".equals(CommerceAttributes.getUiDefiningAttribute(attributeMap));
    }
}
