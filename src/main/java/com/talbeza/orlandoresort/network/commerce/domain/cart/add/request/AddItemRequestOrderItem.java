/*
 * One cart line for the add-to-cart body: a part number, a product id, a quantity and a list of
 * commerce attribute objects that Gson serialises under attributes. The list is created once and
 * never reassigned. Each set...Attribute method hands that same list to a CommerceAttributes
 * helper, and setOrderDate appends to it directly. copyAttributesFromOrderItem fills the list from
 * an earlier result map, and the parcel wrapper rebuilds it through the package-private
 * constructor.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.add.request;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.ItemRequestCommerceAttribute;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class AddItemRequestOrderItem extends GsonObject {


    @SerializedName("attributes")
    final List<ItemRequestCommerceAttribute> attributes;

    @SerializedName("quantity")
    int quantity;

    @SerializedName("productId")
    String productId;

    @SerializedName("partNumber")
    String partNumber;

    /**
     * Starts with an empty, mutable list so attributes can be added straight away.
     */
    public AddItemRequestOrderItem() {
        attributes = new ArrayList<>();
    }

    /**
     * Used by the parcel reader, which passes the list it rebuilt, including null when the parcel
     * held -1.
     */
    AddItemRequestOrderItem(List<ItemRequestCommerceAttribute> attrs) {
        attributes = attrs;
    }


    /**
     * Looks up four attributes for orderItemId in the result map, namely date, flexpay, Extra
     * Magic Hours and inventory resource id, and appends each one the helpers return, in that
     * order. A lookup that yields null is skipped, so an unknown id adds nothing.
     */
    public void copyAttributesFromOrderItem(Map<String, Map<String, String>> resultsAttributes, String orderItemId) {
        final ItemRequestCommerceAttribute orderItemDateAttribute = CommerceAttributes.getDateAttribute(resultsAttributes, orderItemId);
        if (orderItemDateAttribute != null) {
            // date
            attributes.add(orderItemDateAttribute);
        }

        final ItemRequestCommerceAttribute flexpayAttribute = CommerceAttributes.createFlexpayAttribute(resultsAttributes, orderItemId);
        if (flexpayAttribute != null) {
            attributes.add(flexpayAttribute);
        }

        // Extra Magic Hours
        final ItemRequestCommerceAttribute extraMagicHoursAttribute = CommerceAttributes.getExtraMagicHoursAttribute(resultsAttributes, orderItemId);
        if (extraMagicHoursAttribute != null) {
            attributes.add(extraMagicHoursAttribute);
        }

        // Inventory Resource Id
        final ItemRequestCommerceAttribute inventoryResourceIdAttribute = CommerceAttributes.getInventoryResourceIdAttribute(resultsAttributes, orderItemId);
        if (inventoryResourceIdAttribute != null) {
            attributes.add(inventoryResourceIdAttribute);
        }
    }

    /**
     * Package-private so the builder can check for a flexpay attribute before choosing which
     * sales-channel attribute to add.
     */
    List<ItemRequestCommerceAttribute> getAttributes() {
        return attributes;
    }


    public String getPartNumber() {
        return partNumber;
    }

    public int getQuantity() {
        return quantity;
    }


    public void setAdultPartyMemberAttribute(Integer numOfAdults) {
        CommerceAttributes.addPartyCountAdult(attributes, numOfAdults);
    }

    public void setCardIdAttribute(String cardId) {
        CommerceAttributes.addCardAttribute(attributes, cardId);
    }

    public void setChildPartyMemberAttribute(Integer numOfKids) {
        CommerceAttributes.addPartyCountChild(attributes, numOfKids);
    }

    public void setDateAttribute(Date date) {
        CommerceAttributes.addDateAttribute(attributes, date);
    }

    public void setDateAttribute(Date date, String dateFormat) {
        CommerceAttributes.addDateAttributeWithPartNumber(attributes, date, dateFormat);
    }

    public void setFlexPayAttribute() {
        CommerceAttributes.addFlexpayAttribute(attributes);
    }

    /**
     * A null code is ignored, and the builder also filters out empty codes before calling this.
     */
    public void setGateCodeAttribute(String gateCode) {
        if (gateCode == null) {
            return;
        }
        CommerceAttributes.addCodeAttribute(attributes, gateCode);
    }

    public void setInvEventIdAttribute(String invEventId) {
        CommerceAttributes.addInventoryEventIdAttribute(attributes, invEventId);
    }

    public void setInvResourceIdAttribute(String invResourceId) {
        CommerceAttributes.addInventoryResourceIdAttribute(attributes, invResourceId);
    }

    /**
     * Unlike setDateAttribute, this builds the attribute itself and appends it to the list; a null
     * date adds nothing.
     */
    public void setOrderDate(Date date) {
        if (date == null) {
            return;
        }
        attributes.add(CommerceAttributes.createDateAttribute(date));
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Defaults to 0 until set, and addOrderItem in the builder sets it to 1.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSalesChannelAttribute() {
        CommerceAttributes.addSalesChannelAttribute(attributes);
    }

    public void setSalesChannelFlexpayAttribute() {
        CommerceAttributes.addAlternateSalesChannelAttribute(attributes);
    }


}
