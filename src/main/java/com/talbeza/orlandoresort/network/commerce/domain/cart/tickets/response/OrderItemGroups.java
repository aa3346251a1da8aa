/*
 * Models the grouped contents of a ticket cart response: park tickets, annual passes, express
 * passes, and add-on lists keyed by string. Gson fills it from JSON, and it is carried between
 * Android components through the Parceler wrapper. Query methods scan these groups for flex-pay
 * items or state-resident tickets that call for billing address checks, skipping null lists and
 * null entries. generateProductsAnalyticsString chains three private builders. Each builder turns
 * items, via getOrderedItemSummary and getItemType, into semicolon-separated summaries that end in
 * a comma; the results are joined and the final comma is trimmed.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;

/**
 * Order item groups represent a collection of categorized ordered items.
 */
@Parcel
public class OrderItemGroups extends GsonObject {

    /**
     * Fields are package-private rather than private because the wrapper in this package reads and
     * assigns them directly.
     */
    @SerializedName("parkTickets")
    List<ParkTicketGroups> parkTicketGroups;
    @SerializedName("expressPasses")
    List<ExpressPassTicketGroups> expressPassGroups;
    /**
     * Each value is a list of add-on groups. Keys are visited in HashMap order, so add-on output
     * order follows hashing rather than insertion.
     */
    @SerializedName("addOns")
    HashMap<String, List<AddOnTicketGroups>> addOnsMap;
    @SerializedName("annualPasses")
    List<ParkTicketGroups> annualPassParkTicketGroups;

    /**
     * Starts every collection empty, so a JSON body without one of these keys still leaves a
     * usable list. Fields can still end up null, for instance when the parcel wrapper reads a -1
     * size, which is why later methods check for null.
     */
    public OrderItemGroups() {
        parkTicketGroups = new ArrayList<>();
        expressPassGroups = new ArrayList<>();
        addOnsMap = new HashMap<>();
        annualPassParkTicketGroups = new ArrayList<>();
    }

    public List<ParkTicketGroups> getParkTicketGroups() {
        return parkTicketGroups;
    }

    public List<ParkTicketGroups> getAnnualPassParkTicketGroups() {
        return annualPassParkTicketGroups;
    }

    public List<ExpressPassTicketGroups> getExpressPassGroups() {
        return expressPassGroups;
    }

    public HashMap<String, List<AddOnTicketGroups>> getAddOnsMap() {
        return addOnsMap;
    }

    /**
     * Flattens all map values into one new list, skipping null lists and null elements. When the
     * map is null or empty it returns an empty list, never null.
     */
    public List<AddOnTicketGroups> getAddOnTicketGroups() {
        List<AddOnTicketGroups> addOnTicketGroups = new ArrayList<>();
        if (addOnsMap != null) {
            for (List<AddOnTicketGroups> addOnTicketGroupses : addOnsMap.values()) {
                if (addOnTicketGroupses != null) {
                    for (AddOnTicketGroups addOnTicketGroups1 : addOnTicketGroupses) {
                        if (addOnTicketGroups1 != null) {
                            addOnTicketGroups.add(addOnTicketGroups1);
                        }
                    }
                }
            }
        }

        return addOnTicketGroups;
    }

    /**
     * True only when all four collections are null or empty. An add-ons map holding a key whose
     * list is empty or null still counts as non-empty here.
     */
    public boolean isEmpty() {
        return (parkTicketGroups == null || parkTicketGroups.isEmpty()) &&
                (expressPassGroups == null || expressPassGroups.isEmpty()) &&
                (addOnsMap == null || addOnsMap.isEmpty()) &&
                (annualPassParkTicketGroups == null || annualPassParkTicketGroups.isEmpty());
    }

    /**
     * Checks annual passes, then park tickets, then express passes, then add-ons, skipping null
     * groups. Once any isFlexPay call returns true, the express and add-on scans are skipped.
     */
    public boolean hasFlexPay() {
        boolean hasFlexPay = false;
        if (annualPassParkTicketGroups != null) {
            for (ParkTicketGroups annualPassParkTicketGroup : annualPassParkTicketGroups) {
                if (annualPassParkTicketGroup != null && annualPassParkTicketGroup.isFlexPay()) {
                    hasFlexPay = true;
                    break;
                }
            }
        }
        if (parkTicketGroups != null) {
            for (ParkTicketGroups parkTicketGroup : parkTicketGroups) {
                if (parkTicketGroup != null && parkTicketGroup.isFlexPay()) {
                    hasFlexPay = true;
                    break;
                }
            }
        }
        if (!hasFlexPay && expressPassGroups != null) {
            for (ExpressPassTicketGroups expressPassGroup : expressPassGroups) {
                if (expressPassGroup != null && expressPassGroup.isFlexPay()) {
                    hasFlexPay = true;
                    break;
                }
            }
        }
        if (!hasFlexPay) {
            // Add-ons are reached through the flattened list, so groups under every map key are
            // checked.
            List<AddOnTicketGroups> addOnTicketGroups = getAddOnTicketGroups();
            for (AddOnTicketGroups addOnTicketGroup : addOnTicketGroups) {
                if (addOnTicketGroup != null && addOnTicketGroup.isFlexPay()) {
                    hasFlexPay = true;
                    break;
                }
            }
        }
        return hasFlexPay;
    }

    /**
     * Is the billing address validation required for the Florida state?
     *
     * @return True if State-specific validation is required, false otherwise.
     */
    public boolean isFloridaBillingAddressRequired() {
        // Only park and annual pass groups are scanned; express passes and add-ons never make this
        // true. The scan stops at the first group whose isFloridaResidentTicket returns true.
        boolean isFlBillingAddressRequired = false;
        if (getParkTicketGroups() != null) {
            for (ParkTicketGroups group : getParkTicketGroups()) {
                if (group != null && group.isFloridaResidentTicket()) {
                    isFlBillingAddressRequired = true;
                    break;
                }
            }
        }

        if (!isFlBillingAddressRequired && getAnnualPassParkTicketGroups() != null) {
            for (ParkTicketGroups annualPassGroup : getAnnualPassParkTicketGroups()) {
                if (annualPassGroup != null && annualPassGroup.isFloridaResidentTicket()) {
                    isFlBillingAddressRequired = true;
                    break;
                }
            }
        }


        return isFlBillingAddressRequired;
    }

    /**
     * Is the billing address validation required for the Georgia state?
     *
     * @return True if State-specific validation is required, false otherwise.
     */
    public boolean isGeorgiaBillingAddressRequired() {
        // Mirrors the Florida check with isGeorgiaResidentTicket: the same two lists, the same
        // null skipping and the same early exit.
        boolean isGaBillingAddressRequired = false;
        if (getParkTicketGroups() != null) {
            for (ParkTicketGroups group : getParkTicketGroups()) {
                if (group != null && group.isGeorgiaResidentTicket()) {
                    isGaBillingAddressRequired = true;
                    break;
                }
            }
        }

        if (!isGaBillingAddressRequired && getAnnualPassParkTicketGroups() != null) {
            for (ParkTicketGroups annualPassGroup : getAnnualPassParkTicketGroups()) {
                if (annualPassGroup != null && annualPassGroup.isGeorgiaResidentTicket()) {
                    isGaBillingAddressRequired = true;
                    break;
                }
            }
        }

        return isGaBillingAddressRequired;
    }

    /**
     * Lowercases the raw ITEM_TYPE value and folds its aliases into one category name. For
     * example, ParkTicket and TICKET_DATED_FUTURE both give park-tickets, and HHN_Express gives
     * HHN_TICKET. Any other non-null input gives unknown, so only null input returns null. Output
     * case is mixed: some categories are lowercase and others uppercase.
     */
    private String getItemType(String fullItemType) {
        String productCategory = null;
        if (fullItemType != null) {
            switch (fullItemType.toLowerCase()) {
                case "park-tickets":
                case "admissionticket":
                case "ticket":
                case "ticket_dated_today":
                case "parkticket":
                case "ticket_dated_future":
                    productCategory = "park-tickets";
                    break;
                case "annualpass":
                case "pass":
                case "annual-pass":
                    productCategory = "annual-pass";
                    break;
                case "dining":
                case "diningexperience":
                    productCategory = "dining";
                    break;
                case "stroller":
                    productCategory = "stroller";
                    break;
                case "other":
                    productCategory = "other";
                    break;
                case "hhn_ticket":
                case "hhn_express":
                    productCategory = "HHN_TICKET";
                    break;
                case "hhn_flexticket":
                    productCategory = "HHN_FLEXTICKET";
                    break;
                case "rtu_ticket":
                    productCategory = "RTU_TICKET";
                    break;
                case "hhn_pass":
                    productCategory = "HHN_PASS";
                    break;
                case "hhn_tour":
                    productCategory = "HHN_TOUR";
                    break;
                case "hhn_dining":
                    productCategory = "HHN_DINING";
                    break;
                case "hhn_gaticket":
                    productCategory = "HHN_GATICKET";
                    break;
                case "bmg":
                    productCategory = "bmg";
                    break;
                case "cup":
                    productCategory = "cup";
                    break;
                case "uep":
                    productCategory = "uep";
                    break;
                case "rtu_rywticket":
                    productCategory = "RTU_RYWTICKET";
                    break;
                case "rtu_1nticket":
                    productCategory = "RTU_1NTICKET";
                    break;
                case "citywalkmeal":
                case "cw_meal":
                    productCategory = "CW_MEAL";
                    break;
                case "bmg_vip":
                    productCategory = "BMG_VIP";
                    break;
                case "vip":
                    productCategory = "VIP";
                    break;
                case "rtu_express":
                    productCategory = "RTU_EXPRESS";
                    break;
                case "quickservicediningplan":
                case "dining_plan":
                    productCategory = "DINING_PLAN";
                    break;
                case "rtu_sat_base":
                    productCategory = "RTU_SAT_BASE";
                    break;
                case "nye_ticket":
                    productCategory = "NYE_TICKET";
                    break;
                case "cw_movie":
                    productCategory = "CW_MOVIE";
                    break;
                case "rtu_multinight_ticket":
                    productCategory = "RTU_MULTINIGHT_TICKET";
                    break;
                case "hhn_combo":
                    productCategory = "HHN_COMBO";
                    break;
                case "uvb_1dticket":
                    productCategory = "UVB_1DTICKET";
                    break;
                case "rtu_2nticket":
                    productCategory = "RTU_2NTICKET";
                    break;
                case "cw_pass":
                    productCategory = "CW_PASS";
                    break;
                default:
                    productCategory = "unknown";
                    break;
            }
        }
        return productCategory;
    }

    /**
     * Builds one analytics entry as category;sku;quantity;totalPrice from the first ITEM_TYPE
     * attribute value and the part number. For example, ITEM_TYPE Ticket, part number X1, quantity
     * 2 and total 59.99 give park-tickets;X1;2;59.99. Returns null when the item is null, the part
     * number is empty or no item type was found; callers then append nothing.
     */
    private String getOrderedItemSummary(Item item, int quantity, BigDecimal totalPrice) {
        String orderedItemSummary = null;
        if (item != null) {
            // Only the first value of the attribute list is used; any further values are ignored.
            List<String> itemTypes = item.getAttributeMap().get("ITEM_TYPE");
            String itemType = null;
            if (null != itemTypes && !itemTypes.isEmpty()) {
                itemType = getItemType(itemTypes.get(0));
            }
            String sku = item.getPartNumber();

            if (!TextUtils.isEmpty(sku) && !TextUtils.isEmpty(itemType)) {
                // %s prints a null totalPrice as the text null, so a missing price still yields an
                // entry.
                orderedItemSummary = String.format("%s;%s;%s;%s", itemType, sku, quantity, totalPrice);
            }
        }

        return orderedItemSummary;
    }

    private String generateParkTicketsAnalyticsString() {
        StringBuilder parkTicketsString = new StringBuilder();

        for (ParkTicketGroups parkTicketGroup : parkTicketGroups) {
            Ticket adultTicket = parkTicketGroup.getAdultTickets();
            Ticket childTicket = parkTicketGroup.getChildTickets();

            String adultTicketSummary = getOrderedItemSummary(adultTicket.getItem(),
                    adultTicket.getQuantity(), adultTicket.getTotalPrice());
            if (!TextUtils.isEmpty(adultTicketSummary)) {
                parkTicketsString.append(adultTicketSummary);
                parkTicketsString.append(",");
            }

            String childTicketSummary = getOrderedItemSummary(childTicket.getItem(),
                    childTicket.getQuantity(), childTicket.getTotalPrice());
            if (!TextUtils.isEmpty(childTicketSummary)) {
                parkTicketsString.append(childTicketSummary);
                parkTicketsString.append(",");
            }
        }

        return parkTicketsString.toString();
    }

    private String generateExpressPassAnalyticsString() {
        StringBuilder expressPassString = new StringBuilder();

        // Groups with a null quantity are skipped before any summary is built, since the quantity
        // is passed on where an int is required.
        for (ExpressPassTicketGroups entry : expressPassGroups) {
            String expressPassTicketSummary = null;
            if (entry.getQuantity() != null) {
                expressPassTicketSummary = getOrderedItemSummary(entry.getItem(), entry.getQuantity(),
                        entry.getTotalPrice());
            }

            if (!TextUtils.isEmpty(expressPassTicketSummary)) {
                expressPassString.append(expressPassTicketSummary);
                expressPassString.append(",");
            }
        }
        return expressPassString.toString();
    }

    /**
     * For each entry with a non-null key and list, every group adds up to three entries in order:
     * the all, adult and child add-ons. Each one is skipped when absent or when its summary comes
     * back null.
     */
    private String generateAddOnsAnalyticsString() {
        StringBuilder addOnsString = new StringBuilder();
        if (addOnsMap != null) {
            for (String addonSettingsId : addOnsMap.keySet()) {
                List<AddOnTicketGroups> addOnTicketGroups = addOnsMap.get(addonSettingsId);
                if (addonSettingsId != null && addOnTicketGroups != null) {
                    for (AddOnTicketGroups addOnTicketGroup : addOnTicketGroups) {
                        if (addOnTicketGroup.getAllAddOns() != null) {
                            String allAddOnsTicketSummary = getOrderedItemSummary(addOnTicketGroup.getAllAddOns().getItem(),
                                    addOnTicketGroup.getAllAddOns().getQuantity(), addOnTicketGroup.getAllAddOns().getTotalPrice());
                            if (!TextUtils.isEmpty(allAddOnsTicketSummary)) {
                                addOnsString.append(allAddOnsTicketSummary);
                                addOnsString.append(",");
                            }
                        }

                        if (addOnTicketGroup.getAdultAddOns() != null) {
                            String adultAddOnTicketSummary = getOrderedItemSummary(addOnTicketGroup.getAdultAddOns().getItem(),
                                    addOnTicketGroup.getAdultAddOns().getQuantity(), addOnTicketGroup.getAdultAddOns().getTotalPrice());
                            if (!TextUtils.isEmpty(adultAddOnTicketSummary)) {
                                addOnsString.append(adultAddOnTicketSummary);
                                addOnsString.append(",");
                            }

                        }

                        if (addOnTicketGroup.getChildAddOns() != null) {
                            String childAddOnTicketSummary = getOrderedItemSummary(addOnTicketGroup.getChildAddOns().getItem(),
                                    addOnTicketGroup.getChildAddOns().getQuantity(), addOnTicketGroup.getChildAddOns().getTotalPrice());
                            if (!TextUtils.isEmpty(childAddOnTicketSummary)) {
                                addOnsString.append(childAddOnTicketSummary);
                                addOnsString.append(",");
                            }

                        }
                    }
                }
            }
        }
        return addOnsString.toString();
    }

    /**
     * Generates a String representing the order item group. Useful for analytics tracking.
     *
     * @return String representing the order item group.
     */
    public String generateProductsAnalyticsString() {
        // Concatenates park tickets, express passes and add-ons in that order, and each part
        // already ends with a comma. For example, park-tickets;A;1;10,dining;B;2;30, becomes
        // park-tickets;A;1;10,dining;B;2;30 after the trim below. A cart with no summaries gives
        // an empty string.
        StringBuilder productsString = new StringBuilder();
        String parkTicketsString = generateParkTicketsAnalyticsString();
        String expressPassString = generateExpressPassAnalyticsString();
        String addOnsString = generateAddOnsAnalyticsString();

        if (!TextUtils.isEmpty(parkTicketsString)) {
            productsString.append(parkTicketsString);
        }
        if (!TextUtils.isEmpty(expressPassString)) {
            productsString.append(expressPassString);
        }
        if (!TextUtils.isEmpty(addOnsString)) {
            productsString.append(addOnsString);
        }
        // Drop the trailing separator
        if (productsString.length() > 0) {
            int loc = productsString.length() - 1;
            productsString = new StringBuilder(productsString.substring(0, loc));
        }
        return productsString.toString();
    }
}
