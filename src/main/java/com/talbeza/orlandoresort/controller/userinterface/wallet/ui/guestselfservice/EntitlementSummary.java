/*
 * Carries one wallet entitlement through the guest self-service flow as a Parcelable, so it can be
 * passed between Android components. The public constructor copies quantities, dates, title and
 * description from an EntitlementDetailsModel and builds a map of travel-party member tickets
 * keyed by member id. GuestSelfServiceUtils.applyQuickCartResponse later fills in the cart-derived
 * values through package-private setters: subtotal, tax, grand total, per-member amounts, ticket
 * name and order id. GuestSelfServiceViewModel then reads the result to build its display strings.
 * The private Parcel constructor and writeToParcel must read and write the fields in exactly the
 * same order.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementDetailsModel;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.uprlocalization.LocalizedStrings;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntitlementSummary implements Parcelable {

    private String validStartDate;
    /**
     * Defaults to 1 when the model provides none; it is passed to the validity-text builder by the
     * view model.
     */
    private int usageWindow;
    private int adultQuantity;
    private int childQuantity;
    private int numDays;
    private BigDecimal fullPrice;
    private BigDecimal discountedPrice;
    private boolean allAge;
    private String title;
    private String entitlementDescription;
    /**
     * Keyed by member id; the same ticket objects are later mutated in place when quick-cart unit
     * prices are applied.
     */
    private HashMap<String, TravelPartyMemberTicket> travelPartyMembers = new HashMap<>();
    private BigDecimal subtotal;
    private BigDecimal tax;
    private BigDecimal grandTotal;
    /**
     * Neither calendar is derived from the model here; both stay null until setStartCalendar and
     * setEndCalendar are called.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    private String ticketName;
    private String orderId;
    /**
     * Starts at 0, changes only through incrementUsageCount, and is carried across parceling.
     */
    private int usageCount = 0;


    /**
     * Reads every field in the order writeToParcel writes them; reordering or adding a field
     * requires changing both methods together, or values land in the wrong fields.
     */
    private EntitlementSummary(Parcel parcel) {
        validStartDate = parcel.readString();
        usageWindow = parcel.readInt();
        adultQuantity = parcel.readInt();
        childQuantity = parcel.readInt();
        numDays = parcel.readInt();
        fullPrice = (BigDecimal) parcel.readSerializable();
        discountedPrice = (BigDecimal) parcel.readSerializable();
        allAge = parcel.readByte() != 0;
        title = parcel.readString();
        entitlementDescription = parcel.readString();
        // Passing the ticket class loader lets the map values unparcel as TravelPartyMemberTicket
        // instances.
        parcel.readMap(travelPartyMembers, TravelPartyMemberTicket.class.getClassLoader());
        subtotal = (BigDecimal) parcel.readSerializable();
        tax = (BigDecimal) parcel.readSerializable();
        grandTotal = (BigDecimal) parcel.readSerializable();
        startCalendar = (Calendar) parcel.readSerializable();
        endCalendar = (Calendar) parcel.readSerializable();
        ticketName = parcel.readString();
        orderId = parcel.readString();
        usageCount = parcel.readInt();
    }

    public EntitlementSummary(EntitlementDetailsModel entitlementDetailsModel, LocalizedStrings localizedStrings) {
        allAge = entitlementDetailsModel.isAllAge();
        validStartDate = entitlementDetailsModel.getValidStartDate();
        // The model value is unboxed only after the null check, so a missing window falls back to
        // 1 instead of throwing.
        usageWindow = entitlementDetailsModel.getUsageWindow() != null ? entitlementDetailsModel.getUsageWindow() : 1;

        // For an all-age entitlement the all-age count fills adultQuantity, so the view model's
        // adult quantity shows it. Example: allAge true with an all-age quantity of 3 gives
        // adultQuantity 3 regardless of the model's adult count.
        adultQuantity = allAge
                ? entitlementDetailsModel.getAllAgeQuantity()
                : entitlementDetailsModel.getAdultQuantity();

        childQuantity = entitlementDetailsModel.getChildQuantity();

        numDays = entitlementDetailsModel.getNumDays();

        // The title is the localized park names resolved from the first operation ids of the
        // member ticket items.
        title = WalletUtils.INSTANCE.getParkNames(WalletUtils2.getFirstOperationIds(entitlementDetailsModel.getTravelPartyMemberTicketsItems()), localizedStrings);

        entitlementDescription = entitlementDetailsModel.getEntitlementDescriptionOrName();

        addTravelPartyMembers(entitlementDetailsModel.getTravelPartyMemberTicketsItems());
    }

    /**
     * Null lists and null items are skipped. A repeated member id keeps only the last ticket for
     * that id, because put replaces the earlier entry.
     */
    private void addTravelPartyMembers(List<TravelPartyMemberTicketsItem> travelPartyMemberTicketsItems) {
        if (travelPartyMemberTicketsItems != null) {
            TravelPartyMemberTicket travelPartyMemberTicket;
            for (TravelPartyMemberTicketsItem travelPartyMemberTicketsItem : travelPartyMemberTicketsItems) {
                if (travelPartyMemberTicketsItem != null) {
                    travelPartyMemberTicket = new TravelPartyMemberTicket(travelPartyMemberTicketsItem, travelPartyMemberTicketsItem.getId());
                    travelPartyMembers.put(travelPartyMemberTicketsItem.getId(), travelPartyMemberTicket);
                }
            }
        }
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the private Parcel
     * constructor.
     */
    public static final Creator<EntitlementSummary> CREATOR = new Creator<EntitlementSummary>() {
        @Override
        public EntitlementSummary createFromParcel(Parcel in) {
            return new EntitlementSummary(in);
        }

        @Override
        public EntitlementSummary[] newArray(int size) {
            return new EntitlementSummary[size];
        }
    };

    void setSubtotal(BigDecimal subtotal) {
        this.subtotal = subtotal;
    }

    void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public void setDiscountedPrice(BigDecimal discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    int getAdultQuantity() {
        return adultQuantity;
    }

    int getChildQuantity() {
        return childQuantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns the live map rather than a copy, so setAmount calls on its tickets change this
     * summary.
     */
    Map<String, TravelPartyMemberTicket> getTravelPartyMembers() {
        return travelPartyMembers;
    }

    public BigDecimal getGrandTotal() {
        return grandTotal;
    }

    Calendar getEndCalendar() {
        return endCalendar;
    }

    Calendar getStartCalendar() {
        return startCalendar;
    }

    int getNumDays() {
        return numDays;
    }

    public String getTitle() {
        return title;
    }

    BigDecimal getSubtotal() {
        return subtotal;
    }

    public String getTicketName() {
        return ticketName;
    }

    public int getUsageCount() {
        return usageCount;
    }

    BigDecimal getTax() {
        return tax;
    }

    public String getEntitlementDescription() {
        return entitlementDescription;
    }

    public int getUsageWindow() {
        return usageWindow;
    }

    /**
     * Parses validStartDate again on every call, using the Pacific time zone.
     */
    Calendar getValidStartCalendar() {
        return WalletUtils2.parseValidityDate(validStartDate, DateUtils.pacificTimeZone());
    }

    public void incrementUsageCount() {
        usageCount++;
    }

    boolean isAllAge() {
        return allAge;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    void setGrandTotal(BigDecimal grandTotal) {
        this.grandTotal = grandTotal;
    }

    void setEndCalendar(Calendar endCalendar) {
        this.endCalendar = endCalendar;
    }

    void setStartCalendar(Calendar startCalendar) {
        this.startCalendar = startCalendar;
    }

    public void setFullPrice(BigDecimal originalPrice) {
        this.fullPrice = originalPrice;
    }

    /**
     * The field order here defines the parcel layout and must match the private constructor. The
     * boolean is written as one byte (1 for true, 0 for false), and BigDecimal and Calendar values
     * are written as Serializable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(validStartDate);
        dest.writeInt(usageWindow);
        dest.writeInt(adultQuantity);
        dest.writeInt(childQuantity);
        dest.writeInt(numDays);
        dest.writeSerializable(fullPrice);
        dest.writeSerializable(discountedPrice);
        dest.writeByte((byte) (allAge ? 1 : 0));
        dest.writeString(title);
        dest.writeString(entitlementDescription);
        dest.writeMap(travelPartyMembers);
        dest.writeSerializable(subtotal);
        dest.writeSerializable(tax);
        dest.writeSerializable(grandTotal);
        dest.writeSerializable(startCalendar);
        dest.writeSerializable(endCalendar);
        dest.writeString(ticketName);
        dest.writeString(orderId);
        dest.writeInt(usageCount);
    }
}
