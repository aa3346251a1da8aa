package com.talbeza.orlandoresort.network.commerce.domain.tickets.common;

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
}
