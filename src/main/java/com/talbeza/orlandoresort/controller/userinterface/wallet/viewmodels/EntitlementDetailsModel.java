package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import android.text.TextUtils;

import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.SourceSystemDetails;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.BooleanUtils;
import org.parceler.Parcel;

/**
 * Parcelable model holding the ticket details of a wallet entitlement.
 */
@Parcel
public class EntitlementDetailsModel {

    /**
     * Fallback for getNumDays when no ticket reports a total day count.
     */
    public static final int DEFAULT_USAGE_WINDOW = 1;

    /**
     * Fields are package-private because the generated Parcelable wrapper reads and writes them
     * directly, so renaming or retyping one must be matched there.
     */
    Integer entitlementCount;
    String entitlementDescription;
    String entitlementName;
    List<TravelPartyMemberTicketsItem> travelPartyMemberTicketsItems;
    boolean isModifiable;
    boolean isExpired;

    public EntitlementDetailsModel(Integer entitlementCount, String entitlementDescription,
            String entitlementName, List<TravelPartyMemberTicketsItem> travelPartyMemberTicketsItems,
            boolean isModifiable, boolean isExpired) {
        this.entitlementCount = entitlementCount;
        this.entitlementDescription = entitlementDescription;
        this.entitlementName = entitlementName;
        this.travelPartyMemberTicketsItems = travelPartyMemberTicketsItems;
        this.isModifiable = isModifiable;
        this.isExpired = isExpired;
    }

    /**
     * Count the adult tickets from a number of tickets belonging to a specific entitlement.
     * @return the number of adult tickets if available. Otherwise, 0.
     */
    public int getAdultQuantity() {
        int numAdult = 0;
        if (travelPartyMemberTicketsItems != null) {
            for (TravelPartyMemberTicketsItem ticket : travelPartyMemberTicketsItems) {
                // Only Boolean.TRUE counts as adult. FALSE means child and null means all-age, so
                // the three quantity methods split the tickets that have details. A ticket with no
                // details is counted in none of them.
                if (ticket.getSourceSystemDetails() != null && BooleanUtils.isTrue(ticket.getSourceSystemDetails().isAdult())) {
                    numAdult += 1;
                }
            }
        }
        return numAdult;
    }

    /**
     * Count the 'all age' tickets from a number of tickets belonging to a specific entitlement.
     * @return the number of 'all age' tickets if available. Otherwise, 0.
     */
    public int getAllAgeQuantity() {
        int numAllAges = 0;
        if (travelPartyMemberTicketsItems != null) {
            for (TravelPartyMemberTicketsItem ticket : travelPartyMemberTicketsItems) {
                SourceSystemDetails sourceSystemDetails = ticket.getSourceSystemDetails();
                // A null isAdult, not false, marks an all-age ticket.
                if (sourceSystemDetails != null && sourceSystemDetails.isAdult() == null) {
                    numAllAges += 1;
                }
            }
        }
        return numAllAges;
    }

    /**
     * Count the child tickets from a number of tickets belonging to a specific entitlement.
     * @return the number of child tickets if available. Otherwise, 0.
     */
    public int getChildQuantity() {
        int numChild = 0;
        if (travelPartyMemberTicketsItems != null) {
            for (TravelPartyMemberTicketsItem ticket : travelPartyMemberTicketsItems) {
                // isFalse excludes null, so all-age tickets are not counted as children.
                if (ticket.getSourceSystemDetails() != null &&
                    BooleanUtils.isFalse(ticket.getSourceSystemDetails().isAdult())) {
                    numChild += 1;
                }
            }
        }
        return numChild;
    }

    public Integer getEntitlementCount() {
        return entitlementCount;
    }

    public String getEntitlementDescriptionOrName() {
        // An empty description falls back to the name, which may itself be null.
        if (!TextUtils.isEmpty(entitlementDescription)) {
            return entitlementDescription;
        }
        return entitlementName;
    }

    /**
     * @return the number of days on a ticket if available, otherwise default `DEFAULT_USAGE_WINDOW`
     */
    public int getNumDays() {
        int numDays = DEFAULT_USAGE_WINDOW;
        if (travelPartyMemberTicketsItems != null) {
            // The first ticket with a non-null total wins, and later tickets are not compared. For
            // example, totals of null, 3 and 2 give 3, and no totals at all give 1.
            for (TravelPartyMemberTicketsItem ticket : travelPartyMemberTicketsItems) {
                Integer numDaysVar = ticket.getSourceSystemDetails() != null
                        ? ticket.getSourceSystemDetails().getTotalDays() : null;
                if (numDaysVar != null) {
                    numDays = numDaysVar;
                    break;
                }
            }
        }
        return numDays;
    }

    /**
     * @return TCM ids of the tickets of an entitlement.
     */
    public List<String> getTcmIds() {
        List<String> tcmIds = new ArrayList<>();
        if (travelPartyMemberTicketsItems != null) {
            for (TravelPartyMemberTicketsItem ticket : travelPartyMemberTicketsItems) {
                SourceSystemDetails sourceSystemDetails = ticket.getSourceSystemDetails();
                // Both ids are added for each ticket with details, in ticket order. The list can
                // therefore hold nulls and duplicates.
                if (sourceSystemDetails != null) {
                    tcmIds.add(sourceSystemDetails.getTcmid1());
                    tcmIds.add(sourceSystemDetails.getTcmid2());
                }
            }
        }
        return tcmIds;
    }

    public List<TravelPartyMemberTicketsItem> getTravelPartyMemberTicketsItems() {
        return travelPartyMemberTicketsItems;
    }

    /**
     * @return a list of unique TCM ids.
     */
    public List<String> getUniqueTcmIds() {
        // The HashSet drops duplicates but does not keep the original order. A null id survives as
        // a single entry.
        Set<String> uniqueTcmIds = new HashSet<>(getTcmIds());
        return new ArrayList<>(uniqueTcmIds);
    }

    /**
     * @return the usage window on a ticket if available, otherwise null
     */
    public Integer getUsageWindow() {
        // Only the first ticket is read here, unlike getNumDays, which scans every ticket.
        if (travelPartyMemberTicketsItems != null && !travelPartyMemberTicketsItems.isEmpty() &&
            travelPartyMemberTicketsItems.get(0) != null) {
            SourceSystemDetails firstTicketDetails = travelPartyMemberTicketsItems.get(0)
                    .getSourceSystemDetails();
            if (firstTicketDetails != null) {
                return firstTicketDetails.getUsageWindow();
            }
        }
        return null;
    }

    public Calendar getValidEndDate() {
        if (travelPartyMemberTicketsItems != null) {
            for (TravelPartyMemberTicketsItem ticket : travelPartyMemberTicketsItems) {
                // The check is on the through-datetime string, but the value returned is the
                // Calendar from getValidityEndDate of the first ticket that passes.
                if (ticket.getValidity() != null &&
                    !TextUtils.isEmpty(ticket.getValidity().getValidThroughDatetime())) {
                    return ticket.getValidity().getValidityEndDate();
                }
            }
        }
        return null;
    }

    public String getValidStartDate() {
        if (travelPartyMemberTicketsItems != null) {
            for (TravelPartyMemberTicketsItem ticket : travelPartyMemberTicketsItems) {
                if (ticket.getValidity() != null &&
                    !TextUtils.isEmpty(ticket.getValidity().getValidFromDatetime())) {
                    // Returns the raw string from the first ticket that has one, not a Calendar
                    // like getValidEndDate.
                    return ticket.getValidity().getValidFromDatetime();
                }
            }
        }
        return null;
    }

    /**
     * @return whether the first ticket is for all ages,
     * otherwise it is for adults or children
     */
    public boolean isAllAge() {
        boolean isAllAge = false;
        if (travelPartyMemberTicketsItems != null && !travelPartyMemberTicketsItems.isEmpty() &&
            travelPartyMemberTicketsItems.get(0) != null) {
            SourceSystemDetails firstTicketDetails = travelPartyMemberTicketsItems.get(0)
                    .getSourceSystemDetails();
            // Only the first ticket decides. A list that mixes an all-age first ticket with adult
            // or child tickets still returns true.
            if (firstTicketDetails != null && firstTicketDetails.isAdult() == null) {
                isAllAge = true;
            }
        }
        return isAllAge;
    }

}
