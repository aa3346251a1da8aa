package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.OrderItem;
import java.math.BigDecimal;
import java.util.List;

import org.parceler.Parcel;

/**
 * The express passes of one product and date in the cart.
 */
@Parcel
public class ExpressPassTicketGroups extends GsonObject {

    @SerializedName("item")
    Item item;

    @SerializedName("quantity")
    Integer quantity;

    @SerializedName("totalPrice")
    BigDecimal totalPrice;

    @SerializedName("orderItems")
    List<OrderItem> orderItems;

    @SerializedName("totalPriceSavings")
    BigDecimal totalPriceSavings;

    public Item getItem() {
        return item;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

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

    public boolean isQuantityChangeAllowed() {
        return item != null && item.isQuantityChangeAllowed();
    }

    public int getMinQuantity() {
        return item != null ? item.getMinQuantity() : 0;
    }

    public int getMaxQuantity() {
        return item != null ? item.getMaxQuantity() : Integer.MAX_VALUE;
    }

    public boolean shouldShowSavingsMessage() {
        return item != null && item.shouldShowSavingsMessage();
    }

    /**
     * A missing savings value reads as zero.
     */
    public BigDecimal getTotalPriceSavings() {
        return totalPriceSavings != null ? totalPriceSavings : BigDecimal.ZERO;
    }
}
