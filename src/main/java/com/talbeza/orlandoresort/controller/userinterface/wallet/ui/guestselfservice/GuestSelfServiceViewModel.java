/*
 * Data-binding view model that turns an EntitlementSummary into the display strings and flags of
 * the guest self-service review screen. The constructor runs applyPricing, loadEntitlement and
 * loadLabels, and only then marks the model initialized. Each private setter stores its value and
 * notifies bound views of that property. Prices are formatted by the TridionConfig from
 * CartInventoryErrors, while labels and CTA text come from LocalizedStrings. After checkout,
 * setGuestProfile supplies the name and email that buildOrderConfirmation copies into the
 * OrderConfirmationInfo, together with the response's order id and total payment.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.checkout.OrderConfirmationInfo;
import com.talbeza.orlandoresort.controller.userinterface.checkout.PaymentSummaryViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.wallet.labels.WalletTextLabel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.model.data.pricing.DisplayPricingModel;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.GuestProfile;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common.DisplayPricing;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.checkout.QuickCartCheckoutResponse;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.uprlocalization.LocalizedStrings;

import java.math.BigDecimal;

public class GuestSelfServiceViewModel extends BaseObservable {

    private String ctaLabel;
    private String adultPrice;
    private String adultTotal;
    private int adultQuantity;
    private int childQuantity;
    private String allAgePrice;
    private String ticketTypeLabel;
    private String childTicketLabel;
    private String ticketDescription;
    private String reviewLabel;
    private String allAgeTotal;
    private String subtotalLabel;
    private String subtotalAmount;
    private String taxLabel;
    private String taxAmount;
    private String totalLabel;
    private String totalAmount;
    private String entitlementTitle;
    private String entitlementDescription;
    private String dateChangeLabel;
    /**
     * Set only to true, by applyPricing when the matching quantity is positive; nothing ever
     * resets them.
     */
    private boolean adultPresent;
    private boolean childPresent;
    /**
     * Becomes true only after the constructor has finished every load step.
     */
    private boolean initialized;
    /**
     * Starts true; setCtaEnabled changes it and notifies bound views right away.
     */
    private boolean ctaEnabled = true;

    /**
     * These guest fields stay null until setGuestProfile receives a non-null profile, and
     * buildOrderConfirmation copies whatever they hold.
     */
    private String guestFirstName;
    private String guestLastName;
    private String guestEmail;


    GuestSelfServiceViewModel(LocalizedStrings localizedStrings, EntitlementSummary entitlementSummary) {
        applyPricing(entitlementSummary, localizedStrings);
        loadEntitlement(entitlementSummary, localizedStrings);
        loadLabels(localizedStrings);
        markInitialized();
    }


    public String getChildTicketLabel() {
        return childTicketLabel;
    }

    public String getAllAgeTotal() {
        return allAgeTotal;
    }

    public String getSubtotalAmount() {
        return subtotalAmount;
    }

    public String getSubtotalLabel() {
        return subtotalLabel;
    }

    public String getTaxLabel() {
        return taxLabel;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalLabel() {
        return totalLabel;
    }

    public String getTicketDescription() {
        return ticketDescription;
    }

    public boolean isAdultPresent() {
        return adultPresent;
    }

    public boolean isChildPresent() {
        return childPresent;
    }

    public boolean isCtaEnabled() {
        return ctaEnabled;
    }

    void setCtaEnabled(boolean ctaEnabled) {
        this.ctaEnabled = ctaEnabled;
        notifyPropertyChanged(229);
    }

    /**
     * A null profile is ignored and the earlier values stay. A non-null profile is expected to
     * have a non-null contact, since both names are read from it.
     */
    void setGuestProfile(GuestProfile guestProfile) {
        if (guestProfile != null) {
            guestEmail = guestProfile.getEmail();
            guestFirstName = guestProfile.getContact().getFirstName();
            guestLastName = guestProfile.getContact().getLastName();
        }
    }

    /**
     * Needs a non-null grand total, because BigDecimal.ZERO.compareTo is called on it;
     * applyQuickCartResponse is where the summary's grand total is set. The method is
     * package-private, so it can run again after the summary changes.
     */
    void applyPricing(EntitlementSummary entitlementSummary, LocalizedStrings localizedStrings) {
        TridionConfig config = CartInventoryErrors.getTridionConfig();
        BigDecimal grandTotal = entitlementSummary.getGrandTotal();
        BigDecimal adultTotal = null;
        BigDecimal allAgeTotal = null;

        // A zero grand total is shown for every price and total
        if (BigDecimal.ZERO.compareTo(grandTotal) == 0) {
            setAllAgePrice(config.getFormattedPrice(grandTotal));
            setAdultPrice(config.getFormattedPrice(grandTotal));
            // Member amounts are never read on this path, so members whose amounts were never set
            // do not matter when the total is zero.
            adultTotal = grandTotal;
            allAgeTotal = adultTotal;
        } else {
            // Non-adult members of a non-all-age entitlement add into allAgeTotal; every other
            // member, including every member of an all-age entitlement, adds into adultTotal. Each
            // bucket's displayed unit price is the first amount visited in HashMap iteration
            // order. Example: adults at 100 and 100 plus a child at 80, not all-age, give
            // adultTotal 200, adultPrice 100, allAgeTotal 80 and allAgePrice 80. Later amounts
            // must be non-null, since add is called with them.
            for (TravelPartyMemberTicket travelPartyMemberTicket : entitlementSummary.getTravelPartyMembers().values()) {
                if (!travelPartyMemberTicket.isAdult() && !entitlementSummary.isAllAge()) {
                    if (allAgeTotal != null) {
                        allAgeTotal = allAgeTotal.add(travelPartyMemberTicket.getAmount());
                    } else {
                        allAgeTotal = travelPartyMemberTicket.getAmount();
                        setAllAgePrice(config.getFormattedPrice(allAgeTotal));
                    }
                } else {
                    if (adultTotal != null) {
                        adultTotal = adultTotal.add(travelPartyMemberTicket.getAmount());
                    } else {
                        adultTotal = travelPartyMemberTicket.getAmount();
                        setAdultPrice(config.getFormattedPrice(adultTotal));
                    }
                }
            }
        }

        // Quantities are copied from the summary rather than counted from the members, and the
        // presence flags below depend on them.
        setAdultQuantity(entitlementSummary.getAdultQuantity());
        setChildQuantity(entitlementSummary.getChildQuantity());

        setAdultTotal(config.getFormattedPrice(adultTotal));
        setAllAgeTotal(config.getFormattedPrice(allAgeTotal));
        setTotalAmount(config.getFormattedPrice(grandTotal));

        // With a zero grand total, tax and subtotal also show that zero instead of the summary's
        // own tax and subtotal.
        setTaxAmount(config.getFormattedPrice(BigDecimal.ZERO.compareTo(grandTotal) == 0 ? grandTotal : entitlementSummary.getTax()));
        setSubtotalAmount(config.getFormattedPrice(BigDecimal.ZERO.compareTo(grandTotal) == 0 ? grandTotal : entitlementSummary.getSubtotal()));

        // A quantity of 0 leaves the matching presence flag as it was; a positive quantity turns
        // it on and notifies bound views.
        if (adultQuantity > 0) {
            markAdultPresent();
        }

        if (childQuantity > 0) {
            markChildPresent();
        }

        // A positive grand total shows the checkout CTA; a zero, negative or null total shows the
        // confirm CTA.
        setCtaLabel(grandTotal != null && grandTotal.compareTo(BigDecimal.ZERO) > 0
                ? localizedStrings.getString(WalletTextLabel.GUEST_SELF_SERVICE_CHECKOUT_CTA.getKey())
                : localizedStrings.getString(WalletTextLabel.GUEST_SELF_SERVICE_CONFIRM_CTA.getKey()));
    }

    public String getCtaLabel() {
        return ctaLabel;
    }

    public boolean isInitialized() {
        return initialized;
    }


    public String getDateChangeLabel() {
        return dateChangeLabel;
    }


    /**
     * Builds the confirmation from the checkout response. The order id becomes the confirmation
     * number, and the total payment becomes both the DisplayPricing grand total and the formatted
     * amount passed to PaymentSummaryViewModel, whose first two arguments are null. Guest name and
     * email come from setGuestProfile, so call that first or they stay null.
     */
    OrderConfirmationInfo buildOrderConfirmation(QuickCartCheckoutResponse quickCartCheckoutResponse) {
        DisplayPricing displayPricing = new DisplayPricing();
        displayPricing.setGrandTotal(quickCartCheckoutResponse.getTotalPayment());
        PaymentSummaryViewModel paymentSummaryInfo = new PaymentSummaryViewModel(null, null,
                CartInventoryErrors.getTridionConfig().getFormattedPrice(quickCartCheckoutResponse.getTotalPayment()),
                new DisplayPricingModel(displayPricing));
        OrderConfirmationInfo orderConfirmationInfo = new OrderConfirmationInfo();
        orderConfirmationInfo.confirmationNumber = quickCartCheckoutResponse.getOrderId();
        orderConfirmationInfo.emailAddress = guestEmail;
        orderConfirmationInfo.firstName = guestFirstName;
        orderConfirmationInfo.lastName = guestLastName;
        orderConfirmationInfo.paymentSummaryInfo = paymentSummaryInfo;
        return orderConfirmationInfo;
    }


    private void markInitialized() {
        initialized = true;
    }


    private void markAdultPresent() {
        adultPresent = true;
        notifyPropertyChanged(44);
    }

    public String getAdultPrice() {
        return adultPrice;
    }

    public int getAdultQuantity() {
        return adultQuantity;
    }

    public String getTicketTypeLabel() {
        return ticketTypeLabel;
    }

    public String getAdultTotal() {
        return adultTotal;
    }


    public String getEntitlementTitle() {
        return entitlementTitle;
    }

    public String getEntitlementDescription() {
        return entitlementDescription;
    }

    public String getReviewLabel() {
        return reviewLabel;
    }


    /**
     * Each private setter below stores its value and calls notifyPropertyChanged with that
     * property's binding id, so bound views refresh.
     */
    private void setAdultPrice(String adultPrice) {
        this.adultPrice = adultPrice;
        notifyPropertyChanged(861);
    }


    private void setAdultQuantity(int adultQuantity) {
        this.adultQuantity = adultQuantity;
        notifyPropertyChanged(879);
    }


    private void setChildQuantity(int childQuantity) {
        this.childQuantity = childQuantity;
        notifyPropertyChanged(1022);
    }


    private void setTicketTypeLabel(String ticketTypeLabel) {
        this.ticketTypeLabel = ticketTypeLabel;
        notifyPropertyChanged(882);
    }


    private void setChildTicketLabel(String childTicketLabel) {
        this.childTicketLabel = childTicketLabel;
        notifyPropertyChanged(1024);
    }


    private void setAdultTotal(String adultTotal) {
        this.adultTotal = adultTotal;
        notifyPropertyChanged(884);
    }


    private void setEntitlementTitle(String entitlementTitle) {
        this.entitlementTitle = entitlementTitle;
        notifyPropertyChanged(886);
    }


    private void setEntitlementDescription(String entitlementDescription) {
        this.entitlementDescription = entitlementDescription;
        notifyPropertyChanged(890);
    }


    private void setReviewLabel(String reviewLabel) {
        this.reviewLabel = reviewLabel;
        notifyPropertyChanged(949);
    }


    private void setAllAgePrice(String allAgePrice) {
        this.allAgePrice = allAgePrice;
        notifyPropertyChanged(1011);
    }

    public String getAllAgePrice() {
        return allAgePrice;
    }


    private void setDateChangeLabel(String dateChangeLabel) {
        this.dateChangeLabel = dateChangeLabel;
        notifyPropertyChanged(286);
    }


    /**
     * Reads fixed label keys only; nothing here depends on the summary.
     */
    private void loadLabels(LocalizedStrings localizedStrings) {
        setDateChangeLabel(localizedStrings.getString(WalletTextLabel.GUEST_SELF_SERVICE_DATE_CHANGE.getKey()));
        setReviewLabel(localizedStrings.getString(WalletTextLabel.GUEST_SELF_SERVICE_REVIEW_INFORMATION.getKey()));
        setSubtotalLabel(localizedStrings.getString(WalletTextLabel.GUEST_SELF_SERVICE_SUBTOTAL_TEXT.getKey()));
        setTaxLabel(localizedStrings.getString(WalletTextLabel.GUEST_SELF_SERVICE_TAX.getKey()));
        setTotalLabel(localizedStrings.getString(WalletTextLabel.GUEST_SELF_SERVICE_TOTAL.getKey()));
    }

    private void setAllAgeTotal(String allAgeTotal) {
        this.allAgeTotal = allAgeTotal;
        notifyPropertyChanged(1026);
    }


    private void setSubtotalAmount(String subtotalAmount) {
        this.subtotalAmount = subtotalAmount;
        notifyPropertyChanged(1185);
    }


    private void setSubtotalLabel(String subtotalLabel) {
        this.subtotalLabel = subtotalLabel;
        notifyPropertyChanged(1187);
    }


    private void setTaxLabel(String taxLabel) {
        this.taxLabel = taxLabel;
        notifyPropertyChanged(1224);
    }


    private void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
        notifyPropertyChanged(1226);
    }


    /**
     * The validity text is built in Pacific time from the start and end calendars, the usage
     * window and the day count. The ticket type label uses the general-admission text for an
     * all-age entitlement and the adult text otherwise.
     */
    private void loadEntitlement(EntitlementSummary entitlementSummary, LocalizedStrings localizedStrings) {
        setEntitlementDescription(entitlementSummary.getEntitlementDescription());
        setEntitlementTitle(entitlementSummary.getTitle());
        setTicketDescription(WalletUtils2.buildValidityText(
                entitlementSummary.getStartCalendar(),
                entitlementSummary.getEndCalendar(),
                entitlementSummary.getUsageWindow(),
                entitlementSummary.getNumDays(),
                localizedStrings,
                DateUtils.pacificTimeZone()));
        setTicketTypeLabel(localizedStrings.getString(entitlementSummary.isAllAge()
                ? WalletTextLabel.GUEST_SELF_SERVICE_GENERAL_ADMISSION_TICKET.getKey()
                : WalletTextLabel.GUEST_SELF_SERVICE_ADULT_TICKET.getKey()));
        setChildTicketLabel(localizedStrings.getString(WalletTextLabel.GUEST_SELF_SERVICE_CHILD_TICKET.getKey()));
    }


    private void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
        notifyPropertyChanged(1294);
    }


    private void setTotalLabel(String totalLabel) {
        this.totalLabel = totalLabel;
        notifyPropertyChanged(1299);
    }

    private void setCtaLabel(String ctaLabel) {
        this.ctaLabel = ctaLabel;
        notifyPropertyChanged(139);
    }

    private void markChildPresent() {
        childPresent = true;
        notifyPropertyChanged(203);
    }


    private void setTicketDescription(String ticketDescription) {
        this.ticketDescription = ticketDescription;
        notifyPropertyChanged(1351);
    }

    public int getChildQuantity() {
        return childQuantity;
    }
}
