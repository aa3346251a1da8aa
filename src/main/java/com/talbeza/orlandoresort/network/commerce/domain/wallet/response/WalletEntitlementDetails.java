/*
 * Holds one wallet entitlement: its count, description, name, ticket items for travel party
 * members, validity start, priority, type and a mutable status. getEntitlementType turns the
 * itemType text into a small numeric type code by exact, case-sensitive matching of known names.
 * Every field is set through the single constructor, which the Parcelable wrapper in this package
 * also uses when rebuilding an instance.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.solranex.uprnetworking.response.GsonObject;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class WalletEntitlementDetails extends GsonObject {

    Integer entitlementCount;
    String entitlementDescription;
    String entitlementName;
    List<TravelPartyMemberTicketsItem> travelPartyMemberTicketsItems;
    String validityStartDate;
    int priority;
    String itemType;
    String status;

    /**
     * Parameter order differs from field order: itemType comes before validityStartDate and
     * priority here, so callers must follow this signature.
     */
    public WalletEntitlementDetails(Integer entitlementCount, String entitlementDescription, String entitlementName, List<TravelPartyMemberTicketsItem> travelPartyMemberTicketsItems,
                                    String itemType, String validityStartDate, int priority, String status) {
        this.entitlementCount = entitlementCount;
        this.entitlementDescription = entitlementDescription;
        this.entitlementName = entitlementName;
        this.travelPartyMemberTicketsItems = travelPartyMemberTicketsItems;
        this.validityStartDate = validityStartDate;
        this.priority = priority;
        this.itemType = itemType;
        this.status = status;
    }

    public String getEntitlementDescription() {
        return entitlementDescription;
    }

    public String getEntitlementName() {
        return entitlementName;
    }

    public List<TravelPartyMemberTicketsItem> getTravelPartyMemberTicketsItems() {
        return travelPartyMemberTicketsItems;
    }

    public String getValidityStartDate() {
        return validityStartDate;
    }

    public int getPriority() {
        return priority;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    // Maps the item type to a package type code; unknown or missing types give 7
    public int getEntitlementType() {
        // This check comes first because a switch on a null String throws NullPointerException.
        if (itemType == null) return 7;
        switch (itemType) {
            // Example: "HHNAdmissionTicket" falls through the ticket group and gives 2, while
            // "admissionticket" in lower case matches no case and gives 7.
            case "AdmissionTicketAndBMG":
            case "AdmissionTicketAndUEP":
            case "AdmissionTicket":
            case "RTUAdmissionTicket":
            case "HHNAdmissionTicket":
                return 2;

            case "HHNAnnualPass":
            case "AnnualPass":
                return 1;

            case "UEP":
            case "RTUExpress":
            case "HHNUEP":
            case "HHNExpress":
                return 5;

            case "BMG":
            case "BMGVIP":
                return 6;

            case "VIP":
                return 4;

            case "QuickServiceDiningPlan":
                return 3;

            default:
                return 7;
        }
    }
}
