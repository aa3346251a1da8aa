/*
 * Gson-mapped model of one ticket item in a cart response, holding nested component Items of the
 * same type and a map from attribute names to string lists. Most derived getters pass that map to
 * CommerceAttributes rather than reading dedicated fields. The @Parcel annotation pairs this class
 * with Item$$Parcelable, which sets the package-private fields directly and must change whenever
 * they do.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class Item extends GsonObject {
    /**
     * Each key maps to a list of strings; the CommerceAttributes helpers read item type, quantity
     * limits, identifiers and flags out of this map.
     */
    @SerializedName("attributeMap")
    Map<String, List<String>> attributeMap;

    /**
     * Components are full Items and can carry their own components and attributes.
     */
    @SerializedName("components")
    List<Item> components;

    @SerializedName("contractId")
    String contractId;

    @SerializedName("description")
    String description;

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("partNumber")
    String partNumber;

    @SerializedName("relatedPartNumber")
    String relatedPartNumber;
    
    /**
     * A null map is replaced once by an empty HashMap, which is kept, so callers can read it or
     * add to it without checking for null.
     */
    public Map<String, List<String>> getAttributeMap() {
        if (attributeMap == null) {
            attributeMap = new HashMap<>();
        }
        return attributeMap;
    }

    public List<Item> getComponents() {
        return components;
    }

    public String getContractId() {
        return contractId;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    /**
     * Getters from here on pass the raw field, which is still null if the response omitted it and
     * getAttributeMap has not run yet.
     */
    public String getItemType() {
        return CommerceAttributes.getItemType(attributeMap);
    }

    /**
     * Minimum and maximum quantity come from attribute entries through CommerceAttributes, not
     * from stored int fields.
     */
    public int getMaxQuantity() {
        return CommerceAttributes.getMaxQuantityFromMap(attributeMap);
    }

    public int getMinQuantity() {
        return CommerceAttributes.getMinQuantityFromMap(attributeMap);
    }

    public String getName() {
        return name;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getRelatedPartNumber() {
        return relatedPartNumber;
    }

    public String getTcmId1() {
        return CommerceAttributes.getTcmId1(attributeMap);
    }

    public String getTcmId2() {
        return CommerceAttributes.getTcmId2(attributeMap);
    }

    public String getUiWidget() {
        return CommerceAttributes.getUiWidget(attributeMap);
    }

    public boolean isAnnualPass() {
        return CommerceAttributes.isAnnualPassItem(attributeMap);
    }

    public boolean isDobRequired() {
        return CommerceAttributes.isDobRequired(attributeMap);
    }

    public boolean isFloridaPoo() {
        return CommerceAttributes.isFlorida(attributeMap);
    }

    public boolean isGeorgiaPoo() {
        return CommerceAttributes.isGeorgia(attributeMap);
    }

    public boolean isQuantityChangeAllowed() {
        return CommerceAttributes.isQuantityControl(attributeMap);
    }

    public boolean shouldShowSavingsMessage() {
        return CommerceAttributes.isSavingsMessage(attributeMap);
    }
}
