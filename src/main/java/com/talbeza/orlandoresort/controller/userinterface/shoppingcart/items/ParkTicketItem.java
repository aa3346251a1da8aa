package com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items;

import android.text.TextUtils;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.model.state.tridion.TridionContentProvider;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Item;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ParkTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Ticket;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ParkTicketItem extends ShoppingCartItem {

    private String itemKey;
    private String headerLine1;
    private String headerLine2;
    private String headerLine3;
    private String pricePerUnitPrimary;
    private String pricePerUnitSecondary;
    private String ticketValidityText;
    private int adultQuantity;
    private String adultPrice;
    private int childQuantity;
    private String childPrice;
    private String flexPayDownPayment;
    private String flexPayFinancedCopy;
    private Ticket adultTicket;
    private Ticket childTicket;
    private ParkTicketGroups groups;
    private String savingsMessage;
    /**
     * Both maximums start at Integer.MAX_VALUE, so there is no upper limit until a ticket with an
     * item supplies one.
     */
    private int adultMaxQuantity = Integer.MAX_VALUE;
    private int childMaxQuantity = Integer.MAX_VALUE;
    /**
     * Both minimums start at 0; setGroups raises one of them to at least 1 when only that ticket
     * type has a quantity.
     */
    private int adultMinQuantity = 0;
    private int childMinQuantity = 0;
    private boolean quantityEditable;
    private boolean hasOrderItems;
    private boolean showSavingsMessage;

    public ParkTicketItem(String itemKey, ParkTicketGroups groups) {
        super();
        this.setItemKey(itemKey);
        this.setGroups(groups);
    }

    /**
     * Returns true only when the ticket has an item whose UI-defining attribute equals
     * "VARIABLE_PRICED"; a ticket without an item is never treated as one. It takes the ticket
     * itself, so callers must already have checked that the ticket is not null.
     */
    private boolean isMdvpTicket(Ticket ticket) {
        Item item = ticket.getItem();

        if (item != null) {
            return "VARIABLE_PRICED".equals(CommerceAttributes.getUiDefiningAttribute(item.getAttributeMap()));
        }

        return false;
    }

    public String getItemKey() {
        return itemKey;
    }

    public ParkTicketGroups getGroups() {
        return groups;
    }

    public String getPricePerUnitPrimary() {
        return pricePerUnitPrimary;
    }

    public String getPricePerUnitSecondary() {
        return pricePerUnitSecondary;
    }

    public String getSavingsMessage() {
        return savingsMessage;
    }

    public boolean isHasOrderItems() {
        return hasOrderItems;
    }

    public boolean isQuantityEditable() {
        return quantityEditable;
    }

    public boolean isShowSavingsMessage() {
        return showSavingsMessage;
    }

    public void setAdultMaxQuantity(int adultMaxQuantity) {
        this.adultMaxQuantity = adultMaxQuantity;
        this.notifyPropertyChanged(39);
    }

    public void setAdultMinQuantity(int adultMinQuantity) {
        this.adultMinQuantity = adultMinQuantity;
        this.notifyPropertyChanged(40);
    }

    public void setAdultTicket(Ticket adultTicket) {
        this.adultTicket = adultTicket;
        this.notifyPropertyChanged(45);
    }

    public void setAdultQuantity(int adultQuantity) {
        this.adultQuantity = adultQuantity;
        this.notifyPropertyChanged(46);
    }

    public void setAdultPrice(String adultPrice) {
        this.adultPrice = adultPrice;
        this.notifyPropertyChanged(47);
    }

    public void setHeaderLine1(String headerLine1) {
        this.headerLine1 = headerLine1;
        this.notifyPropertyChanged(59);
    }

    public void setHeaderLine2(String headerLine2) {
        this.headerLine2 = headerLine2;
        this.notifyPropertyChanged(60);
    }

    public void setHeaderLine3(String headerLine3) {
        this.headerLine3 = headerLine3;
        this.notifyPropertyChanged(61);
    }

    public void setChildMaxQuantity(int childMaxQuantity) {
        this.childMaxQuantity = childMaxQuantity;
        this.notifyPropertyChanged(198);
    }

    public void setChildMinQuantity(int childMinQuantity) {
        this.childMinQuantity = childMinQuantity;
        this.notifyPropertyChanged(199);
    }

    public void setChildTicket(Ticket childTicket) {
        this.childTicket = childTicket;
        this.notifyPropertyChanged(204);
    }

    public void setChildQuantity(int childQuantity) {
        this.childQuantity = childQuantity;
        this.notifyPropertyChanged(205);
    }

    public void setChildPrice(String childPrice) {
        this.childPrice = childPrice;
        this.notifyPropertyChanged(206);
    }

    public void setFlexPayDownPayment(String flexPayDownPayment) {
        this.flexPayDownPayment = flexPayDownPayment;
        this.notifyPropertyChanged(338);
    }


    public void setFlexPayFinancedCopy(String flexPayFinancedCopy) {
        this.flexPayFinancedCopy = flexPayFinancedCopy;
        this.notifyPropertyChanged(409);
    }

    public void setHasOrderItems(boolean hasOrderItems) {
        this.hasOrderItems = hasOrderItems;
        this.notifyPropertyChanged(575);
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
        this.notifyPropertyChanged(764);
    }

    public void setGroups(ParkTicketGroups groups) {
        this.groups = groups;

        // With a null group, only the field is cleared and every derived value keeps its previous
        // state.
        if (groups != null) {
            // Both tickets are stored first, because the blocks below read the adultTicket and
            // childTicket fields rather than the group.
            this.setAdultTicket(groups.getAdultTickets());
            this.setChildTicket(groups.getChildTickets());

            String dateUse = groups.getUseDate();
            TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
            boolean isInventoryError = false;
            // Stays null unless a variable-priced ticket is found, and it becomes
            // ticketValidityText at the end of the method.
            String headerText = null;
            int adultMinQ = 0;
            int childMinQ = 0;

            if (adultTicket != null && adultTicket.getItem() != null) {
                TridionLabelSpec tridionResort = ContentLabelResolver.getLabelSpec(adultTicket.getItem().getTcmId1());
                adultMinQ = adultTicket.getMinQuantity();

                if (adultTicket.getQuantity() > 0) {
                    this.setHeaderLine1(tridionResort.getTypeAlternativeHeaderLine1(adultTicket));
                    this.setHeaderLine2(tridionResort.getTypeAlternativeHeaderLine2(adultTicket));
                }

                isInventoryError = CartInventoryErrors.hasInventoryError(adultTicket.getOrderItems());

                if (adultTicket.getUnitPrice() != null) {
                    // The adult price is the line total, not the unit price: for example a unit
                    // price of 109.00 with quantity 2 is formatted as 218.00.
                    this.setAdultPrice(CartInventoryErrors.getTridionConfig().getFormattedPrice(adultTicket.getUnitPrice().multiply(BigDecimal.valueOf(adultTicket.getQuantity()))));
                }

                // The adult ticket sets the validity text first, so the child block below can only
                // fill it while it is still empty.
                if (isMdvpTicket(adultTicket)) {
                    headerText = tridionResort.getMdvpValidityText(dateUse, adultTicket);
                }

                this.setPricePerUnitPrimary(tridionResort.getPricePerUnitPrimaryString(adultTicket));
                this.setAdultQuantity(adultTicket.getQuantity());
                this.setAdultMaxQuantity(adultTicket.getMaxQuantity());
            }

            if (childTicket != null && childTicket.getItem() != null) {
                TridionLabelSpec tridionResort = ContentLabelResolver.getLabelSpec(childTicket.getItem().getTcmId1());
                childMinQ = childTicket.getMinQuantity();

                if (childTicket.getQuantity() > 0) {

                    // The child ticket supplies the header lines only when an adult ticket exists
                    // with a quantity of zero or less. If there is no adult ticket at all, the
                    // header lines are left untouched.
                    if (adultTicket != null && adultTicket.getQuantity() <= 0) {
                        this.setHeaderLine1(tridionResort.getTypeAlternativeHeaderLine1(childTicket));
                        this.setHeaderLine2(tridionResort.getTypeAlternativeHeaderLine2(childTicket));
                    }
                }

                // The flag is ORed across both tickets, so an inventory error on either one locks
                // quantity editing for the whole row.
                isInventoryError = isInventoryError || CartInventoryErrors.hasInventoryError(groups.getChildTickets().getOrderItems());

                if (childTicket.getUnitPrice() != null) {
                    this.setChildPrice(CartInventoryErrors.getTridionConfig().getFormattedPrice(childTicket.getUnitPrice().multiply(BigDecimal.valueOf(childTicket.getQuantity()))));
                }

                if (TextUtils.isEmpty(headerText) && isMdvpTicket(childTicket)) {
                    headerText = tridionResort.getMdvpValidityText(dateUse, childTicket);
                }

                this.setPricePerUnitSecondary(tridionResort.getPricePerUnitSecondaryString(childTicket));
                this.setChildQuantity(childTicket.getQuantity());
                this.setChildMaxQuantity(childTicket.getMaxQuantity());
            }

            // When only one ticket type is in the cart, it must keep at least one ticket
            if (this.getAdultQuantity() > 0 && this.getChildQuantity() > 0) {
                this.setAdultMinQuantity(0);
                this.setChildMinQuantity(0);
            } else if (this.getAdultQuantity() <= 0) {
                this.setAdultMinQuantity(0);
                this.setChildMinQuantity((childMinQ <= 1) ? 1 : childMinQ);
            } else if (this.getChildQuantity() <= 0) {
                this.setAdultMinQuantity((adultMinQ <= 1) ? 1 : adultMinQ);
                this.setChildMinQuantity(0);
            }

            // Only the flex pay case sets the financed copy. Otherwise the down payment text is
            // set to null, which is the value observers see.
            if (groups.isFlexPay()) {
                this.setFlexPayDownPayment(tridionConfig.getFlexPayDownPaymentCopy(groups));
                this.setFlexPayFinancedCopy(tridionConfig.getFlexPayFinancedCopy(groups));
            } else {
                this.setFlexPayDownPayment(null);
            }

            final BigDecimal totalSavings = groups.getTotalSavings();
            this.setShowSavingsMessage(groups.shouldShowSavingsMessage());

            // Savings text is only built for a strictly positive total saving; otherwise
            // savingsMessage keeps its previous value, while the show flag above is still taken
            // from the group.
            if (totalSavings != null && totalSavings.compareTo(BigDecimal.ZERO) > 0) {
                this.setSavingsMessage(CartInventoryErrors.getTridionConfig().getSCSavingsMessageText(groups));
            }

            // The list always has exactly two entries, adult first and then child, and either of
            // them may be null; both label spec lookups below receive this same list.
            List<Ticket> tickets = new ArrayList<>();
            tickets.add(adultTicket);
            tickets.add(childTicket);

            String line3 = (adultTicket != null && adultTicket.getItem() != null) ? ContentLabelResolver.getLabelSpec(adultTicket.getItem().getTcmId1()).getTypeAlternativeHeaderLine3(tickets) : null;
            if (!TextUtils.isEmpty(line3)) {
                this.setHeaderLine3(line3);
            } else {
                line3 = (childTicket != null && childTicket.getItem() != null) ? ContentLabelResolver.getLabelSpec(childTicket.getItem().getTcmId1()).getTypeAlternativeHeaderLine3(tickets) : null;
                if (!TextUtils.isEmpty(line3)) {
                    this.setHeaderLine3(line3);
                }
            }

            // These are set last, after both tickets have contributed to isInventoryError.
            this.setQuantityEditable(!isInventoryError && groups.isQuantityChangeAllowed());
            this.setHasOrderItems(isInventoryError);
            this.setTicketValidityText(headerText);
        }
    }

    public void setPricePerUnitPrimary(String pricePerUnitPrimary) {
        this.pricePerUnitPrimary = pricePerUnitPrimary;
        this.notifyPropertyChanged(852);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shopping_cart_ticket_item;
    }

    public String getTicketValidityText() {
        return ticketValidityText;
    }

    public void setPricePerUnitSecondary(String pricePerUnitSecondary) {
        this.pricePerUnitSecondary = pricePerUnitSecondary;
        this.notifyPropertyChanged(853);
    }

    public void setQuantityEditable(boolean quantityEditable) {
        this.quantityEditable = quantityEditable;
        this.notifyPropertyChanged(1125);
    }

    public void setSavingsMessage(String savingsMessage) {
        this.savingsMessage = savingsMessage;
        this.notifyPropertyChanged(1261);
    }

    public void setShowSavingsMessage(boolean showSavingsMessage) {
        this.showSavingsMessage = showSavingsMessage;
        this.notifyPropertyChanged(1262);
    }

    public void setTicketValidityText(String ticketValidityText) {
        this.ticketValidityText = ticketValidityText;
        this.notifyPropertyChanged(1265);
    }

    public int getAdultMaxQuantity() {
        return adultMaxQuantity;
    }

    public int getAdultMinQuantity() {
        return adultMinQuantity;
    }

    public Ticket getAdultTicket() {
        return adultTicket;
    }

    public int getAdultQuantity() {
        return adultQuantity;
    }

    public String getAdultPrice() {
        return adultPrice;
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

    public int getChildMaxQuantity() {
        return childMaxQuantity;
    }

    public int getChildMinQuantity() {
        return childMinQuantity;
    }

    public Ticket getChildTicket() {
        return childTicket;
    }

    public int getChildQuantity() {
        return childQuantity;
    }

    public String getChildPrice() {
        return childPrice;
    }

}
