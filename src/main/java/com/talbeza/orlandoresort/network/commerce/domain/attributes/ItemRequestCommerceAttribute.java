package com.talbeza.orlandoresort.network.commerce.domain.attributes;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

/**
 * One name/value attribute of an order item sent to the cart. The part number ties the attribute
 * to one item of a multi-item request.
 */
@Parcel
public class ItemRequestCommerceAttribute extends GsonObject {

    @SerializedName("attrName")
    String name;

    @SerializedName("attrValue")
    String value;

    @SerializedName("partNumber")
    String partNumber;

    public ItemRequestCommerceAttribute() {
    }

    public ItemRequestCommerceAttribute(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public ItemRequestCommerceAttribute(String name, String value, String partNumber) {
        this(name, value);
        this.partNumber = partNumber;
    }

    public String getName() {
        return name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }
}
