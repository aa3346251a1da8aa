/*
 * One row of an order's item list. It holds quantity, name, formatted price and a modifier summary
 * as display strings fixed at construction, and no later change to the order reaches them.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingUtils;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.solranex.core.binding.BaseBindingItem;
import com.cynetor.vnfmdata.data.Order;

import java.math.BigDecimal;
import java.util.ArrayList;

public class OrderItemModel extends BaseBindingItem {
     private String quantity;
     private String name;
     private String price;
    private String modifiers;

    public OrderItemModel(int quantity, String name, float price, ArrayList<Order.ModifierItem.List> modifiers) {
        this.quantity = String.valueOf(quantity);
        this.name = name;
        // The float is widened to double for the BigDecimal, so its exact binary value is what
        // reaches the currency formatter with 2 and 2 as digit counts.
        this.price = CurrencyUtils.formatCurrencyWithDigits(new BigDecimal(price), 2, 2);

        // Only the first modifier list is summarized. With null or empty modifiers the field stays
        // null, so the binding receives null.
        if(modifiers != null&&!modifiers.isEmpty()){
            this.modifiers = MobileFoodOrderingUtils.buildModifierSummary(modifiers.get(0));
        }
    }

    @Override public int getLayoutId() {
        return R.layout.mobile_food_ordering_order_details_item;
    }

    /**
     * Returns the summary of the first modifier list.
     *
     * @return modifiers
     */
    public String getModifiers(){
        return modifiers;
    }

    public String getName() {
        return name;
    }

    /**
     * Formatted total price of this item.
     */
    public String getPrice() {
        return price;
    }

    /**
     * Quantity of each item ordered.
     */
    public String getQuantity() {
        return quantity;
    }
}
