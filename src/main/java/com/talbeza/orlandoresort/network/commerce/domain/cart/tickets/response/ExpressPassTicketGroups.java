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
}
