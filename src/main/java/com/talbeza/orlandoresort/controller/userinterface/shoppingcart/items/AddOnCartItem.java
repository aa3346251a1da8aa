/*
 * Turns one AddOnTicketGroups into observable display state for a cart row: quantities and limits
 * per ticket type, formatted prices, header lines, labels, savings text and an inventory-error
 * flag. bindGroups reads the combined all ticket, then the adult ticket, then the child ticket, so
 * later steps can overwrite header lines and labels set by earlier ones. Every setter except the
 * three label setters notifies data binding, and the adult and child quantity and
 * selected-quantity setters also run adjustSelection, which can raise a selection to 1. The bound
 * group is kept for later retrieval.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items;

import android.text.TextUtils;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.model.state.tridion.TridionContentProvider;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.AddOnTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Item;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Ticket;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents an individual Add-On item in the shopping cart.
 * Handles binding, label resolution, and pricing based on {@link AddOnTicketGroups}.
 *
 * Supports single or dual ticket types (adult/child).
 *
 */
public class AddOnCartItem extends ShoppingCartItem {

    private String orderId;

    private Ticket allTicket;
    /**
     * Max quantities default to Integer.MAX_VALUE, so a ticket type that is absent imposes no
     * limit.
     */
    private int maxQuantity = Integer.MAX_VALUE;
    private int quantity;

    private int selectedQuantity = 0;

    private Ticket adultTicket;
    private int adultMaxQuantity = Integer.MAX_VALUE;
    private int adultQuantity;
    private int adultSelectedQuantity = 0;
    private String adultPricePerUnit;

    private Ticket childTicket;
    private int childMaxQuantity = Integer.MAX_VALUE;
    private int childQuantity;
    private int childSelectedQuantity = 0;
    private String childPricePerUnit;

    private String pricePerUnit;
    private String formattedPrice;
    private String headerLine1;
    private String headerLine2;
    private String headerLine3;
    private String childFormattedPrice;
    private String adultFormattedPrice;
    private boolean quantityChangeAllowed;

    private String primaryAddonLabel;
    private String adultPrimaryLabel;
    private String adultSecondaryLabel;
    private boolean hasQuantity;
    private boolean showSavings;
    private String savingsMessage;

    /**
     * Holds the group-level inventory result from bindGroups, not a check of the adult ticket
     * alone.
     */
    private boolean adultInventoryError;

    private AddOnTicketGroups addOnGroups;

    /**
     * Constructs a new AddOnCartItem with the specified order ID and ticket group.
     *
     * @param orderId         The ID of the order this add-on item belongs to.
     * @param addOnTicketGroups The {@link AddOnTicketGroups} containing ticket data.
     */
    public AddOnCartItem(String orderId, AddOnTicketGroups addOnTicketGroups) {
        setOrderId(orderId);
        bindGroups(addOnTicketGroups);
    }

    /**
     * Binds the given {@link AddOnTicketGroups} to this item, populating all fields such as
     * quantity, labels, pricing, and inventory status.
     *
     * @param addOnTicketGroups The ticket group model containing add-on ticket data.
     */
    public void bindGroups(AddOnTicketGroups addOnTicketGroups) {
        addOnGroups = addOnTicketGroups;
        if (addOnTicketGroups != null) {
            setAllTicket(addOnTicketGroups.getAllAddOns());
            setAdultTicket(addOnTicketGroups.getAdultAddOns());
            setChildTicket(addOnTicketGroups.getChildAddOns());
            // Minimums stay 0 when the matching ticket is absent, so the selection defaults
            // further down fall back to 1.
            int minQuantity = 0;
            if (allTicket != null) {
                setQuantity(allTicket.getQuantity());
                setMaxQuantity(allTicket.getMaxQuantity());
                minQuantity = allTicket.getMinQuantity();
                // Labels and prices for the all ticket are filled only when that ticket has an
                // item and a positive quantity.
                if (allTicket.getItem() != null && allTicket.getQuantity() > 0) {
                    TridionLabelSpec label = ContentLabelResolver.getLabelSpec(allTicket.getItem().getTcmId1());
                    String price = CartInventoryErrors.getTridionConfig().getFormattedPrice(allTicket.getTotalPrice());
                    setFormattedPrice(price);
                    setHeaderLine1(label.getTypeAlternativeHeaderLine1(allTicket));
                    setHeaderLine2(label.getTypeAlternativeHeaderLine2(allTicket));
                    setHeaderLine3(label.getTypeAlternativeHeaderLine3(allTicket));
                    setPricePerUnit(label.getPricePerUnitPrimaryString(allTicket));
                    // The greedy pattern removes everything from the first opening parenthesis to
                    // the last closing one, then trims; for example Dining Plan (per guest)
                    // becomes Dining Plan.
                    setPrimaryAddonLabel(org.apache.commons.lang3.StringUtils.replacePattern(label.getPrimaryAddonLabel(), "\\(.*\\)", "").trim());
                }
            }

            int adultMinQuantity = 0;
            if (adultTicket != null) {
                setAdultQuantity(adultTicket.getQuantity());
                setAdultMaxQuantity(adultTicket.getMaxQuantity());
                adultMinQuantity = adultTicket.getMinQuantity();

                if (adultTicket != null && adultTicket.getItem() != null) {
                    TridionLabelSpec label = ContentLabelResolver.getLabelSpec(adultTicket.getItem().getTcmId1());
                    String adultPrice = CartInventoryErrors.getTridionConfig().getFormattedPrice(adultTicket.getTotalPrice());
                    setAdultFormattedPrice(adultPrice);

                    if (adultTicket.getQuantity() > 0) {
                        setHeaderLine1(label.getTypeAlternativeHeaderLine1(adultTicket));
                        setHeaderLine2(label.getTypeAlternativeHeaderLine2(adultTicket));
                        setAdultPricePerUnit(label.getPricePerUnitPrimaryString(adultTicket));
                        // The child per-unit string is read through the adult ticket's label spec.
                        setChildPricePerUnit(label.getPricePerUnitSecondaryString(childTicket));
                        setAdultPrimaryLabel(org.apache.commons.lang3.StringUtils.replacePattern(label.getPrimaryAddonLabel(), "\\(.*\\)", "").trim());
                        setAdultSecondaryLabel(org.apache.commons.lang3.StringUtils.replacePattern(label.getSecondaryAddonLabel(), "\\(.*\\)", "").trim());
                    }
                }
            }

            int childMinQuantity = 0;
            if (childTicket != null) {
                setChildQuantity(childTicket.getQuantity());
                setChildMaxQuantity(childTicket.getMaxQuantity());
                childMinQuantity = childTicket.getMinQuantity();
                if (childTicket != null && childTicket.getItem() != null) {
                    TridionLabelSpec label = ContentLabelResolver.getLabelSpec(childTicket.getItem().getTcmId1());
                    String childPrice = CartInventoryErrors.getTridionConfig().getFormattedPrice(childTicket.getTotalPrice());
                    setChildFormattedPrice(childPrice);

                    // Child labels replace the adult ones only when an adult ticket exists with no
                    // quantity; with no adult ticket they are never set here. The child-derived
                    // strings still go into the adult label fields.
                    if (childTicket.getQuantity() > 0 && adultTicket != null && adultTicket.getQuantity() <= 0) {
                        setHeaderLine1(label.getTypeAlternativeHeaderLine1(childTicket));
                        setHeaderLine2(label.getTypeAlternativeHeaderLine2(childTicket));
                        setAdultPricePerUnit(label.getPricePerUnitPrimaryString(adultTicket));
                        setChildPricePerUnit(label.getPricePerUnitSecondaryString(childTicket));
                        setAdultPrimaryLabel(org.apache.commons.lang3.StringUtils.replacePattern(label.getPrimaryAddonLabel(), "\\(.*\\)", "").trim());
                        setAdultSecondaryLabel(org.apache.commons.lang3.StringUtils.replacePattern(label.getSecondaryAddonLabel(), "\\(.*\\)", "").trim());
                    }
                }
            }

            List<Ticket> tickets = new ArrayList<>();
            tickets.add(adultTicket);
            tickets.add(childTicket);
            if (adultTicket != null) {
                Item item = adultTicket.getItem();
                if (item != null) {
                    TridionLabelSpec label = ContentLabelResolver.getLabelSpec(item.getTcmId1());
                    String header = label.getTypeAlternativeHeaderLine3(tickets);
                    if (!TextUtils.isEmpty(header)) {
                        setHeaderLine3(header);
                    }
                }
            }

            // Sets the starting selection. A positive all quantity wins and starts at its minimum
            // or 1. Otherwise adult and child both positive leave both at 0; a non-positive adult
            // quantity starts the child at its minimum or 1; a non-positive child quantity starts
            // the adult that way. Example: adult 0, child 3 with minimum 2 give adult 0 and child
            // 2; adult 2 and child 3 give 0 and 0.
            if (getQuantity() > 0) {
                setSelectedQuantity(minQuantity > 1 ? minQuantity : 1);
            } else {
                if (getAdultQuantity() > 0 && getChildQuantity() > 0) {
                    setAdultSelectedQuantity(0);
                    setChildSelectedQuantity(0);
                } else if (getAdultQuantity() <= 0) {
                    setAdultSelectedQuantity(0);
                    setChildSelectedQuantity(childMinQuantity > 1 ? childMinQuantity : 1);
                } else if (getChildQuantity() <= 0) {
                    setAdultSelectedQuantity(adultMinQuantity > 1 ? adultMinQuantity : 1);
                    setChildSelectedQuantity(0);
                }
            }

            // The savings flag comes straight from the group, but the message is fetched only when
            // total savings exceed zero, so otherwise it keeps its previous value, null on a new
            // item.
            setShowSavings(addOnTicketGroups.shouldShowSavingsMessage());
            if (addOnTicketGroups.getTotalSavings().compareTo(BigDecimal.ZERO) > 0) {
                String message = CartInventoryErrors.getTridionConfig().getSCSavingsMessageText(addOnTicketGroups);
                setSavingsMessage(message);
            }
            // An inventory error blocks quantity changes even when the group allows them.
            boolean error = CartInventoryErrors.hasAddOnInventoryError(addOnTicketGroups);
            setQuantityChangeAllowed(!error && addOnTicketGroups.isQuantityChangeAllowed());
            setInventoryError(error);
        }
    }

    /**
     * With no child quantity a non-positive adult selection becomes 1; otherwise, with no adult
     * quantity, a non-positive child selection becomes 1. The setters it calls run it again, but
     * each pass only raises a non-positive value to 1, so the chain stops after at most two
     * raises. Because the quantity setters also run it, selections can be bumped while bindGroups
     * is still filling quantities, before it sets them explicitly.
     */
    private void adjustSelection() {
        if (childQuantity == 0 && getAdultSelectedQuantity() <= 0) {
            setAdultSelectedQuantity(1);
        } else if (adultQuantity == 0 && getChildSelectedQuantity() <= 0) {
            setChildSelectedQuantity(1);
        }
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
        notifyPropertyChanged(764);
    }

    public Ticket getAllTicket() {
        return allTicket;
    }

    public void setAllTicket(Ticket allTicket) {
        this.allTicket = allTicket;
        notifyPropertyChanged(463);
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
        notifyPropertyChanged(466);
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Keeps hasQuantity in step so bindings can test presence without comparing numbers.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        setHasQuantity(quantity > 0);
        notifyPropertyChanged(468);
    }

    public int getSelectedQuantity() {
        return selectedQuantity;
    }

    public void setSelectedQuantity(int selectedQuantity) {
        this.selectedQuantity = selectedQuantity;
        notifyPropertyChanged(467);
    }

    public Ticket getAdultTicket() {
        return adultTicket;
    }

    public void setAdultTicket(Ticket adultTicket) {
        this.adultTicket = adultTicket;
        notifyPropertyChanged(37);
    }

    public int getAdultMaxQuantity() {
        return adultMaxQuantity;
    }

    public void setAdultMaxQuantity(int adultMaxQuantity) {
        this.adultMaxQuantity = adultMaxQuantity;
        notifyPropertyChanged(39);
    }

    public int getAdultSelectedQuantity() {
        return adultSelectedQuantity;
    }

    public void setAdultSelectedQuantity(int adultSelectedQuantity) {
        this.adultSelectedQuantity = adultSelectedQuantity;
        notifyPropertyChanged(40);
        adjustSelection();
    }

    public int getAdultQuantity() {
        return adultQuantity;
    }

    public void setAdultQuantity(int adultQuantity) {
        this.adultQuantity = adultQuantity;
        notifyPropertyChanged(43);
        adjustSelection();
    }

    public Ticket getChildTicket() {
        return childTicket;
    }

    public void setChildTicket(Ticket childTicket) {
        this.childTicket = childTicket;
        notifyPropertyChanged(195);
    }

    public int getChildMaxQuantity() {
        return childMaxQuantity;
    }

    public void setChildMaxQuantity(int childMaxQuantity) {
        this.childMaxQuantity = childMaxQuantity;
        notifyPropertyChanged(198);
    }

    public int getChildSelectedQuantity() {
        return childSelectedQuantity;
    }

    public void setChildSelectedQuantity(int childSelectedQuantity) {
        this.childSelectedQuantity = childSelectedQuantity;
        notifyPropertyChanged(199);
        adjustSelection();
    }

    public int getChildQuantity() {
        return childQuantity;
    }

    public void setChildQuantity(int childQuantity) {
        this.childQuantity = childQuantity;
        notifyPropertyChanged(202);
        adjustSelection();
    }

    public String getPricePerUnit() {
        return pricePerUnit;
    }

    public void setPricePerUnit(String pricePerUnit) {
        this.pricePerUnit = pricePerUnit;
        notifyPropertyChanged(850);
    }

    /**
     * Returns the all-ticket total that bindGroups formatted.
     */
    public String getFormattedPrice2() {
        return formattedPrice;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
        notifyPropertyChanged(469);
    }

    public String getHeaderLine1() {
        return headerLine1;
    }

    public void setHeaderLine1(String headerLine1) {
        this.headerLine1 = headerLine1;
        notifyPropertyChanged(59);
    }

    public String getHeaderLine2() {
        return headerLine2;
    }

    public void setHeaderLine2(String headerLine2) {
        this.headerLine2 = headerLine2;
        notifyPropertyChanged(60);
    }

    public String getHeaderLine3() {
        return headerLine3;
    }

    public void setHeaderLine3(String headerLine3) {
        this.headerLine3 = headerLine3;
        notifyPropertyChanged(61);
    }

    public String getChildFormattedPrice() {
        return childFormattedPrice;
    }

    public void setChildFormattedPrice(String childFormattedPrice) {
        this.childFormattedPrice = childFormattedPrice;
        notifyPropertyChanged(206);
    }

    public String getAdultFormattedPrice() {
        return adultFormattedPrice;
    }

    public void setAdultFormattedPrice(String adultFormattedPrice) {
        this.adultFormattedPrice = adultFormattedPrice;
        notifyPropertyChanged(47);
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isQuantityChangeAllowed() {
        return quantityChangeAllowed;
    }

    public void setQuantityChangeAllowed(boolean quantityChangeAllowed) {
        this.quantityChangeAllowed = quantityChangeAllowed;
        notifyPropertyChanged(1125);
    }

    public String getPrimaryAddonLabel() {
        return primaryAddonLabel;
    }

    /**
     * This and the two adult label setters store the value without notifying observers.
     */
    public void setPrimaryAddonLabel(String primaryAddonLabel) {
        this.primaryAddonLabel = primaryAddonLabel;
    }

    public String getAdultPrimaryLabel() {
        return adultPrimaryLabel;
    }

    public void setAdultPrimaryLabel(String adultPrimaryLabel) {
        this.adultPrimaryLabel = adultPrimaryLabel;
    }

    public String getAdultSecondaryLabel() {
        return adultSecondaryLabel;
    }

    public void setAdultSecondaryLabel(String adultSecondaryLabel) {
        this.adultSecondaryLabel = adultSecondaryLabel;
    }

    public boolean hasQuantity() {
        return hasQuantity;
    }

    public void setHasQuantity(boolean hasQuantity) {
        this.hasQuantity = hasQuantity;
        notifyPropertyChanged(582);
    }

    /**
     * Every add-on row uses this layout regardless of how many ticket types it has.
     */
    @Override
    public int getLayoutId() {
        return R.layout.shopping_cart_add_on_item;
    }

    public boolean shouldShowSavings() {
        return showSavings;
    }

    public void setShowSavings(boolean showSavings) {
        this.showSavings = showSavings;
        notifyPropertyChanged(576);
    }

    public String getSavingsMessage() {
        return savingsMessage;
    }

    public void setSavingsMessage(String savingsMessage) {
        this.savingsMessage = savingsMessage;
        notifyPropertyChanged(25);
    }    public void setAdultPricePerUnit(String adultPricePerUnit) {
        this.adultPricePerUnit = adultPricePerUnit;
        notifyPropertyChanged(848);
    }    public void setChildPricePerUnit(String childPricePerUnit) {
        this.childPricePerUnit = childPricePerUnit;
        notifyPropertyChanged(849);
    }


    public String getAdultPricePerUnit() {
        return adultPricePerUnit;
    }


    public String getChildPricePerUnit() {
        return childPricePerUnit;
    }

    /**
     * Receives the group-level inventory result computed in bindGroups.
     */
    public void setInventoryError(boolean adultInventoryError) {
        this.adultInventoryError = adultInventoryError;
        notifyPropertyChanged(575);
    }

    public boolean isInventoryError() {
        return adultInventoryError;
    }

    /**
     * Returns the group last passed to bindGroups, which may be null.
     */
    public AddOnTicketGroups getAddOnGroups() {
        return addOnGroups;
    }
}
