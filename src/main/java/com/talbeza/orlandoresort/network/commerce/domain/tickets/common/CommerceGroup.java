package com.talbeza.orlandoresort.network.commerce.domain.tickets.common;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.solranex.uprnetworking.response.GsonObject;
import java.math.BigDecimal;
import java.util.List;

import org.parceler.Parcel;

/**
 * A group of card items of one ticket card.
 */
@Parcel
public class CommerceGroup extends GsonObject {

    @SerializedName("cardItems")
    List<CommerceCardItem> cardItems;

    /** The earliest start date of the group's items, set when the group is shown. */
    String startDate;

    /** The latest end date of the group's items, set when the group is shown. */
    String endDate;

    public List<CommerceCardItem> getCardItems() {
        return cardItems;
    }

    /**
     * The first item for adults (or of no age), or null.
     */
    public CommerceCardItem getAdultItem() {
        if (cardItems != null) {
            for (CommerceCardItem item : cardItems) {
                if (item != null && CommerceAttributes.isAdultOrUnspecified(item.getAttributeMap())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * The first item for children, or null.
     */
    private CommerceCardItem getChildItem() {
        if (cardItems != null) {
            for (CommerceCardItem item : cardItems) {
                if (item != null && CommerceAttributes.isChild(item.getAttributeMap())) {
                    return item;
                }
            }
        }
        return null;
    }

    public CommerceCardItem getFirstCardItem() {
        return cardItems != null && !cardItems.isEmpty() ? cardItems.get(0) : null;
    }

    public CommercePricingAndInventory getAdultPricingAndInventory() {
        CommerceCardItem item = getAdultItem();
        return item != null ? item.getPricingAndInventory() : null;
    }

    public CommercePricingAndInventory getChildPricingAndInventory() {
        CommerceCardItem item = getChildItem();
        return item != null ? item.getPricingAndInventory() : null;
    }

    public String getAdultPartNumber() {
        CommerceCardItem item = getAdultItem();
        return item != null ? item.getPartNumber() : null;
    }

    public String getChildPartNumber() {
        CommerceCardItem item = getChildItem();
        return item != null ? item.getPartNumber() : null;
    }

    /**
     * An express pass group sells one item for every guest: its first.
     */
    public String getExpressPartNumber() {
        CommerceCardItem item = getFirstCardItem();
        return item != null ? item.getPartNumber() : null;
    }

    public String getGroupEventId() {
        CommerceCardItem item = getFirstCardItem();
        return item != null ? item.getAttributeValue("INV_EVENT_ID") : null;
    }

    public String getGroupResourceId() {
        CommerceCardItem item = getFirstCardItem();
        return item != null ? item.getAttributeValue("INV_RESOURCE_ID") : null;
    }

    public boolean isAnnualPass() {
        CommerceCardItem item = getAdultItem();
        return item != null && CommerceAttributes.isAnnualPassItem(item.getAttributeMap());
    }

    public boolean isFlexPayGroup() {
        if (cardItems != null) {
            for (CommerceCardItem item : cardItems) {
                if (item != null && CommerceAttributes.isFlexpay(item.getAttributeMap())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The flex pay down payment of the adult item.
     */
    public BigDecimal getDownPaymentValue() {
        CommerceCardItem item = getAdultItem();
        return item != null ? CommerceAttributes.getFlexpayDownPayment(item.getAttributeMap()) : null;
    }

    /**
     * True when every item of the group is priced and has inventory left.
     */
    public boolean hasValidInventory() {
        if (cardItems == null || cardItems.isEmpty()) {
            return false;
        }
        for (CommerceCardItem item : cardItems) {
            if (item == null || item.getPricingAndInventory() == null || !item.getPricingAndInventory().hasInventory()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The shop item type of the group's items (0 park tickets, 1 express passes, ...).
     */
    public int getShopItemType() {
        CommerceCardItem item = getFirstCardItem();
        return item != null ? CommerceAttributes.getItemTypeCode(item.getAttributeMap()) : 0;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * The details page of the group: the details label of its adult item's detail content.
     */
    public String getCommerceCardDetailsHtmlString(Context context) {
        CommerceCardItem adultItem = getAdultItem();
        return adultItem != null ? ContentLabelResolver.getLabelSpec(adultItem.getDetailIdForTridion()).getDetails() : null;
    }
}
