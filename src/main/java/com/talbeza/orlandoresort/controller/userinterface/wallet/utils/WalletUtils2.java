/*
 * Turns wallet entitlement responses into display cards and sends wallet analytics events.
 * buildEntitlementCards walks each entitlement and splits its non-null tickets into a grouped list
 * and an individual list. It picks a name, icon and logo set from the entitlement type and builds
 * one card for each non-empty list, with a validity line made by parseValidityDate and
 * buildValidityText, both in the Pacific time zone. isActiveModifiable and isValidFromTodayOrLater
 * decide which tickets are grouped, and the track methods share one pattern of event properties.
 * All members are static, and no method here writes any field.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.utils;

import android.text.TextUtils;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.ValueProvider;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.wallet.label.VipTypeLabel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.labels.WalletTextLabel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementDetailsModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.ValidityDates;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletEntitlementDetails;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.model.state.DataLayerState;
import com.solranex.uprlocalization.LocalizedStrings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class WalletUtils2 {

    private static final Integer VIEW_USED_EXPIRED_EVENT = 213;
    /**
     * Every click event below is sent together with this base id. String concatenation turns it
     * into the key "event124", and the boxed Integer is unboxed when placed into the int array
     * passed to trackAction.
     */
    private static final Integer BASE_EVENT_ID = 124;
    private static final Integer CONTACT_GUEST_SERVICES_EVENT = 214;
    private static final Integer ADD_PAYMENT_METHOD_EVENT = 212;
    private static final Integer SCAN_TICKETS_EVENT = 210;
    private static final Integer PURCHASE_TICKETS_EVENT = 211;
    private static final Integer ENTITLEMENTS_PAYMENT_EVENT = 244;
    private static final Integer CHANGE_PIN_EVENT = 245;
    private static final Integer VIEW_RECEIPTS_EVENT = 246;
    private static final Integer SPENDING_LIMITS_EVENT = 247;
    private static final Integer CHANGE_ADD_CARD_EVENT = 248;
    private static final Integer EDIT_CARD_EVENT = 249;
    private static final Integer SCAN_MORE_TICKETS_EVENT = 251;
    private static final Integer PURCHASE_MORE_TICKETS_EVENT = 252;
    private static final Integer CHANGE_PIN_CONFIRM_EVENT = 253;
    private static final Integer ADD_PIN_CONFIRM_EVENT = 254;
    private static final Integer EDIT_SPENDING_LIMITS_EVENT = 255;
    private static final Integer SET_ALERTS_CONFIRM_EVENT = 250;

    /**
     * Public formatter for the "MMM dd, yyyy" pattern with US month abbreviations; no time zone is
     * set on it, so it formats in the JVM default zone.
     */
    public static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("MMM dd, yyyy", Locale.US);


    /**
     * A null item, null source system details or null id list each give null instead of throwing,
     * which lets getFirstOperationIds pass a null first element straight through.
     */
    public static List<String> getOperationIds(TravelPartyMemberTicketsItem item) {
        if(item != null && item.getSourceSystemDetails() != null && item.getSourceSystemDetails().getOperationIds() != null) {
            return item.getSourceSystemDetails().getOperationIds();
        } else {
            return null;
        }
    }

    /**
     * Only the first element is looked at; the loop always returns on its first pass. A null or
     * empty list gives null, and so does a null first element, through getOperationIds.
     */
    public static List<String> getFirstOperationIds(List<TravelPartyMemberTicketsItem> items){
        if(items != null){
            for(TravelPartyMemberTicketsItem item : items){
                return getOperationIds(item);
            }
        }
        return null;
    }

    /**
     * Builds the validity line from a start calendar and an end calendar; a null usageWindow gives
     * null. A window above 1 uses the multi-day label with numDays, start and end, but gives null
     * if either calendar is null. A window of 1 or less, including zero and negatives, uses the
     * single-day label with only the start and gives null when the start is missing. Example:
     * usageWindow 3, numDays 2 and both calendars set give the multi-day text with "2" and the two
     * formatted dates.
     */
    public static String buildValidityText(Calendar calendarValidity, Calendar validity,
                                           Integer usageWindow, int numDays, LocalizedStrings localizedStrings,
                                           TimeZone timeZone) {
        String text = null;
        if (usageWindow == null) {
            return text;
        }
        // A new formatter is made on each call and set to the caller's zone, so the printed day
        // follows that zone and the shared DATE_FORMAT is left untouched.
        SimpleDateFormat DateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        DateFormat.setTimeZone(timeZone);

        if (usageWindow > 1) {
            if (calendarValidity != null && validity != null) {
                text = localizedStrings.getString(WalletTextLabel.GUEST_SELF_SERVICE_VALIDITY_TEXT_MULTI_DAY.getKey(),
                        Integer.toString(numDays),
                        DateFormat.format(calendarValidity.getTime()),
                        DateFormat.format(validity.getTime()));
            }
        } else {
            if(calendarValidity == null) {
                return null;
            }

            text = localizedStrings.getString(WalletTextLabel.GUEST_SELF_SERVICE_VALIDITY_TEXT_SINGLE_DAY.getKey(),
                    DateFormat.format(calendarValidity.getTime())
            );
        }
        return text;
    }
    /**
     * Converts each entitlement into zero, one or two EntitlementViewModel cards, appended in
     * input order with the grouped card before the individual one. entitlementDetails must not be
     * null, since it is iterated directly. An entitlement whose ticket list is null or holds only
     * nulls adds no card. isFirstLoad is passed through to each EntitlementDetailsModel.
     */
    public static List<EntitlementViewModel> buildEntitlementCards(
            List<WalletEntitlementDetails> entitlementDetails,
            LocalizedStrings localizedStrings,
            DataLayerState dataLayerState, boolean isFirstLoad) {

        // The grouping switch is read from AppConfig, given a ValueProvider that yields false.
        boolean isEntitlementsGroupingEnabled = AppConfig.isEntitlementsGroupingEnabled(
                new ValueProvider<Boolean>() {

                    @Override
                    public Boolean getValue() {
                        return Boolean.FALSE;
                    }
                });

        // The config is fetched once per call and supplies most display names and the edit label
        // for every card built here.
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
        List<EntitlementViewModel> entitlementViewModels = new ArrayList<>();
        for (WalletEntitlementDetails entitlementDetailItem : entitlementDetails) {
            //Setting default values
            String name = tridionConfig.getWalletEntitlementMiscellaneous();
            // These are the defaults for any entitlement type not matched below: the miscellaneous
            // name and icon, with the icon in the first logo slot and -1 in the other two. The
            // array is made afresh for each entitlement, so the slot writes for types 5, 3, 6 and
            // 4 never carry into the next entitlement.
            int[] logos = {R.drawable.ic_wallet_miscellaneous, -1, -1};
            int drawableRes = R.drawable.ic_wallet_miscellaneous;
            //List of available entitlements, parsing responses
            List<TravelPartyMemberTicketsItem> groupedTravelPartyMemberTicketsItems = new ArrayList<>();
            List<TravelPartyMemberTicketsItem> individualTravelPartyMemberTicketsItems = new ArrayList<>();
            // Null tickets are dropped here, so neither list holds nulls. The logo lookup for
            // types 1 and 2 still reads the raw list, whose first element may be null.
            if (entitlementDetailItem.getTravelPartyMemberTicketsItems() != null) {
                for (TravelPartyMemberTicketsItem travelPartyMemberTicket : entitlementDetailItem.getTravelPartyMemberTicketsItems()) {
                    if (travelPartyMemberTicket != null) {
                        // A ticket is grouped only when grouping is on and it is modifiable with a
                        // start after today. When grouping is off, the && short-circuits,
                        // isActiveModifiable is never called and every ticket goes to the
                        // individual list, so each entitlement yields at most one card.
                        if (isEntitlementsGroupingEnabled && isActiveModifiable(travelPartyMemberTicket)) {
                            groupedTravelPartyMemberTicketsItems.add(travelPartyMemberTicket);
                        } else {
                            individualTravelPartyMemberTicketsItems.add(travelPartyMemberTicket);
                        }
                    }
                }
            }
            // Any type other than 1 to 6 keeps the miscellaneous defaults. Only type 4 takes its
            // name from localizedStrings; the other matched types read it from the config.
            if (entitlementDetailItem.getEntitlementType() == 1) {
                name = tridionConfig.getWalletEntitlementAnnualPass();
                drawableRes = R.drawable.ic_wallet_annual_pass;
                // Types 1 and 2 replace the whole logo array with the park logos chosen from the
                // first ticket's operation ids. A null first ticket or missing ids passes null to
                // getParkLogos.
                logos = WalletUtils.INSTANCE.getParkLogos(getFirstOperationIds(entitlementDetailItem.getTravelPartyMemberTicketsItems()));
            } else if (entitlementDetailItem.getEntitlementType() == 5) {
                name = tridionConfig.getWalletEntitlementExpressPass();
                drawableRes = R.drawable.ic_wallet_express_pass;
                // Types 5, 3, 6 and 4 overwrite only the first logo slot with their own icon and
                // keep -1 in the other two.
                logos[0] = R.drawable.ic_wallet_express_pass;

            } else if (entitlementDetailItem.getEntitlementType() == 3) {
                name = tridionConfig.getWalletEntitlementDiningPlan();
                drawableRes = R.drawable.ic_dining_plan;
                logos[0] = R.drawable.ic_dining_plan;
            } else if (entitlementDetailItem.getEntitlementType() == 6) {
                name = tridionConfig.getWalletEntitlementBlueManGroup();
                drawableRes = R.drawable.ic_wallet_bmg;
                logos[0] = R.drawable.ic_wallet_bmg;
            } else if (entitlementDetailItem.getEntitlementType() == 4){
                name = localizedStrings.getString(VipTypeLabel.VIP.getKey());
                drawableRes = R.drawable.ic_vip;
                logos[0] = R.drawable.ic_vip;
            } else if( entitlementDetailItem.getEntitlementType() == 2){
                name = tridionConfig.getWalletEntitlementParkTicket();
                drawableRes = R.drawable.ic_tickets;
                logos = WalletUtils.INSTANCE.getParkLogos(getFirstOperationIds(entitlementDetailItem.getTravelPartyMemberTicketsItems()));
            }


            // The grouped and individual branches build cards the same way, apart from the ticket
            // list and the boolean given to EntitlementDetailsModel, which is true here and false
            // below. Both cards of one entitlement get the same name, the same icon and the same
            // logos array instance.
            if (!groupedTravelPartyMemberTicketsItems.isEmpty()) {
                boolean multipleUses = false;
                EntitlementDetailsModel entitlementDetailsModel = new EntitlementDetailsModel(groupedTravelPartyMemberTicketsItems.size(),
                        entitlementDetailItem.getEntitlementDescription(),
                        entitlementDetailItem.getEntitlementName(),
                        groupedTravelPartyMemberTicketsItems, true, isFirstLoad);
                // multipleUses is true only when the model reports a count above 1; a count of 1
                // leaves it false.
                if (entitlementDetailsModel.getEntitlementCount() > 1) {
                    multipleUses = true;
                }
                // The start string from the model is parsed as Pacific time, and the end date is
                // passed as the model holds it. A start that fails to parse gives a null calendar,
                // so buildValidityText returns null for both single-day and multi-day entries.
                EntitlementViewModel groupedEntitlementViewModel =
                        new EntitlementViewModel(drawableRes,
                                name,
                                entitlementDetailsModel.getEntitlementCount(),
                                multipleUses,
                                entitlementDetailsModel.getEntitlementDescriptionOrName(),
                                WalletUtils2.buildValidityText(WalletUtils2.parseValidityDate(entitlementDetailsModel.getValidStartDate(),
                                        DateUtils.pacificTimeZone()),
                                        entitlementDetailsModel.getValidEndDate(),
                                        entitlementDetailsModel.getUsageWindow(),
                                        entitlementDetailsModel.getNumDays(),
                                        localizedStrings,
                                        DateUtils.pacificTimeZone()),
                                false,
                                tridionConfig.getWalletGeneralEdit(),
                                logos,
                                false,
                                entitlementDetailsModel,
                                localizedStrings);

                entitlementViewModels.add(groupedEntitlementViewModel);
            }

            // Built exactly like the grouped card, but with false in place of true. When grouping
            // is off, this is the only card an entitlement gets.
            if (!individualTravelPartyMemberTicketsItems.isEmpty()) {
                boolean multipleUses = false;
                EntitlementDetailsModel entitlementDetailsModel = new EntitlementDetailsModel(individualTravelPartyMemberTicketsItems.size(),
                        entitlementDetailItem.getEntitlementDescription(),
                        entitlementDetailItem.getEntitlementName(),
                        individualTravelPartyMemberTicketsItems, false,
                        isFirstLoad);
                if (entitlementDetailsModel.getEntitlementCount() > 1) {
                    multipleUses = true;
                }
                EntitlementViewModel individualEntitlementViewModel =
                        new EntitlementViewModel(drawableRes,
                                name,
                                entitlementDetailsModel.getEntitlementCount(),
                                multipleUses,
                                entitlementDetailsModel.getEntitlementDescriptionOrName(),
                                WalletUtils2.buildValidityText(WalletUtils2.parseValidityDate(entitlementDetailsModel.getValidStartDate(),
                                        DateUtils.pacificTimeZone()),
                                        entitlementDetailsModel.getValidEndDate(),
                                        entitlementDetailsModel.getUsageWindow(),
                                        entitlementDetailsModel.getNumDays(),
                                        localizedStrings,
                                        DateUtils.pacificTimeZone()),
                                false, tridionConfig.getWalletGeneralEdit(), logos, false,
                                entitlementDetailsModel, localizedStrings);
                entitlementViewModels.add(individualEntitlementViewModel);
            }
        }
        // The list is new on each call and is empty when entitlementDetails is empty.
        return entitlementViewModels;
    }

    /**
     * True only when the ticket has validity dates, isModifiable is Boolean true
     * (BooleanUtils.isTrue treats null as false) and the valid-from timestamp falls on a GMT date
     * after today. The checks run in that order, so the date is parsed only if the first two pass.
     */
    private static boolean isActiveModifiable(TravelPartyMemberTicketsItem travelPartyMemberTicket) {
        // Check if the ticket is modifiable and only becomes valid after today
        ValidityDates validity = travelPartyMemberTicket.getValidity();
        return validity != null &&
                org.apache.commons.lang3.BooleanUtils.isTrue(travelPartyMemberTicket.isModifiable())
                && isValidFromTodayOrLater(validity.getValidFromDatetime());
    }

    /**
     * Returns true only for a start on a GMT calendar day after today. A start anywhere on today's
     * date is rejected by isSameDay, and an earlier date is rejected by the before test. Null or
     * empty input and unparseable text give false.
     */
    private static boolean isValidFromTodayOrLater(String fromDate) {
        if (TextUtils.isEmpty(fromDate)) {
            return false;
        }
        try {
            // The pattern quotes Z as a literal, so the input must end in the letter Z right after
            // the seconds. Fractional seconds or a numeric offset raise ParseException and give
            // false. Setting GMT on the parser makes the clock time count as UTC.
            SimpleDateFormat iso8601DateFormat =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            iso8601DateFormat.setTimeZone(DateUtils.gmtTimeZone());

            Calendar fromDateCal =
                    Calendar.getInstance(DateUtils.gmtTimeZone());
            Date fromDateObj = iso8601DateFormat.parse(fromDate);
            if (fromDateObj == null) {
                return false;
            }
            fromDateCal.setTime(fromDateObj);
            // Time of day is cleared before comparing, so the test is by calendar day and not by
            // instant. For example, a start at 00:00 and one at 23:00 on the same later GMT day
            // both pass.
            fromDateCal = DateUtils.clearTime(fromDateCal);
            Calendar today = DateUtils.todayGmt();
            return fromDateCal != null && !fromDateCal.before(today) &&
                    !DateUtils.isSameDay(DateUtils.clearTime(fromDateCal), DateUtils.clearTime(today));

        } catch (ParseException e) {
            // A parse failure is logged at error level with the exception, and the ticket then
            // stays out of the grouped list.
            timber.log.Timber.e(e, "Exception while parsing date from Price and Inventory response");
            return false;
        }
    }
    /**
     * True only for a non-null string of exactly four characters that are all digits by
     * Character.isDigit, which also accepts digits from other scripts. Examples: "1234" gives
     * true, while "123", "12a4" and null give false.
     */
    public static boolean isFourDigitNumber(String textToTest) {
        if (textToTest != null && textToTest.length() == 4) {
            for (int index = 0; index < textToTest.length(); ++index) {
                if (!Character.isDigit(textToTest.charAt(index))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    /**
     * Returns a Calendar in the given zone, or null for null, empty or unparseable input.
     */
    public static Calendar parseValidityDate(String validity, TimeZone timeZone) {
        if (!TextUtils.isEmpty(validity)) {
            SimpleDateFormat calendar = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            // Because Z is matched as a literal and not as an offset, the clock time is read in
            // the zone passed in, not as UTC. With the Pacific zone used by buildEntitlementCards,
            // a string ending in T00:00:00Z becomes midnight Pacific. The returned Calendar uses
            // the same zone, so its fields show the clock time from the string.
            calendar.setTimeZone(timeZone);
            try {
                Date ioc = calendar.parse(validity);
                if (ioc != null) {
                    Calendar resort = Calendar.getInstance(timeZone);
                    resort.setTime(ioc);
                    return resort;
                }
            } catch (ParseException e) {
                // The failure is logged at debug level without the exception, and the method then
                // falls through to return null.
                timber.log.Timber.d("Exception while parsing validityDate");
            }
        }

        return null;
    }

    /**
     * Sends a click action on the "My Wallet" page with the base id and the add-payment id. The
     * following click methods repeat this pattern with their own name, event id and page.
     */
    public static void trackAddPaymentMethodClick(AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "Add A Payment Method Click";
        Map<String, String> customProps = new HashMap<>();
        // Each event id becomes a property key whose value is the event name; for example,
        // ADD_PAYMENT_METHOD_EVENT gives the key "event212". eVar84 also carries the name.
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("event" + ADD_PAYMENT_METHOD_EVENT, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        // The first argument to trackAction is null in every call in this class. The int array
        // lists the same ids used as property keys, with the base id first.
        analyticsTracker.trackAction(null, EVENT_NAME,
                new int[]{BASE_EVENT_ID, ADD_PAYMENT_METHOD_EVENT},
                "My Wallet", customProps);
    }

    public static void trackContactGuestServicesClick(AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "Contact Guest Services Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("event" + CONTACT_GUEST_SERVICES_EVENT, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME,
                new int[]{BASE_EVENT_ID, CONTACT_GUEST_SERVICES_EVENT},
                "My Wallet", customProps);
    }

    /**
     * Sends a CRM account page view for the "My Wallet" section, with the email in two argument
     * positions and null where trackScanCrmWithProperties passes its property map.
     */
    public static void trackCrmAccount(String email, AnalyticsTracker analyticsTracker) {
        analyticsTracker.trackPageView("CRM", "Account",
                "My Wallet",
                null, "Resort Wide",
                email, null, null, null, false, email);
    }

    public static void trackPurchaseTicketsClick(AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "Purchase Tickets and Add Ons Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("event" + PURCHASE_TICKETS_EVENT, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME,
                new int[]{BASE_EVENT_ID, PURCHASE_TICKETS_EVENT},
                "My Wallet", customProps);
    }

    public static void trackScanTicketsClick(AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "Scan Tickets and Add Ons Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("event" + SCAN_TICKETS_EVENT, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME,
                new int[]{BASE_EVENT_ID, SCAN_TICKETS_EVENT},
                "My Wallet", customProps);
    }

    public static void trackViewUsedExpiredClick(AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "View Used or Expired Purchases Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("event" + VIEW_USED_EXPIRED_EVENT, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME,
                new int[]{BASE_EVENT_ID, VIEW_USED_EXPIRED_EVENT},
                "My Wallet", customProps);
    }

    /**
     * This method and the next five report under the fixed "Payment Method" page.
     */
    public static void trackEnterPaymentMethodClick(AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "Entitlements Enter Payment Method Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("event" + ENTITLEMENTS_PAYMENT_EVENT, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME,
                new int[]{BASE_EVENT_ID, ENTITLEMENTS_PAYMENT_EVENT},
                "Payment Method", customProps);
    }

    public static void trackChangePinClick(AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "Payment Method Change PIN Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("event" + CHANGE_PIN_EVENT, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME,
                new int[]{BASE_EVENT_ID, CHANGE_PIN_EVENT},
                "Payment Method", customProps);
    }

    public static void trackViewReceiptsClick(AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "Payment Method View Receipts Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("event" + VIEW_RECEIPTS_EVENT, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME,
                new int[]{BASE_EVENT_ID, VIEW_RECEIPTS_EVENT},
                "Payment Method", customProps);
    }

    public static void trackSpendingLimitsClick(AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "Payment Method Spending Limits Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("event" + SPENDING_LIMITS_EVENT, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME,
                new int[]{BASE_EVENT_ID, SPENDING_LIMITS_EVENT},
                "Payment Method", customProps);
    }

    public static void trackChangeAddCardClick(AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "Payment Method Change/Add Card Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("event" + CHANGE_ADD_CARD_EVENT, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME,
                new int[]{BASE_EVENT_ID, CHANGE_ADD_CARD_EVENT},
                "Payment Method", customProps);
    }

    public static void trackEditCardClick(AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "Payment Method Edit Card Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("event" + EDIT_CARD_EVENT, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME,
                new int[]{BASE_EVENT_ID, EDIT_CARD_EVENT},
                "Payment Method", customProps);
    }

    /**
     * The purchase-more and scan-more clicks use ids of their own, separate from the first
     * purchase and scan clicks, and report under "My Wallet".
     */
    public static void trackPurchaseMoreTicketsClick(AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "Wallet Home Purchase More Tickets Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("event" + PURCHASE_MORE_TICKETS_EVENT, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME,
                new int[]{BASE_EVENT_ID, PURCHASE_MORE_TICKETS_EVENT},
                "My Wallet", customProps);
    }

    public static void trackScanMoreTicketsClick(AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "Wallet Home Scan More Tickets Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("event" + SCAN_MORE_TICKETS_EVENT, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME,
                new int[]{BASE_EVENT_ID, SCAN_MORE_TICKETS_EVENT},
                "My Wallet", customProps);
    }

    /**
     * The page name comes from the caller here, as in trackAddPinConfirmClick and
     * trackSetAlertsConfirmClick, so the same event can be reported under different pages.
     */
    public static void trackChangePinConfirmClick(String pageName, AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "Payment Method Change PIN Confirm Button Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("event" + CHANGE_PIN_CONFIRM_EVENT, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME,
                new int[]{BASE_EVENT_ID, CHANGE_PIN_CONFIRM_EVENT},
                pageName, customProps);
    }

    public static void trackAddPinConfirmClick(String pageName, AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "Payment Method Add PIN Confirm Button Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("event" + ADD_PIN_CONFIRM_EVENT, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME,
                new int[]{BASE_EVENT_ID, ADD_PIN_CONFIRM_EVENT},
                pageName, customProps);
    }

    /**
     * Unlike the other confirm-button events, which take a page name, this one reports under the
     * fixed "My Wallet" page.
     */
    public static void trackEditSpendingLimitsConfirmClick(AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "Edit Spending Limits Confirm Button Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("event" + EDIT_SPENDING_LIMITS_EVENT, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME,
                new int[]{BASE_EVENT_ID, EDIT_SPENDING_LIMITS_EVENT},
                "My Wallet", customProps);
    }

    public static void trackSetAlertsConfirmClick(String pageName, AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "Spending Limits Set Alerts Confirm Button Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("event" + SET_ALERTS_CONFIRM_EVENT, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME,
                new int[]{BASE_EVENT_ID, SET_ALERTS_CONFIRM_EVENT},
                pageName, customProps);
    }

    /**
     * Same page view as trackCrmAccount, but for the "Scan" section.
     */
    public static void trackScanCrm(String email, AnalyticsTracker analyticsTracker) {
        analyticsTracker.trackPageView("CRM", "Account",
                "Scan",
                null,
                "Resort Wide",
                email, null, null,
                null,
                false,
                email);
    }

    /**
     * Same as trackScanCrm, but forwards the caller's property map in the slot where the other CRM
     * views pass null.
     */
    public static void trackScanCrmWithProperties(String email, Map<String, String> customProps, AnalyticsTracker analyticsTracker) {
        analyticsTracker.trackPageView("CRM", "Account",
                "Scan", null,
                "Resort Wide", email, null, null,
                customProps, false, email);
    }

    /**
     * This method, trackAddNewCardClick and trackUniversalPayClick send only the base event id,
     * with no event-specific key, and take the page name from the caller.
     */
    public static void trackChangeAddCardClickWithContext(String pageName, AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "Change / Add Card Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME, new int[] {BASE_EVENT_ID}, pageName, customProps);
    }

    public static void trackAddNewCardClick(String pageName, AnalyticsTracker analyticsTracker) {
        final String EVENT_NAME = "Add New Card Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME, new int[]{BASE_EVENT_ID}, pageName, customProps);
    }

    /**
     * Same page view as trackCrmAccount, with only the section name changed.
     */
    public static void trackUniversalPayCrm(String email, AnalyticsTracker analyticsTracker) {
        analyticsTracker.trackPageView("CRM", "Account",
                "Universal Pay",
                null,
                "Resort Wide",
                email, null, null,
                null,
                false,
                email);
    }

    public static void trackUniversalPayClick(String pageName, AnalyticsTracker analyticsTracker){
        final String EVENT_NAME = "Universal Pay Click";
        Map<String, String> customProps = new HashMap<>();
        customProps.put("event" + BASE_EVENT_ID, EVENT_NAME);
        customProps.put("eVar84", EVENT_NAME);
        analyticsTracker.trackAction(null, EVENT_NAME, new int[] {BASE_EVENT_ID}, pageName, customProps);
    }
}
