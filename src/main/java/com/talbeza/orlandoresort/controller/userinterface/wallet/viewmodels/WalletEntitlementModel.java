package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.OrderDetails;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.SourceSystemDetails;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem;
import com.solranex.uprlocalization.LocalizedStrings;

import org.parceler.Parcel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * One ticket of a wallet entitlement as its details screen shows it: the product, the guest it
 * belongs to, its visual id, expiry, order (confirmation number, card, purchase date, who ordered
 * it), whether it is wheelchair accessible, and its two content items (details and restrictions).
 */
@Parcel
public class WalletEntitlementModel extends BaseObservable {

    String productName;
    String description;
    String name;
    String visualId;
    String expirationDateString;
    String orderedBy;
    String confirmationNumber;
    String creditCardNumber;
    String purchasedDate;
    String wheelchairAccessible;
    boolean adaAccessible;
    String tcmId1;
    String tcmId2;

    WalletEntitlementModel() {
    }

    public WalletEntitlementModel(EntitlementDetailsModel entitlementDetails,
                                  TravelPartyMemberTicketsItem ticket,
                                  LocalizedStrings uprContentProvider) {
        productName = ticket.getName();
        if (TextUtils.isEmpty(productName) && entitlementDetails != null) {
            productName = entitlementDetails.getEntitlementDescriptionOrName();
        }
        description = ticket.getDescription();
        visualId = ticket.getVisualId();

        SourceSystemDetails details = ticket.getSourceSystemDetails();
        if (details != null) {
            name = joinName(details.getFirstName(), details.getLastName());
            adaAccessible = Boolean.TRUE.equals(details.getAdaAccessible());
            tcmId1 = details.getTcmid1();
            tcmId2 = details.getTcmid2();
        }
        if (adaAccessible) {
            wheelchairAccessible = CartInventoryErrors.getTridionConfig().getYesLabel();
        }

        if (ticket.getValidity() != null) {
            Calendar end = ticket.getValidity().getValidityEndDate();
            if (end != null) {
                expirationDateString = format(end);
            }
        }

        OrderDetails order = ticket.getOrderDetails();
        if (order != null) {
            confirmationNumber = order.getConfirmationNumber();
            creditCardNumber = order.getLastFourCardNumber();
            Calendar purchased = WalletUtils2.parseValidityDate(order.getPurchasedDatetime(), TimeZone.getDefault());
            if (purchased != null) {
                purchasedDate = format(purchased);
            }
        }
        if (ticket.getGuestDetails() != null) {
            orderedBy = WalletUtils.INSTANCE.getPartyMemberName(ticket.getGuestDetails().getPurchaserGuestId());
        }
    }

    /** The wallet's date format ("Jan 05, 2025") in the date's own time zone. */
    private static String format(Calendar date) {
        SimpleDateFormat format = (SimpleDateFormat) WalletUtils2.DATE_FORMAT.clone();
        format.setTimeZone(date.getTimeZone());
        return format.format(date.getTime());
    }

    private static String joinName(String firstName, String lastName) {
        StringBuilder full = new StringBuilder();
        if (!TextUtils.isEmpty(firstName)) {
            full.append(firstName);
        }
        if (!TextUtils.isEmpty(lastName)) {
            if (full.length() > 0) {
                full.append(' ');
            }
            full.append(lastName);
        }
        return full.length() > 0 ? full.toString() : null;
    }

    /**
     * The parks the ticket admits to, as the caller names them; without any, the ticket's own
     * description stays.
     */
    public void setDescription(String description, LocalizedStrings uprContentProvider) {
        if (!TextUtils.isEmpty(description)) {
            this.description = description;
            notifyPropertyChanged(302);
        }
    }

    public String getProductName() {
        return productName;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getVisualId() {
        return visualId;
    }

    public String getExpirationDateString() {
        return expirationDateString;
    }

    public String getOrderedBy() {
        return orderedBy;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    public String getPurchasedDate() {
        return purchasedDate;
    }

    public String getWheelchairAccessible() {
        return wheelchairAccessible;
    }

    public boolean isAdaAccessible() {
        return adaAccessible;
    }

    public TridionLabelSpec getTcmId1Spec() {
        return ContentLabelResolver.getLabelSpec(tcmId1);
    }

    public TridionLabelSpec getTcmId2Spec() {
        return ContentLabelResolver.getLabelSpec(tcmId2);
    }
}
