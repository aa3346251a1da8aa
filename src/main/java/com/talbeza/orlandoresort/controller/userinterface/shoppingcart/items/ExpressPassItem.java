/*
 * Turns one express pass ticket group from the cart response into the display fields of a shopping
 * cart row. The constructor stores the key and then hands the group to setGroups, which derives
 * every header, price, quantity bound and savings field from it in one pass. Each setter stores
 * its value and then calls notifyPropertyChanged with its own fixed id, so derived fields reach
 * any observer as soon as setGroups assigns them. The row is drawn with the express pass cart
 * layout.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.model.state.tridion.TridionContentProvider;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ExpressPassTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import java.math.BigDecimal;

public class ExpressPassItem extends ShoppingCartItem {

    /**
     * Stays at Integer.MAX_VALUE, so the quantity has no upper bound, until a group with an item
     * supplies its own maximum.
     */
    private int maxQuantity = Integer.MAX_VALUE;
    /**
     * Starts at 1, and setGroups never lowers it below 1.
     */
    private int minQuantity = 1;
    private String itemKey;
    private String headerLine1;
    private String headerLine2;
    private String headerLine3;
    private String pricePerUnit;
    private String totalPriceText;
    private int quantity;
    private ExpressPassTicketGroups groups;
    private String savingsMessage;
    private boolean hasOrderItems;
    private boolean quantityEditable;
    private boolean showSavingsMessage;

    /**
     * The key is set before the group, so it is already in place while setGroups notifies the
     * derived fields.
     */
    public ExpressPassItem(String itemKey, ExpressPassTicketGroups groups) {
        this.setItemKey(itemKey);
        this.setGroups(groups);
    }

    public boolean isQuantityEditable() {
        return quantityEditable;
    }

    public void setHeaderLine1(String headerLine1) {
        this.headerLine1 = headerLine1;
        notifyPropertyChanged(59);
    }

    public void setHeaderLine2(String headerLine2) {
        this.headerLine2 = headerLine2;
        notifyPropertyChanged(60);
    }

    public void setHeaderLine3(String headerLine3) {
        this.headerLine3 = headerLine3;
    }

    /**
     * The group is stored even when it is null or has no item; in that case nothing else changes
     * and every other field keeps its current or default value.
     */
    public void setGroups(ExpressPassTicketGroups groups) {
        this.groups = groups;

        if (groups != null && groups.getItem() != null) {
            // The label spec is resolved from the item's tcmId1, and it builds the three header
            // lines and the per-unit price text from the whole group.
            TridionLabelSpec tridionResort = ContentLabelResolver.getLabelSpec(groups.getItem().getTcmId1());
            this.setHeaderLine1(tridionResort.getTypeAlternativeHeaderLine1(groups));
            this.setHeaderLine2(tridionResort.getTypeAlternativeHeaderLine2(groups));
            this.setHeaderLine3(tridionResort.getTypeAlternativeHeaderLine3(groups));
            // The inventory-error flag computed here drives two fields: it blocks quantity editing
            // and it becomes the value of hasOrderItems.
            boolean inventoryReached = CartInventoryErrors.hasInventoryError(groups.getOrderItems());

            TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

            BigDecimal totalPrice = groups.getTotalPrice();
            // The group's total price is formatted by the shared config, not by the label spec.
            this.setTotalPriceText(tridionConfig.getFormattedPrice(totalPrice));

            this.setPricePerUnit(tridionResort.getPricePerUnitPrimaryString(groups));

            // The quantity can only be edited when there is no inventory error and the group
            // allows quantity changes, so either condition alone locks it.
            this.setQuantityEditable(!inventoryReached && groups.isQuantityChangeAllowed());
            this.setHasOrderItems(inventoryReached);
            this.setQuantity(groups.getQuantity());
            this.setMaxQuantity(groups.getMaxQuantity());
            int minQuantity = groups.getMinQuantity();
            // Minimums of 1 or less are raised to 1, so a row can never be reduced to zero here: a
            // group minimum of 0 gives 1, and a minimum of 3 stays 3.
            this.setMinQuantity((minQuantity > 1) ? minQuantity : 1);

            final BigDecimal totalPriceSavings = groups.getTotalPriceSavings();
            // Whether the savings message shows comes straight from the group, independent of the
            // savings amount checked below.
            this.setShowSavingsMessage(groups.shouldShowSavingsMessage());
            // The message text is only built for a strictly positive saving, for example 5.00;
            // when the saving is zero or null, savingsMessage keeps whatever value it had before.
            if (totalPriceSavings != null && totalPriceSavings.compareTo(BigDecimal.ZERO) > 0) {
                this.setSavingsMessage(CartInventoryErrors.getTridionConfig().getSCSavingsMessageText(groups));
            }
        }
    }


    public void setSavingsMessage(String savingsMessage) {
        this.savingsMessage = savingsMessage;
        this.notifyPropertyChanged(395);
    }

    public void setShowSavingsMessage(boolean showSavingsMessage) {
        this.showSavingsMessage = showSavingsMessage;
        this.notifyPropertyChanged(581);
    }

    public void setHasOrderItems(boolean hasOrderItems) {
        this.hasOrderItems = hasOrderItems;
        this.notifyPropertyChanged(575);
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
        this.notifyPropertyChanged(704);
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
        this.notifyPropertyChanged(717);
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
        this.notifyPropertyChanged(764);
    }

    public void setPricePerUnit(String pricePerUnit) {
        this.pricePerUnit = pricePerUnit;
        this.notifyPropertyChanged(852);
    }

    public void setQuantityEditable(boolean quantityEditable) {
        this.quantityEditable = quantityEditable;
        this.notifyPropertyChanged(1125);
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        this.notifyPropertyChanged(46);
    }

    public void setTotalPriceText(String totalPriceText) {
        this.totalPriceText = totalPriceText;
        this.notifyPropertyChanged(47);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shopping_cart_express_pass_item;
    }

    public String getHeaderLine1() {
        return headerLine1;
    }

    public String getHeaderLine2() {
        return headerLine2;
    }

    public String getHeaderLine3() {
        return headerLine3;
    }

    public ExpressPassTicketGroups getGroups() {
        return groups;
    }

    public String getSavingsMessage() {
        return savingsMessage;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getPricePerUnit() {
        return pricePerUnit;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getTotalPriceText() {
        return totalPriceText;
    }

    public boolean isShowSavingsMessage() {
        return showSavingsMessage;
    }

    public boolean isHasOrderItems() {
        return hasOrderItems;
    }
}
