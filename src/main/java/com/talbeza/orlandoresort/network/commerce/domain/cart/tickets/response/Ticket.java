package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.OrderItem;
import com.solranex.uprnetworking.response.GsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

/**
 * A ticket entry of a cart response.
 */
@Parcel
public class Ticket extends GsonObject {

    @SerializedName("unitPrice")
    BigDecimal unitPrice;

    @SerializedName("item")
    Item item;

    @SerializedName("product")
    Product product;

    @SerializedName("totalPriceSavings")
    BigDecimal totalPriceSavings;

    @SerializedName("quantity")
    Integer quantity;

    @SerializedName("totalPrice")
    BigDecimal totalPrice;

    @SerializedName("orderItems")
    List<OrderItem> orderItems = new ArrayList<>();

    /**
     * Whether or not a date of birth is required for the item.
     *
     * @return true if a date of birth is required for the item.
     */
    public boolean dobRequired() {
        return item != null && item.isDobRequired();
    }

    /**
     * Whether the ticket represents an annual pass.
     *
     * @return True if the item is an annual pass.
     */
    public boolean isAnnualPass() {
        return item != null && item.isAnnualPass();
    }

    /**
     * Whether the item is flagged as a Florida Poo product.
     *
     * @return True if the item is a Florida Poo product
     */
    public boolean isFloridaPoo() {
        return item != null && item.isFloridaPoo();
    }

    /**
     * Whether the ticket represents a Georgia Poo product; this checks the item's Florida Poo flag.
     *
     * @return True if the item is flagged as a Florida Poo product
     */
    public boolean isGeorgiaPoo() {
        return item != null && item.isFloridaPoo();
    }

    /**
     * Looks through the item's components for one that has a part number and whose attributes
     * pass {@link CommerceAttributes#isUepItem(Map)}.
     *
     * @return partNumber of the first such component, or null if there is none.
     */
    public String getComboExpressPassPartNumber() {
        // The loop variable shadows the field item, so inside the loop item is the component. Null
        // components and components without a part number are skipped.
        if (getItem() != null && getItem().getComponents() != null) {

            for (Item item : getItem().getComponents()) {
                if (item != null && !TextUtils.isEmpty(item.getPartNumber())
                        && CommerceAttributes.isUepItem(item.getAttributeMap())) {
                    return item.getPartNumber();
                }
            }
        }
        return null;
    }

    /**
     * Returns the first order item that is not assigned.
     *
     * @return The first unassigned orderItem
     */
    public OrderItem getFirstUnassignedOrderItem() {
        // orderItems can be null despite its initializer, because unparceling restores a null list
        // written as size -1.
        if (orderItems != null) {
            for (OrderItem orderItem : orderItems) {
                if (orderItem != null && !orderItem.isAssigned()) {
                    return orderItem;
                }
            }
        }
        return null;
    }

    /**
     * Only the first order item's attributes are used. Returns null when the list is null or
     * empty, or its first entry is null.
     */
    public Map<String, Map<String, String>> getOrderItemAttributes() {
        List<OrderItem> orderItems = this.getOrderItems();
        if (orderItems != null && !orderItems.isEmpty()) {
            OrderItem orderItem = orderItems.get(0);
            if (orderItem != null) {
                return orderItem.getAttributeMap();
            }
        }
        return null;
    }

    /**
     * Whether the quantity of this ticket may be changed.
     *
     * @return True if the quantity may be changed.
     */
    public boolean isQuantityChangeAllowed() {
        return item != null && item.isQuantityChangeAllowed();
    }

    /**
     * The minimum allowed quantity for this ticket.
     *
     * @return The minimum quantity.
     */
    public int getMinQuantity() {
        // With no item the range is 0 to Integer.MAX_VALUE, so any non-negative quantity falls
        // inside it.
        return item != null ? item.getMinQuantity() : 0;
    }

    public int getMaxQuantity() {
        return item != null ? item.getMaxQuantity() : Integer.MAX_VALUE;
    }

    public boolean shouldShowSavingsMessage() {
        return item != null && item.shouldShowSavingsMessage();
    }

    /**
     * True as soon as any non-null order item is flex pay. A null or empty list gives false.
     */
    public boolean isFlexPay() {
        if (orderItems != null) {
            for (OrderItem orderItem : orderItems) {
                if (orderItem != null && orderItem.isFlexPay()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike the other price getters, this has no zero default and may return null.
     */
    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public BigDecimal getTotalPriceSavings() {
        // A missing savings value reads as zero, so callers can add or compare without null
        // checks.
        return totalPriceSavings != null ? totalPriceSavings : new BigDecimal(0.0);
    }

    public Item getItem() {
        return item;
    }

    public Product getProduct() {
        return product;
    }

    public int getQuantity() {
        // A missing quantity reads as 0, the same as the default minimum.
        return quantity != null ? quantity : 0;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice != null ? totalPrice : new BigDecimal(0.0);
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }
}
