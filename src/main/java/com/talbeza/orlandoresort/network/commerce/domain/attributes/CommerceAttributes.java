package com.talbeza.orlandoresort.network.commerce.domain.attributes;

import android.text.TextUtils;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasResultSku;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCardItem;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceGroup;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.talbeza.orlandoresort.utils.CurrencyUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Attributes used throughout various commerce API calls.
 */
public class CommerceAttributes {

    /**
     * Name of the Flexpay attribute.
     */
    private static final String ATTRIBUTE_NAME_FLEXPAY = "FLEXPAY";
    private static final String ATTRIBUTE_NAME_FLEXPAY_FINANCED_AMOUNT = "FLEXPAY_FINANCED_AMOUNT";
    private static final String ATTRIBUTE_NAME_FLEXPAY_DOWNPAYMENT = "FLEXPAY_DOWNPAYMENT";
    private static final String ATTRIBUTE_NAME_FLEXPAY_RECURRING_PAY_AMOUNT = "FLEXPAY_RECURRINGPAY_AMOUNT";
    private static final String ATTRIBUTE_NAME_FLEXPAY_RECURRING_PAY_COUNT = "FLEXPAY_RECURRINGPAY_COUNT";
    private static final String ATTRIBUTE_NAME_ADA = "ADA";
    private static final String ATTRIBUTE_NAME_PARTY_COUNT_ADULT = "PARTY_COUNT_ADULT";
    private static final String ATTRIBUTE_NAME_PARTY_COUNT_CHILD = "PARTY_COUNT_CHILD";
    private static final String ATTRIBUTE_NAME_INVENTORY_EVENT_ID = "INV_EVENT_ID";
    private static final String ATTRIBUTE_NAME_INVENTORY_RESOURCE_ID = "INV_RESOURCE_ID";
    private static final String ATTRIBUTE_NAME_EXTRA_MAGIC_HOURS = "EXTRA_MAGIC_HOURS";
    private static final String ATTRIBUTE_NAME_INVENTORY_ROW = "INV_ROW";
    private static final String ATTRIBUTE_NAME_INVENTORY_SEAT_NUM_LOW = "INV_SEAT_NUM_LOW";
    private static final String ATTRIBUTE_NAME_INVENTORY_SEAT_NUM_HIGH = "INV_SEAT_NUM_HIGH";
    private static final String ATTRIBUTE_NAME_DATE = "DATE";
    private static final String ATTRIBUTE_NAME_CODE = "CODE";
    public static final String ATTRIBUTE_NAME_CARD = "CARD";
    private static final String ATTRIBUTE_NAME_PARTY_MEMBER_FIRST_NAME = "PARTY_MEMBER_FNAME";
    private static final String ATTRIBUTE_NAME_PARTY_MEMBER_LAST_NAME = "PARTY_MEMBER_LNAME";
    private static final String ATTRIBUTE_NAME_PARTY_MEMBER_SUFFIX = "PARTY_MEMBER_SUFFIX";
    private static final String ATTRIBUTE_NAME_PARTY_MEMBER_ID = "PARTY_MEMBER_ID";
    private static final String ATTRIBUTE_NAME_PARTY_MEMBER_BIRTHDATE = "PARTY_MEMBER_BIRTHDATE";

    private static final String ATTRIBUTE_NAME_TCM_ID1 = "TCMID1";
    private static final String ATTRIBUTE_NAME_TCM_ID2 = "TCMID2";

    private static final String ATTRIBUTE_NAME_SAVINGS_MESSAGE = "SAVINGS_MESSAGE";

    private static final String ATTRIBUTE_NAME_EVENT_TYPE = "EVENT_TYPE";
    private static final String ATTRIBUTE_NAME_ITEM_TYPE = "ITEM_TYPE";
    private static final String ATTRIBUTE_NAME_POO = "POO";
    private static final String ATTRIBUTE_NAME_AGE = "AGE";
    private static final String ATTRIBUTE_NAME_ITEM_TYPE_CUP = "CUP";
    private static final String ATTRIBUTE_NAME_ITEM_TYPE_DINING = "DINING";
    private static final String ATTRIBUTE_NAME_ITEM_TYPE_DINING_PLAN = "DINING_PLAN";
    private static final String ATTRIBUTE_NAME_ITEM_TYPE_PHOTO = "PHOTO";
    private static final String ATTRIBUTE_NAME_ITEM_TYPE_OTHER = "OTHER";
    private static final String ATTRIBUTE_NAME_ITEM_TYPE_UNKNOWN = "UNKNOWN";
    private static final String ATTRIBUTE_NAME_ITEM_TYPE_TICKET = "TICKET";
    private static final String ATTRIBUTE_NAME_ITEM_TYPE_CW_MEAL = "CW_MEAL";
    private static final String ATTRIBUTE_NAME_ITEM_TYPE_CW_PASS = "CW_PASS";
    private static final String ATTRIBUTE_NAME_ITEM_TYPE_CW_MOVIE = "CW_MOVIE";

    private static final String ADDITIONAL_GUEST_DEMOGRAPHICS_REQUIRED_DOB = "DOB";
    public static final String ATTRIBUTE_NAME_INV_AREA = "INV_AREA";

    private static final String ATTRIBUTE_NAME_SALES_CHANNEL_ID = "SALES_CHANNEL_ID";
    /**
     * Sent as the SALES_CHANNEL_ID value. The local value goes with
     * createAlternateSalesChannelAttribute, and the web value below goes with
     * createSalesChannelAttribute.
     */
    private static final String SALES_CHANNEL_ID_LOCAL_VALUE = "3443";
    private static final String SALES_CHANNEL_ID_WEB_VALUE = "3278";

    private static final String ATTRIBUTE_NAME_SEAT_TIER = "SEAT_TIER";
    private static final String ATTRIBUTE_NAME_POO_FLORIDA = "Florida";
    private static final String ATTRIBUTE_NAME_POO_GEORGIA = "Georgia";
    private static final String ATTRIBUTE_NAME_AGE_CHILD = "Child";
    private static final String ATTRIBUTE_NAME_AGE_ADULT = "Adult";
    private static final String ATTRIBUTE_NAME_ITEM_TYPE_VIP = "VIP";
    private static final String ATTRIBUTE_NAME_ITEM_TYPE_BMG = "BMG";
    private static final String ATTRIBUTE_NAME_ITEM_TYPE_BMG_VIP = "BMG_VIP";
    private static final String ATTRIBUTE_NAME_UMP_ITEM_TYPE_CABANA = "CABANA";
    private static final String ATTRIBUTE_NAME_ITEM_TYPE_CITYWALK_MEAL = "CITYWALKMEAL";
    private static final String ATTRIBUTE_NAME_UMP_ITEM_TYPE_STROLLER = "STROLLER";
    private static final String ATTRIBUTE_NAME_UMP_ITEM_TYPE_HHN_TICKET = "HHN_TICKET";
    private static final String ATTRIBUTE_NAME_UMP_ITEM_TYPE_HHN_EXPRESS = "HHN_EXPRESS";
    private static final String ATTRIBUTE_NAME_UMP_ITEM_TYPE_HHN_TOUR = "HHN_TOUR";
    private static final String ATTRIBUTE_NAME_UMP_ITEM_TYPE_HHN_COMBO = "HHN_COMBO";
    private static final String ATTRIBUTE_NAME_UMP_ITEM_TYPE_HHN_DINING = "HHN_DINING";
    private static final String ATTRIBUTE_NAME_UMP_ITEM_TYPE_HHN_GA = "HHN_GATICKET";
    private static final String ATTRIBUTE_NAME_UMP_ITEM_TYPE_HHN_FLEX = "HHN_FLEXTICKET";
    private static final String ATTRIBUTE_NAME_UMP_ITEM_TYPE_HHN_PASS = "HHN_PASS";
    private static final String ATTRIBUTE_NAME_UMP_ITEM_TYPE_PREMIUM_SEATING = "PREMIUM_SEATING";
    private static final String ATTRIBUTE_NAME_UMP_ITEM_TYPE_NYE = "NYE_TICKET";
    private static final String ATTRIBUTE_NAME_PARK_NUMBER = "PARK_NUM";
    private static final String ATTRIBUTE_NAME_PARK = "PARK";
    private static final String ATTRIBUTE_NAME_MONTHS = "MONTHS";
    private static final String ATTRIBUTE_NAME_DAYS = "DAYS";
    private static final String ATTRIBUTE_NAME_UI_USAGE_WINDOW = "UI_USAGEWINDOW";
    private static final String ATTRIBUTE_NAME_UI_WIDGET = "UI_WIDGET";
    private static final String ATTRIBUTE_NAME_UI_WIDGET_VARIABLE_CALENDAR = "VARIABLE_CALENDAR";
    private static final String ATTRIBUTE_NAME_UI_DEFINING_ATTRIBUTE = "UI_DEFINING_ATTRIBUTE";
    private static final String ATTRIBUTE_NAME_FLEXPAY_VALUE_YES = "Y";
    private static final String ATTRIBUTE_NAME_BEST_VALUE = "BEST_VALUE";
    private static final String ATTRIBUTE_NAME_SC_WIDGET = "SC_WIDGET";

    private static final String ATTRIBUTE_NAME_CODE_GROUP = "CODE_GROUP";


    /**
     * The Order Item Type constant for normal tickets.
     */
    public static final String ORDER_ITEM_TYPE_TICKET = "TICKET";
    public static final String ORDER_ITEM_TYPE_PASS = "PASS";
    public static final String ORDER_ITEM_TYPE_ANNUAL_PASS = "ANNUAL-PASS";
    private static final String ORDER_ITEM_TYPE_QUICK_SERVICE_DINING_PLAN = "QUICKSERVICEDININGPLAN";
    private static final String ORDER_ITEM_SUBTYPE_QUICK_SERVICE_DINING_PLAN_CUP = "QS_CCFS";
    private static final String ORDER_ITEM_TYPE_CHARACTER_DINING = "CHARACTERDINING";
    private static final String ORDER_ITEM_TYPE_DINING_EXP = "DININGEXPERIENCE";

    private static final String ORDER_ITEM_TYPE_UEP = "UEP";

    public static final String ORDER_ITEM_TYPE_TICKET_UEP = "TICKET+UEP";
    public static final String ORDER_ITEM_TYPE_TICKET_BMG = "TICKET+BMG";

    public static final String ORDER_ITEM_TYPE_TICKET_DATED_TODAY = "TICKET_DATED_TODAY";
    public static final String ORDER_ITEM_TYPE_TICKET_DATED_FUTURE = "TICKED_DATED_FUTURE";

    private static final String EVENT_TYPE_CABANA = "CABANA";

    private static final String ATTRIBUTE_NAME_CW_CODE_UVB_VILLAGE = "UVB_VILLAGE";

    /**
     * Pattern for calendar start dates: a month and a four-digit year with no day.
     */
    private static final String dateFormat = "MM/yyyy";
    private static final String ATTRIBUTE_NAME_MIN_QUANTITY = "MIN_QUANTITY";
    private static final String ATTRIBUTE_NAME_MAX_QUANTITY = "MAX_QUANTITY";

    private static final String ADDITIONAL_GUEST_DEMOGRAPHICS_REQUIRED = "ADDITIONAL_GUEST_DEMOGRAPHICS_REQUIRED";


    /**
     * Checks if the {@link ItemRequestCommerceAttribute} has the Party Member Birthdate name.
     *
     * @param partyMemberNumber The party member number, or null.
     * @param attribute         The attribute to check the name of.
     * @return True if the attribute's name is the Party Member Birthdate name.
     */
    public static boolean matchesPartyMemberBirthdate(Integer partyMemberNumber, ItemRequestCommerceAttribute attribute) {
        // Compared ignoring case against the numbered key, so "party_member_birthdate:1" matches
        // member 1. A null attribute, or one with a null name, gives false.
        return ((attribute != null) && buildPartyMemberKey(ATTRIBUTE_NAME_PARTY_MEMBER_BIRTHDATE, partyMemberNumber).equalsIgnoreCase(attribute.getName()));
    }

    /**
     * Checks if the {@link ItemRequestCommerceAttribute} has the Party Member First name.
     *
     * @param partyMemberNumber The party member number, or null.
     * @param attribute         The attribute to check the name of.
     * @return True if the attribute's name is the Party Member First Name name.
     */
    public static boolean matchesPartyMemberFirstName(Integer partyMemberNumber, ItemRequestCommerceAttribute attribute) {
        return ((attribute != null) && buildPartyMemberKey(ATTRIBUTE_NAME_PARTY_MEMBER_FIRST_NAME, partyMemberNumber).equalsIgnoreCase(attribute.getName()));
    }

    /**
     * Checks if the {@link ItemRequestCommerceAttribute} has the Party Member Last name.
     *
     * @param partyMemberNumber The party member number, or null.
     * @param attribute         The attribute to check the name of.
     * @return True if the attribute's name is the Party Member Last Name name.
     */
    public static boolean matchesPartyMemberLastName(Integer partyMemberNumber, ItemRequestCommerceAttribute attribute) {
        return ((attribute != null) && buildPartyMemberKey(ATTRIBUTE_NAME_PARTY_MEMBER_LAST_NAME, partyMemberNumber).equalsIgnoreCase(attribute.getName()));
    }

    /**
     * Checks if the {@link ItemRequestCommerceAttribute} has the Party Member Suffix name.
     *
     * @param partyMemberNumber The party member number, or null.
     * @param attribute         The attribute to check the name of.
     * @return True if the attribute's name is the Party Member Suffix name.
     */
    public static boolean matchesPartyMemberSuffix(Integer partyMemberNumber, ItemRequestCommerceAttribute attribute) {
        return ((attribute != null) && buildPartyMemberKey(ATTRIBUTE_NAME_PARTY_MEMBER_SUFFIX, partyMemberNumber).equalsIgnoreCase(attribute.getName()));
    }

    /**
     * Checks if the {@link ItemRequestCommerceAttribute} has the Party Member Id name.
     *
     * @param partyMemberNumber The party member number, or null.
     * @param attribute         The attribute to check the name of.
     * @return True if the attribute's name is the Party Member Id name.
     */
    public static boolean matchesPartyMemberId(Integer partyMemberNumber, ItemRequestCommerceAttribute attribute) {
        return ((attribute != null) && buildPartyMemberKey(ATTRIBUTE_NAME_PARTY_MEMBER_ID, partyMemberNumber).equalsIgnoreCase(attribute.getName()));
    }

    /**
     * Returns the event type from the given {@code personalizationExtras} result attributes.
     *
     * @param attributes An array of {@code personalizationExtras} result attributes.
     * @return The event type.
     */
    public static String getEventType(List<PersonalizationExtrasResultAttribute> attributes) {
        String param = null;
        if (attributes != null) {
            for (PersonalizationExtrasResultAttribute attribute : attributes) {
                // The first EVENT_TYPE entry wins. The list must not contain null entries, because
                // identifierEquals reads each one.
                if (identifierEquals(attribute, ATTRIBUTE_NAME_EVENT_TYPE)) {
                    param = attribute.getValues();
                    break;
                }
            }
        }
        return param;
    }

    public static String getAttributeValue(String attributeName, List<PersonalizationExtrasResultAttribute> attributes) {
        String param = null;
        // An empty name, or a null or empty list, gives null. Null entries are skipped, and the
        // first match wins.
        if (!TextUtils.isEmpty(attributeName) && attributes != null && !attributes.isEmpty()) {
            for (PersonalizationExtrasResultAttribute attribute : attributes) {
                if (attribute != null && identifierEquals(attribute, attributeName)) {
                    param = attribute.getValues();
                    break;
                }
            }
        }
        return param;
    }

    /**
     * Returns the Item Type drawable Resource ID indicating if the type is for a CUP, Dining Plan or other type of item.
     *
     * @param itemType The order item type.
     * @param subtype  The order item subtype, or null.
     * @return Resource Id of Item Image drawable.
     */
    public static int getItemTypeResId(String itemType, String subtype) {
        // The default icon is used for a null or empty item type and for any type not listed
        // below.
        int itemTypeResId = R.drawable.ic_wallet_extras;

        if (TextUtils.isEmpty(itemType)) {
            return itemTypeResId;
        }

        // INFO: update subtype to Uppercase to improve resource identification
        if (subtype != null) {
            subtype = subtype.toUpperCase(Locale.US);
        }

        switch (itemType.toUpperCase(Locale.US)) {
            case ATTRIBUTE_NAME_ITEM_TYPE_TICKET:
            case "PARK-TICKETS":
            case "PARKTICKET":
            case "ADMISSIONTICKET":
            case "PARKTICKETS":
            case "UVB_1DTICKET":
            case ORDER_ITEM_TYPE_ANNUAL_PASS:
            case ORDER_ITEM_TYPE_PASS:
            case "ANNUALPASS":
            case ORDER_ITEM_TYPE_TICKET_UEP:
            case ORDER_ITEM_TYPE_TICKET_BMG:
                itemTypeResId = R.drawable.ic_wallet_park_ticket;
                break;
            case ORDER_ITEM_TYPE_UEP:
                itemTypeResId = R.drawable.ic_wallet_uep;
                break;
            case ATTRIBUTE_NAME_ITEM_TYPE_CUP:
                itemTypeResId = R.drawable.ic_coke_freestyle;
                break;
            case ATTRIBUTE_NAME_ITEM_TYPE_DINING_PLAN:
            // The icon depends on the subtype. A subtype matching neither check, including null,
            // gets the plain dining-plan icon.
            case ORDER_ITEM_TYPE_QUICK_SERVICE_DINING_PLAN:
                if (StringUtils.contains(subtype, ORDER_ITEM_SUBTYPE_QUICK_SERVICE_DINING_PLAN_CUP)) {
                    itemTypeResId = R.drawable.ic_dining_plan_cup;
                } else if (StringUtils.contains(subtype, "CINEMATIC")){
                    itemTypeResId = R.drawable.ic_cine_spectacular_dining_exp;
                } else {
                    itemTypeResId = R.drawable.ic_dining_plan;
                }
                break;
            case ATTRIBUTE_NAME_ITEM_TYPE_DINING:
            case ORDER_ITEM_TYPE_CHARACTER_DINING:
            case ORDER_ITEM_TYPE_DINING_EXP:
                // Same subtype approach for dining items. Anything matching neither check gets the
                // plain dining icon.
                if(StringUtils.contains(subtype,"GRINCH") || StringUtils.contains(subtype, "_CB_")){
                    itemTypeResId = R.drawable.ic_character_breakfast;
                }else if(StringUtils.contains(subtype,"CINEMATIC")){
                    itemTypeResId = R.drawable.ic_cine_spectacular_dining_exp;
                }else {
                    itemTypeResId = R.drawable.ic_dining;
                }
                break;
            case ATTRIBUTE_NAME_ITEM_TYPE_VIP:
                itemTypeResId = R.drawable.ic_vip;
                break;
            case ATTRIBUTE_NAME_ITEM_TYPE_BMG:
            case ATTRIBUTE_NAME_ITEM_TYPE_BMG_VIP:
                itemTypeResId = R.drawable.ic_bmg;
                break;
            case ATTRIBUTE_NAME_UMP_ITEM_TYPE_CABANA:
                itemTypeResId = R.drawable.ic_cabanas;
                break;
            case ATTRIBUTE_NAME_UMP_ITEM_TYPE_PREMIUM_SEATING:
            case "PREMIUMSEAT":
                itemTypeResId = R.drawable.ic_premium_seating;
                break;
            case ATTRIBUTE_NAME_ITEM_TYPE_CW_MEAL:
            case ATTRIBUTE_NAME_ITEM_TYPE_CW_MOVIE:
            case ATTRIBUTE_NAME_ITEM_TYPE_CITYWALK_MEAL:
                itemTypeResId = R.drawable.ic_dining;
                break;
            case ATTRIBUTE_NAME_ITEM_TYPE_CW_PASS:
                itemTypeResId = R.drawable.ic_citywalk_party_pass;
                break;
            case ATTRIBUTE_NAME_ITEM_TYPE_PHOTO:
                itemTypeResId = R.drawable.ic_my_universal_photos;
                break;
            case ATTRIBUTE_NAME_UMP_ITEM_TYPE_STROLLER:
                itemTypeResId = R.drawable.ic_wallet_stroller;
                break;
            case ATTRIBUTE_NAME_UMP_ITEM_TYPE_HHN_TICKET:
            case ATTRIBUTE_NAME_UMP_ITEM_TYPE_HHN_EXPRESS:
            case ATTRIBUTE_NAME_UMP_ITEM_TYPE_HHN_TOUR:
            case ATTRIBUTE_NAME_UMP_ITEM_TYPE_HHN_COMBO:
            case ATTRIBUTE_NAME_UMP_ITEM_TYPE_HHN_DINING:
            case ATTRIBUTE_NAME_UMP_ITEM_TYPE_HHN_GA:
            case ATTRIBUTE_NAME_UMP_ITEM_TYPE_HHN_FLEX:
            case ATTRIBUTE_NAME_UMP_ITEM_TYPE_HHN_PASS:
                itemTypeResId = R.drawable.ic_hhn;
                break;
            case "RTU_TICKET":
            case "RTU_EXPRESS":
            case "RTU_1NTICKET":
            case "RTU_2NTICKET":
            case "RTU_RYWTICKET":
            case "RTU_MULTINIGHT_TICKET":
            case "RTU_SATBASE":
            case "RTU_SAT_BASE":
                itemTypeResId = R.drawable.ic_rock_the_universe;
                break;
            case ATTRIBUTE_NAME_UMP_ITEM_TYPE_NYE:
                itemTypeResId = R.drawable.ic_nye_party;
                break;
            case ATTRIBUTE_NAME_ITEM_TYPE_OTHER:
            case ATTRIBUTE_NAME_ITEM_TYPE_UNKNOWN:
            case "COMBO":
            default:
                itemTypeResId = R.drawable.ic_wallet_extras;
                break;

        }

        return itemTypeResId;
    }

    public static String getCategoryKey(String itemType) {
        // Matching here is case-sensitive with no normalizing, unlike getItemTypeResId, so
        // "ticket" gives "unknown". "PARKTICKETS" and "TICKET+UEP" also give "unknown" here,
        // although they get the ticket icon. A null itemType makes the String switch throw
        // NullPointerException, so callers must pass a non-null value.
        switch (itemType) {
            case ATTRIBUTE_NAME_ITEM_TYPE_TICKET:
            case "PARK-TICKETS":
            case "PARKTICKET":
            case "ADMISSIONTICKET":
                return "park-tickets";
            case "PASS":
            case "ANNUAL-PASS":
                return "annual-pass";
            case "UEP":
                return "uep";
            case "QUICKSERVICEDININGPLAN":
            case "DINING_PLAN":
                return "dining_plan";
            case "DINING":
                return "dining";
            case "VIP":
                return "vip";
            case "BMG":
                return "bmg";
            case "BMG_VIP":
                return "bmg_vip";
            case "CW_MEAL":
                return "cw_meal";
            case "CW_PASS":
                return "cw_pass";
            case "CW_MOVIE":
                return "cw_movie";
            case "STROLLER":
                return "stroller";
            case "PHOTO":
                return "photo";
            case "OTHER":
                return "other";
            case ATTRIBUTE_NAME_ITEM_TYPE_CUP:
                return "cup";
            default:
                return "unknown";
        }

    }

    /**
     * This method looks for the MAX_QUANTITY value from a list of Personalization Extras Result Attributes.
     *
     * @param personalizationExtrasAttributes List of Personalization Extras Attributes to look for MAX_QUANTITY value as string.
     * @return Object with Maximum Quantity value as an object.
     */
    public static Integer getMaxQuantity(final List<PersonalizationExtrasResultAttribute> personalizationExtrasAttributes) {
        if (personalizationExtrasAttributes != null) {
            for (PersonalizationExtrasResultAttribute attribute : personalizationExtrasAttributes) {
                if (attribute != null && attribute.isMaxQuantity()) {
                    try {
                        // An unparsable value is logged, and the search moves on to the next
                        // MAX_QUANTITY attribute. Null comes back only when none parses or none
                        // exists.
                        return Integer.valueOf(attribute.getValues());
                    } catch (NumberFormatException e) {
                        timber.log.Timber.e(e,"getMaxQuantity: ");
                    }
                }
            }
        }
        return null;
    }

    /**
     * This method looks for the MIN_QUANTITY value from a list of Personalization Extras Result Attributes.
     *
     * @param personalizationExtrasAttributes List of Personalization Extras Attributes to look for MIN_QUANTITY value as string.
     * @return The Minimum Quantity value as a string, or null.
     */
    public static String getMinQuantity(final List<PersonalizationExtrasResultAttribute> personalizationExtrasAttributes) {
        if (personalizationExtrasAttributes != null) {
            for (PersonalizationExtrasResultAttribute attribute : personalizationExtrasAttributes) {
                if (attribute != null && attribute.isMinQuantity()) {
                    // Returns the first match as raw text, which may be null or hold the "adult |
                    // child" form.
                    return attribute.getValues();
                }
            }
        }
        return null;
    }

    /**
     * Returns the MIN_QUANTITY value that applies to the given age.
     *
     * @param personalizationExtrasAttributes List of Personalization Extras Attributes to look for MIN_QUANTITY value.
     * @param age                             The ticket age.
     * @return The Minimum Quantity value, or null.
     */
    public static Integer getMinQuantityForAge(final List<PersonalizationExtrasResultAttribute> personalizationExtrasAttributes, String age) {
        // getMinQuantity returns the raw text, which may hold both an adult and a child value.
        String minQuantity = getMinQuantity(personalizationExtrasAttributes);
        if (TextUtils.isEmpty(minQuantity)) {
            return null;
        }

        // A single value applies to every age; with two values, the second one applies to children
        String[] minQuantities = minQuantity.split(" \\| ");
        String value;
        if (minQuantities.length == 1) {
            value = minQuantities[0];
        } else if (minQuantities.length == 2) {
            value = ATTRIBUTE_NAME_AGE_CHILD.equalsIgnoreCase(age) ? minQuantities[1] : minQuantities[0];
        } else {
            return null;
        }
        return CurrencyUtils.parseInteger(value);
    }

    /**
     * This method looks for the MAX_CAPACITY value from a list of Personalization Extras Result Attributes.
     *
     * @param personalizationExtrasAttributes List of Personalization Extras Attributes to look for MAX_CAPACITY value as string.
     * @return Object with Maximum Capacity value as an object.
     */
    public static Integer getMaxCapacity(final List<PersonalizationExtrasResultAttribute> personalizationExtrasAttributes) {
        if (personalizationExtrasAttributes != null) {
            for (PersonalizationExtrasResultAttribute attribute : personalizationExtrasAttributes) {
                if (attribute != null && attribute.isMaxCapacity()) {
                    try {
                        // Same rule as getMaxQuantity: an unparsable value is logged and the next
                        // MAX_CAPACITY attribute is tried.
                        return Integer.valueOf(attribute.getValues());
                    } catch (NumberFormatException e) {
                        timber.log.Timber.e(e,"getMaxCapacity: ");
                    }
                }
            }
        }
        return null;
    }

    /**
     * This method looks for the ROLLING_AVAILABILITY value from a list of Personalization Extras Result Attributes.
     *
     * @param personalizationExtrasAttributes List of Personalization Extras Attributes to look for ROLLING_AVAILABILITY value as string.
     * @return Object with Rolling Availability value as an object.
     */
    public static Integer getRollingAvailability(final List<PersonalizationExtrasResultAttribute> personalizationExtrasAttributes) {
        Integer intValue = null;
        if (personalizationExtrasAttributes != null) {
            for (PersonalizationExtrasResultAttribute attribute : personalizationExtrasAttributes) {
                // The loop does not stop at a match, so the last parsable ROLLING_AVAILABILITY
                // wins. A later unparsable value is logged and leaves the earlier result in place.
                // Empty values are skipped without logging.
                if (attribute != null && attribute.isRollingAvailability() && !TextUtils.isEmpty(attribute.getValues())) {
                    try {
                        String strValue = attribute.getValues();
                        intValue = Integer.parseInt(strValue);
                    } catch (NumberFormatException e) {
                        timber.log.Timber.e(e,"getRollingAvailability: ");
                    }
                }
            }
        }
        return intValue;
    }

    /**
     * This method looks for the UI_UsageWindow values from a list of Personalization Extras Result Attributes.
     *
     * @param personalizationExtrasAttributes List of Personalization Extras Attributes to look for UI_UsageWindow values as string.
     * @return Object with UI_UsageWindow values as strings.
     */
    public static List<String> getUsageWindows(final List<PersonalizationExtrasResultAttribute> personalizationExtrasAttributes) {
        // Never returns null; with no match the list is empty. Every non-empty value is kept, in
        // the input order.
        List<String> usageWindows = new ArrayList<>();
        if (personalizationExtrasAttributes != null) {
            for (PersonalizationExtrasResultAttribute attribute : personalizationExtrasAttributes) {
                if (attribute != null && attribute.isUsageWindow() && !TextUtils.isEmpty(attribute.getValues())) {
                    usageWindows.add(attribute.getValues());
                }
            }
        }
        return usageWindows;
    }

    /**
     * This method looks for the UI_WIDGET values from a list of Personalization Extras Result Attributes.
     *
     * @param personalizationExtrasAttributes List of Personalization Extras Attributes to look for UI_WIDGET values as string.
     * @return Object with UI_WIDGET values as strings.
     */
    public static List<String> getUiWidgets(final List<PersonalizationExtrasResultAttribute> personalizationExtrasAttributes) {
        // Never returns null. Null attributes and empty values are skipped, and duplicates are
        // kept.
        List<String> uiWidgets = new ArrayList<>();
        if (personalizationExtrasAttributes != null) {
            for (PersonalizationExtrasResultAttribute attribute1 : personalizationExtrasAttributes) {
                if (attribute1 != null && attribute1.isUiWidget()) {
                    if (!TextUtils.isEmpty(attribute1.getValues())) {
                        uiWidgets.add(attribute1.getValues());
                    }
                }
            }
        }
        return uiWidgets;
    }


    /**
     * Returns the Sales Channel Attribute for API calls.
     *
     * @return {@link ItemRequestCommerceAttribute} for specifying Sales Channel ID for Web.
     */
    public static ItemRequestCommerceAttribute createSalesChannelAttribute() {
        return new ItemRequestCommerceAttribute(ATTRIBUTE_NAME_SALES_CHANNEL_ID, SALES_CHANNEL_ID_WEB_VALUE);
    }

    /**
     * Helper method to add a Sales Channel Attribute.
     *
     * @param itemRequestCommerceAttributes {@link ItemRequestCommerceAttribute} for specifying Sales Channel ID for Web.
     */
    public static void addSalesChannelAttribute(List<ItemRequestCommerceAttribute> itemRequestCommerceAttributes) {
        // Overwrites an existing SALES_CHANNEL_ID instead of adding a second one. Calling this
        // after addAlternateSalesChannelAttribute therefore switches the value back to the web
        // one.
        String value = createSalesChannelAttribute().value;
        if (!updateAttributeValue(itemRequestCommerceAttributes, ATTRIBUTE_NAME_SALES_CHANNEL_ID, value)) {
            itemRequestCommerceAttributes.add(createSalesChannelAttribute());
        }
    }

    /**
     * Returns the Alternate Sales Channel Attribute for API calls.
     *
     * @return {@link ItemRequestCommerceAttribute} for specifying Sales Channel ID for Local.
     */
    public static ItemRequestCommerceAttribute createAlternateSalesChannelAttribute() {
        return new ItemRequestCommerceAttribute(ATTRIBUTE_NAME_SALES_CHANNEL_ID, SALES_CHANNEL_ID_LOCAL_VALUE);
    }

    /**
     * Helper method to add an Alternate Sales Channel Attribute.
     *
     * @param itemRequestCommerceAttributes {@link ItemRequestCommerceAttribute} for specifying Sales Channel ID for Local.
     */
    public static void addAlternateSalesChannelAttribute(List<ItemRequestCommerceAttribute> itemRequestCommerceAttributes) {
        // Overwrites an existing SALES_CHANNEL_ID with the local value, so only one sales channel
        // is ever in the list through these helpers.
        String value = createAlternateSalesChannelAttribute().value;
        if (!updateAttributeValue(itemRequestCommerceAttributes, ATTRIBUTE_NAME_SALES_CHANNEL_ID, value)) {
            itemRequestCommerceAttributes.add(createAlternateSalesChannelAttribute());
        }
    }

    /**
     * Returns the attribute for Flexpay.
     */
    public static ItemRequestCommerceAttribute createFlexpayAttribute(final Map attributeMap, final String partNumber) {
        return createAttributeFromMap(ATTRIBUTE_NAME_FLEXPAY, attributeMap, partNumber);
    }

    /**
     * Indicates whether the Best Value attribute exists and is valued at "Yes".
     */
    public static boolean isBestValue(final Map attributeMap) {
        String val = lookupValue(ATTRIBUTE_NAME_BEST_VALUE, attributeMap);
        // Only "YES" counts, ignoring case. A missing attribute gives false.
        return "YES".equalsIgnoreCase(val);
    }

    /**
     * Indicates whether the item type is ANNUAL-PASS or PASS.
     */
    public static boolean isAnnualPass(String itemType) {
        // Case-insensitive; both PASS and ANNUAL-PASS count. A null item type gives false.
        return ORDER_ITEM_TYPE_ANNUAL_PASS.equalsIgnoreCase(itemType) || ORDER_ITEM_TYPE_PASS.equalsIgnoreCase(itemType);
    }

    /**
     * Indicates whether the item type of the given attributes is an annual pass.
     */
    public static boolean isAnnualPassItem(Map itemAttributeMap) {
        return isAnnualPass(getItemType(itemAttributeMap));
    }

    /**
     * Indicates whether the order item is a Ticket Item.
     */
    public static boolean isTicketItem(Map itemAttributeMap) {
        return ORDER_ITEM_TYPE_TICKET.equalsIgnoreCase(getItemType(itemAttributeMap));
    }

    /**
     * Indicates whether the order item is a UEP Item.
     */
    public static boolean isUepItem(Map itemAttributeMap) {
        return ORDER_ITEM_TYPE_UEP.equalsIgnoreCase(getItemType(itemAttributeMap));
    }

    public static boolean isCabanaItem(final List<PersonalizationExtrasResultAttribute> eventAttributeMap) {
        boolean isCabana = false;
        if (eventAttributeMap != null) {
            for (PersonalizationExtrasResultAttribute attribute : eventAttributeMap) {
                // The identifier checked is ITEM_TYPE, not EVENT_TYPE, and its value must equal
                // CABANA, ignoring case. The list must not contain null entries.
                if (identifierEquals(attribute, ATTRIBUTE_NAME_ITEM_TYPE) && valueEquals(attribute, EVENT_TYPE_CABANA)) {
                    isCabana = true;
                    break;
                }
            }
        }
        return isCabana;
    }

    public static boolean hasPremiumSeating(final List<PersonalizationExtrasResultAttribute> eventAttributeMap) {
        boolean hasPremiumSeating = false;
        if (eventAttributeMap != null) {
            for (PersonalizationExtrasResultAttribute attribute : eventAttributeMap) {
                // Same check as isCabanaItem, with PREMIUM_SEATING as the value.
                if (identifierEquals(attribute, ATTRIBUTE_NAME_ITEM_TYPE) && valueEquals(attribute, ATTRIBUTE_NAME_UMP_ITEM_TYPE_PREMIUM_SEATING)) {
                    hasPremiumSeating = true;
                    break;
                }
            }
        }
        return hasPremiumSeating;
    }

    public static String getCodeGroup(final List<PersonalizationExtrasResultAttribute> eventAttributeMap) {
        if (eventAttributeMap != null) {
            for (PersonalizationExtrasResultAttribute attribute : eventAttributeMap) {
                if (attribute != null && ATTRIBUTE_NAME_CODE_GROUP.equalsIgnoreCase(attribute.identifier)) {
                    return attribute.getValues();
                }
            }
        }
        return null;
    }


    /**
     * Creates the INV_RESOURCE_ID attribute.
     */
    public static ItemRequestCommerceAttribute createInventoryResourceIdAttribute(String inventoryResourceId) {
        return new ItemRequestCommerceAttribute(ATTRIBUTE_NAME_INVENTORY_RESOURCE_ID, inventoryResourceId);
    }

    /**
     * Returns the INV_RESOURCE_ID attribute from the given map, or null.
     */
    public static ItemRequestCommerceAttribute getInventoryResourceIdAttribute(final Map attributeMap, final String partNumber) {
        return createAttributeFromMap(ATTRIBUTE_NAME_INVENTORY_RESOURCE_ID, attributeMap, partNumber);
    }

    /**
     * Helper method to add the INV_RESOURCE_ID attribute.
     */
    public static void addInventoryResourceIdAttribute(List<ItemRequestCommerceAttribute> itemRequestCommerceAttributes, String inventoryResourceId) {
        String value = createInventoryResourceIdAttribute(inventoryResourceId).value;
        if (!updateAttributeValue(itemRequestCommerceAttributes, ATTRIBUTE_NAME_INVENTORY_RESOURCE_ID, value)) {
            itemRequestCommerceAttributes.add(createInventoryResourceIdAttribute(inventoryResourceId));
        }
    }

    /**
     * Returns the INV_EVENT_ID attribute from the given map, or null.
     */
    public static ItemRequestCommerceAttribute getInventoryEventIdAttribute(final Map attributeMap, final String partNumber) {
        return createAttributeFromMap(ATTRIBUTE_NAME_INVENTORY_EVENT_ID, attributeMap, partNumber);
    }

    /**
     * Creates the INV_EVENT_ID attribute.
     */
    public static ItemRequestCommerceAttribute createInventoryEventIdAttribute(String inventoryEventId) {
        return new ItemRequestCommerceAttribute(ATTRIBUTE_NAME_INVENTORY_EVENT_ID, inventoryEventId);
    }

    /**
     * Helper method to add the INV_EVENT_ID attribute.
     */
    public static void addInventoryEventIdAttribute(List<ItemRequestCommerceAttribute> itemRequestCommerceAttributes, String inventoryEventId) {
        String value = createInventoryEventIdAttribute(inventoryEventId).value;
        if (!updateAttributeValue(itemRequestCommerceAttributes, ATTRIBUTE_NAME_INVENTORY_EVENT_ID, value)) {
            itemRequestCommerceAttributes.add(createInventoryEventIdAttribute(inventoryEventId));
        }
    }

    /**
     * Creates the DATE attribute from the given date.
     */
    public static ItemRequestCommerceAttribute createDateAttribute(Date utcDate) {
        // The pattern has no zone, and the formatter keeps the default time zone, so the text
        // shows the Date in the device's zone. A new formatter per call means no SimpleDateFormat
        // instance, which is not thread-safe, is shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String dateString = simpleDateFormat.format(utcDate);
        return new ItemRequestCommerceAttribute(ATTRIBUTE_NAME_DATE, dateString);
    }

    /**
     * Get the DATE attribute from the given map.
     */
    public static String getDate(Map attributeMap) {
        return lookupValue(ATTRIBUTE_NAME_DATE, attributeMap);
    }

    /**
     * The EXTRA_MAGIC_HOURS attribute of the order item, for the given part number, or null.
     */
    public static ItemRequestCommerceAttribute getExtraMagicHoursAttribute(final Map attributeMap, final String partNumber) {
        return createAttributeFromMap(ATTRIBUTE_NAME_EXTRA_MAGIC_HOURS, attributeMap, partNumber);
    }

    public static ItemRequestCommerceAttribute getDateAttribute(final Map attributeMap, final String partNumber) {
        return createAttributeFromMap(ATTRIBUTE_NAME_DATE, attributeMap, partNumber);
    }

    public static ItemRequestCommerceAttribute createDateAttributeWithPartNumber(Date utcDate, String partNumber) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String dateString = simpleDateFormat.format(utcDate);
        ItemRequestCommerceAttribute attribute = new ItemRequestCommerceAttribute(ATTRIBUTE_NAME_DATE, dateString);
        attribute.setPartNumber(partNumber);
        return attribute;
    }

    /**
     * Helper method to add the DATE attribute.
     */
    public static void addDateAttribute(List<ItemRequestCommerceAttribute> itemRequestCommerceAttributes, Date date) {
        String value = createDateAttribute(date).value;
        if (!updateAttributeValue(itemRequestCommerceAttributes, ATTRIBUTE_NAME_DATE, value)) {
            itemRequestCommerceAttributes.add(createDateAttribute(date));
        }
    }

    public static void addDateAttributeWithPartNumber(List<ItemRequestCommerceAttribute> itemRequestCommerceAttributes, Date date, String partNumber) {
        // When a DATE attribute already exists, only its value is replaced. The part number passed
        // here is applied only to a newly appended attribute.
        String value = createDateAttributeWithPartNumber(date, partNumber).value;
        if (!updateAttributeValue(itemRequestCommerceAttributes, ATTRIBUTE_NAME_DATE, value)) {
            itemRequestCommerceAttributes.add(createDateAttributeWithPartNumber(date, partNumber));
        }
    }

    /**
     * Returns the attribute for POO.
     */
    public static String getPoo(Map itemAttributeMap) {
        return lookupValue(ATTRIBUTE_NAME_POO, itemAttributeMap);
    }

    /**
     * Indicates whether the order item is from Florida.
     */
    public static boolean isFlorida(Map itemAttributeMap) {
        return ATTRIBUTE_NAME_POO_FLORIDA.equalsIgnoreCase(getPoo(itemAttributeMap));
    }

    /**
     * Indicates whether the order item is from Georgia.
     */
    public static boolean isGeorgia(Map itemAttributeMap) {
        return ATTRIBUTE_NAME_POO_GEORGIA.equalsIgnoreCase(getPoo(itemAttributeMap));
    }

    /**
     * Returns the attribute for SEAT_TIER.
     */
    public static String getSeatTier(Map itemAttributeMap) {
        return lookupValue(ATTRIBUTE_NAME_SEAT_TIER, itemAttributeMap);
    }

    /**
     * Returns the attribute for TCMID1.
     */
    public static String getTcmId1FromList(final List<PersonalizationExtrasResultAttribute> eventAttributeMap) {
        String tcmId = null;
        if (eventAttributeMap != null) {
            for (PersonalizationExtrasResultAttribute attribute : eventAttributeMap) {
                if (identifierEquals(attribute, ATTRIBUTE_NAME_TCM_ID1)) {
                    tcmId = attribute.getValues();
                    break;
                }
            }
        }
        return tcmId;
    }

    /**
     * Returns the attribute for TCMID2.
     */
    public static String getTcmId2FromList(final List<PersonalizationExtrasResultAttribute> eventAttributeMap) {
        String tcmId = null;
        if (eventAttributeMap != null) {
            for (PersonalizationExtrasResultAttribute attribute : eventAttributeMap) {
                if (identifierEquals(attribute, ATTRIBUTE_NAME_TCM_ID2)) {
                    tcmId = attribute.getValues();
                    break;
                }
            }
        }
        return tcmId;
    }

    /**
     * Returns the attribute for TCMID1.
     */
    public static String getTcmId1(Map itemAttributeMap) {
        return lookupValue(ATTRIBUTE_NAME_TCM_ID1, itemAttributeMap);
    }

    /**
     * Returns the attribute for TCMID2.
     */
    public static String getTcmId2(Map itemAttributeMap) {
        return lookupValue(ATTRIBUTE_NAME_TCM_ID2, itemAttributeMap);
    }

    /**
     * Returns the attribute for INV_SEAT_NUM_LOW.
     */
    public static String getInventorySeatNumLow(Map itemAttributeMap) {
        return lookupValue(ATTRIBUTE_NAME_INVENTORY_SEAT_NUM_LOW, itemAttributeMap);
    }

    /**
     * Returns the attribute for INV_SEAT_NUM_HIGH.
     */
    public static String getInventorySeatNumHigh(Map itemAttributeMap) {
        return lookupValue(ATTRIBUTE_NAME_INVENTORY_SEAT_NUM_HIGH, itemAttributeMap);
    }

    /**
     * Returns the attribute for INV_ROW.
     */
    public static String getInventoryRow(Map itemAttributeMap) {
        return lookupValue(ATTRIBUTE_NAME_INVENTORY_ROW, itemAttributeMap);
    }

    /**
     * Returns the attribute for INV_AREA.
     */
    public static String getInventoryArea(Map itemAttributeMap) {
        return lookupValue(ATTRIBUTE_NAME_INV_AREA, itemAttributeMap);
    }

    /**
     * Gets the attribute for Additional Guest Demographics Required.
     */
    private static String getAdditionalGuestDemographicsRequired(Map itemAttributeMap) {
        return lookupValue(ADDITIONAL_GUEST_DEMOGRAPHICS_REQUIRED, itemAttributeMap);
    }

    /**
     * Indicates whether the DOB is needed.
     */
    public static boolean isDobRequired(Map itemAttributeMap) {
        String val = getAdditionalGuestDemographicsRequired(itemAttributeMap);
        return ADDITIONAL_GUEST_DEMOGRAPHICS_REQUIRED_DOB.equalsIgnoreCase(val);
    }

    /**
     * Indicates whether the AGE attribute is valued at "Yes" or a CODE_GROUP attribute exists.
     */
    public static boolean hasAdultAgeOrCard(Map itemAttributeMap) {
        String ageVal = getAge(itemAttributeMap);

        // Any CODE_GROUP value counts, even an empty one, since only null is checked.
        return ("YES".equalsIgnoreCase(ageVal) || null != getCodeGroupFromMap(itemAttributeMap));

    }

    /**
     * Returns the attribute for AGE.
     */
    public static String getAge(Map itemAttributeMap) {
        return lookupValue(ATTRIBUTE_NAME_AGE, itemAttributeMap);
    }

    /**
     * Indicates whether this is an adult ticket.
     */
    public static boolean isAdult(Map itemAttributeMap) {
        return ATTRIBUTE_NAME_AGE_ADULT.equalsIgnoreCase(getAge(itemAttributeMap));
    }

    /**
     * Indicates whether this is an adult ticket or age is unspecified.
     */
    public static boolean isAdultOrUnspecified(Map itemAttributeMap) {
        String ticketAge = getAge(itemAttributeMap);
        // A missing or empty AGE is treated like an adult ticket here, unlike isAdult.
        return (ATTRIBUTE_NAME_AGE_ADULT.equalsIgnoreCase(ticketAge) || TextUtils.isEmpty(ticketAge));
    }

    /**
     * Indicates whether this is a child ticket.
     */
    public static boolean isChild(Map itemAttributeMap) {
        return ATTRIBUTE_NAME_AGE_CHILD.equalsIgnoreCase(getAge(itemAttributeMap));
    }

    /**
     * Indicates whether the party member has an ID assigned.
     *
     * @see #getPartyMemberId(Integer, Map)
     */
    public static boolean hasPartyMemberId(Map itemAttributeMap) {
        // Looks up the unnumbered PARTY_MEMBER_ID key, not the ":<number>" keys built for
        // individual party members.
        return !TextUtils.isEmpty(lookupValue(ATTRIBUTE_NAME_PARTY_MEMBER_ID, itemAttributeMap));
    }

    public static String getPartyMemberId(Integer partyMemberNumber, Map<String, Map<String, String>> itemAttributeMap) {
        return lookupValue(buildPartyMemberKey(ATTRIBUTE_NAME_PARTY_MEMBER_ID, partyMemberNumber), itemAttributeMap);
    }

    /**
     * Returns the attribute for PARTY_MEMBER_FNAME.
     */
    public static String getPartyMemberFirstName(Integer partyMemberNumber, Map<String, Map<String, String>> itemAttributeMap) {
        return lookupValue(buildPartyMemberKey(ATTRIBUTE_NAME_PARTY_MEMBER_FIRST_NAME, partyMemberNumber), itemAttributeMap);
    }

    /**
     * Returns the attribute for PARTY_MEMBER_LNAME.
     */
    public static String getPartyMemberLastName(Integer partyMemberNumber, Map<String, Map<String, String>> itemAttributeMap) {
        return lookupValue(buildPartyMemberKey(ATTRIBUTE_NAME_PARTY_MEMBER_LAST_NAME, partyMemberNumber), itemAttributeMap);
    }

    /**
     * Returns the attribute for PARTY_MEMBER_SUFFIX.
     */
    public static String getPartyMemberSuffix(Integer partyMemberNumber, Map<String, Map<String, String>> attributeMap) {
        return lookupValue(buildPartyMemberKey(ATTRIBUTE_NAME_PARTY_MEMBER_SUFFIX, partyMemberNumber), attributeMap);
    }

    /**
     * Returns the attribute for PARTY_MEMBER_BIRTHDATE.
     */
    public static String getPartyMemberBirthdate(Integer partyMemberNumber, Map<String, Map<String, String>> itemAttributeMap) {
        return lookupValue(buildPartyMemberKey(ATTRIBUTE_NAME_PARTY_MEMBER_BIRTHDATE, partyMemberNumber), itemAttributeMap);
    }

    /**
     * Create the attribute for FLEXPAY.
     */
    public static ItemRequestCommerceAttribute createFlexpayYesAttribute() {
        // Always uses "Y", the only value isFlexpay accepts.
        return new ItemRequestCommerceAttribute(ATTRIBUTE_NAME_FLEXPAY, ATTRIBUTE_NAME_FLEXPAY_VALUE_YES);
    }

    /**
     * Helper method to add the attribute for FLEXPAY.
     */
    public static void addFlexpayAttribute(List<ItemRequestCommerceAttribute> itemRequestCommerceAttributes) {
        String value = createFlexpayYesAttribute().value;
        if (!updateAttributeValue(itemRequestCommerceAttributes, ATTRIBUTE_NAME_FLEXPAY, value)) {
            itemRequestCommerceAttributes.add(createFlexpayYesAttribute());
        }
    }

    public static int getMaxQuantityFromMap(Map attributeMap) {
        String maxQtyStr = lookupValue(ATTRIBUTE_NAME_MAX_QUANTITY, attributeMap);
        Integer maxQuantity = null;
        if (maxQtyStr != null) {
            maxQuantity = CurrencyUtils.parseInteger(maxQtyStr);
        }
        // A missing MAX_QUANTITY, or one that parseInteger does not turn into a number, means no
        // upper limit.
        return ((maxQuantity != null) ? maxQuantity : Integer.MAX_VALUE);
    }

    public static int getMinQuantityFromMap(Map attributeMap) {
        String minQtyStr = lookupValue(ATTRIBUTE_NAME_MIN_QUANTITY, attributeMap);
        Integer minQuantity = null;
        if (minQtyStr != null) {
            minQuantity = CurrencyUtils.parseInteger(minQtyStr);
        }
        // Likewise, a missing or unparsed MIN_QUANTITY means a minimum of zero.
        return ((minQuantity != null) ? minQuantity : 0);
    }

    public static boolean isQuantityControl(Map attributeMap) {
        String val = lookupValue(ATTRIBUTE_NAME_SC_WIDGET, attributeMap);
        return ("QUANTITY_CONTROL".equalsIgnoreCase(val));
    }

    public static boolean isFlexpay(Map attributeMap) {
        String val = lookupValue(ATTRIBUTE_NAME_FLEXPAY, attributeMap);
        // Only "Y" counts, in any case. "YES" does not, unlike BEST_VALUE and SAVINGS_MESSAGE,
        // which need "YES".
        return ("Y".equalsIgnoreCase(val));
    }

    public static boolean hasFlexpayAttribute(List<ItemRequestCommerceAttribute> attributeList) {
        boolean hasFlexpay = false;
        if(attributeList != null ) {
            for (int i = 0; i < attributeList.size(); i++) {
                if(attributeList.get(i) != null) {
                    // Any name containing FLEXPAY counts, case-sensitive. So a list holding only
                    // FLEXPAY_DOWNPAYMENT or FLEXPAY_RECURRINGPAY_COUNT also returns true.
                    if ((attributeList.get(i).getName() != null) && attributeList.get(i).getName().contains("FLEXPAY")) {
                            hasFlexpay = true;
                            break;
                    }
                }
            }
        }
        return hasFlexpay;
    }

    public static BigDecimal getFlexpayFinancedAmount(Map attributeMap) {
        String val = lookupValue(ATTRIBUTE_NAME_FLEXPAY_FINANCED_AMOUNT, attributeMap);
        // A missing amount gives null rather than zero.
        if (val != null) {
            return CurrencyUtils.parseBigDecimal(val);
        } else {
            return null;
        }
    }

    public static BigDecimal getFlexpayDownPayment(Map attributeMap) {
        String val = lookupValue(ATTRIBUTE_NAME_FLEXPAY_DOWNPAYMENT, attributeMap);
        if (val != null) {
            return CurrencyUtils.parseBigDecimal(val);
        } else {
            return null;
        }
    }

    public static BigDecimal getFlexpayRecurringPayAmount(Map attributeMap) {
        String val = lookupValue(ATTRIBUTE_NAME_FLEXPAY_RECURRING_PAY_AMOUNT, attributeMap);
        if (val != null) {
            return CurrencyUtils.parseBigDecimal(val);
        } else {
            return null;
        }
    }

    public static String getFlexpayRecurringPayCount(Map attributeMap) {
        // Returned as raw text, unlike the amounts above, which are parsed to BigDecimal.
        return lookupValue(ATTRIBUTE_NAME_FLEXPAY_RECURRING_PAY_COUNT, attributeMap);
    }

    public static boolean hasComboSku(List<PersonalizationExtrasResultSku> skuList) {
        if(skuList != null ) {
            for (PersonalizationExtrasResultSku sku : skuList) {
                if(sku != null) {
                    // The first combo sku ends the scan. A null list gives false.
                    if(sku.isComboSku() == true) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Indicates whether every non-null sku in the list is valid for all ages.
     */
    public static boolean hasOnlyAllAgesSkus(List<PersonalizationExtrasResultSku> skuList) {
        // A null or empty list counts as all-ages, as does a list holding only nulls.
        if (skuList != null) {
            for (PersonalizationExtrasResultSku sku : skuList) {
                if (sku != null && !sku.isAllAges()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the attribute for ADA.
     */
    public static ItemRequestCommerceAttribute createAdaAttribute(boolean adaValue) {
        // Sent as "Y" or "N", never as a boolean string.
        return new ItemRequestCommerceAttribute(ATTRIBUTE_NAME_ADA, adaValue ? "Y" : "N");
    }

    /**
     * Returns the attribute for PARTY_COUNT_ADULT.
     */
    @SuppressWarnings("WeakerAccess")
    public static ItemRequestCommerceAttribute createPartyCountAdultAttribute(Integer partyCount) {
        // Integer.toString unboxes partyCount, so a null count throws NullPointerException.
        return new ItemRequestCommerceAttribute(ATTRIBUTE_NAME_PARTY_COUNT_ADULT, Integer.toString(partyCount));
    }

    /**
     * Helper method to add the attribute for PARTY_COUNT_ADULT.
     */
    public static void addPartyCountAdult(List<ItemRequestCommerceAttribute> itemRequestCommerceAttributes, Integer partyCount) {
        String value = createPartyCountAdultAttribute(partyCount).value;
        if (!updateAttributeValue(itemRequestCommerceAttributes, ATTRIBUTE_NAME_PARTY_COUNT_ADULT, value)) {
            itemRequestCommerceAttributes.add(createPartyCountAdultAttribute(partyCount));
        }
    }

    /**
     * Returns the attribute for PARTY_COUNT_ADULT.
     */
    public static Integer getPartyCountAdult(final Map<String, Map<String, String>> attributeMap) {
        Integer adultPartyCount = null;
        String partyCountString = lookupValue(ATTRIBUTE_NAME_PARTY_COUNT_ADULT, attributeMap);
        if (partyCountString != null) {
            try {
                // A non-numeric value is swallowed and reported as null, the same as a missing
                // attribute.
                adultPartyCount = Integer.parseInt(partyCountString);
            } catch (Exception e) {
                // no operation.
            }
        }
        return adultPartyCount;
    }

    /**
     * Returns the attribute for PARTY_COUNT_CHILD.
     */
    @SuppressWarnings("WeakerAccess")
    public static ItemRequestCommerceAttribute createPartyCountChildAttribute(Integer partyCount) {
        // partyCount must be non-null here too, since it is unboxed.
        return new ItemRequestCommerceAttribute(ATTRIBUTE_NAME_PARTY_COUNT_CHILD, Integer.toString(partyCount));
    }

    /**
     * Helper method to add the attribute for PARTY_COUNT_CHILD.
     */
    public static void addPartyCountChild(List<ItemRequestCommerceAttribute> itemRequestCommerceAttributes, Integer partyCount) {
        String value = createPartyCountChildAttribute(partyCount).value;
        if (!updateAttributeValue(itemRequestCommerceAttributes, ATTRIBUTE_NAME_PARTY_COUNT_CHILD, value)) {
            itemRequestCommerceAttributes.add(createPartyCountChildAttribute(partyCount));
        }
    }

    /**
     * Returns the attribute for PARTY_COUNT_CHILD.
     */
    public static Integer getPartyCountChild(final Map<String, Map<String, String>> attributeMap) {
        Integer childPartyCount = null;
        String partyCountString = lookupValue(ATTRIBUTE_NAME_PARTY_COUNT_CHILD, attributeMap);
        if (partyCountString != null) {
            try {
                childPartyCount = Integer.parseInt(partyCountString);
            } catch (Exception e) {
                // no operation.
            }
        }
        return childPartyCount;
    }

    /**
     * Returns the attribute for CODE.
     */
    public static ItemRequestCommerceAttribute createCodeAttribute(String code) {
        return new ItemRequestCommerceAttribute(ATTRIBUTE_NAME_CODE, code);
    }

    /**
     * Helper method to add the attribute for CODE.
     */
    public static void addCodeAttribute(List<ItemRequestCommerceAttribute> itemRequestCommerceAttributes, String code) {
        // The code goes straight to updateAttributeValue with no attribute built first; a new
        // attribute is created only when no CODE exists yet.
        if (!updateAttributeValue(itemRequestCommerceAttributes, ATTRIBUTE_NAME_CODE, code)) {
            itemRequestCommerceAttributes.add(createCodeAttribute(code));
        }
    }

    /**
     * Returns the attribute for CODE_GROUP from the given map.
     */
    public static String getCodeGroupFromMap(Map attributeMap) {
        return lookupValue(ATTRIBUTE_NAME_CODE_GROUP, attributeMap);
    }

    /**
     * Returns the attribute for CARD.
     */
    public static ItemRequestCommerceAttribute createCardAttribute(String card) {
        return new ItemRequestCommerceAttribute(ATTRIBUTE_NAME_CARD, card);
    }

    /**
     * Helper method to add the attribute for CARD.
     */
    public static void addCardAttribute(List<ItemRequestCommerceAttribute> itemRequestCommerceAttributes, String card) {
        // Same pattern as addCodeAttribute: an existing CARD keeps its place in the list and gets
        // the new value.
        if (!updateAttributeValue(itemRequestCommerceAttributes, ATTRIBUTE_NAME_CARD, card)) {
            itemRequestCommerceAttributes.add(createCardAttribute(card));
        }
    }

    /**
     * Creates the PARTY_MEMBER_FNAME attribute.
     */
    public static ItemRequestCommerceAttribute createPartyMemberFirstNameAttribute(Integer partyMemberNumber, String firstName) {
        return new ItemRequestCommerceAttribute(buildPartyMemberKey(ATTRIBUTE_NAME_PARTY_MEMBER_FIRST_NAME, partyMemberNumber), firstName);
    }

    /**
     * Creates the PARTY_MEMBER_LNAME attribute.
     */
    public static ItemRequestCommerceAttribute createPartyMemberLastNameAttribute(Integer partyMemberNumber, String lastName) {
        return new ItemRequestCommerceAttribute(buildPartyMemberKey(ATTRIBUTE_NAME_PARTY_MEMBER_LAST_NAME, partyMemberNumber), lastName);
    }

    /**
     * Creates the PARTY_MEMBER_SUFFIX attribute.
     */
    public static ItemRequestCommerceAttribute createPartyMemberSuffixAttribute(Integer partyMemberNumber, String suffix) {
        return new ItemRequestCommerceAttribute(buildPartyMemberKey(ATTRIBUTE_NAME_PARTY_MEMBER_SUFFIX, partyMemberNumber), suffix);
    }

    /**
     * Creates the PARTY_MEMBER_ID attribute.
     */
    public static ItemRequestCommerceAttribute createPartyMemberIdAttribute(Integer partyMemberNumber, String partyMemberId) {
        return new ItemRequestCommerceAttribute(buildPartyMemberKey(ATTRIBUTE_NAME_PARTY_MEMBER_ID, partyMemberNumber), partyMemberId);
    }

    /**
     * Creates the PARTY_MEMBER_BIRTHDATE attribute.
     */
    public static ItemRequestCommerceAttribute createPartyMemberBirthdateAttribute(Integer partyMemberNumber, String dateOfBirth) {
        return new ItemRequestCommerceAttribute(buildPartyMemberKey(ATTRIBUTE_NAME_PARTY_MEMBER_BIRTHDATE, partyMemberNumber), dateOfBirth);
    }

    /**
     * Helper method to update an {@link ItemRequestCommerceAttribute} value if an {@link ItemRequestCommerceAttribute} with the same name exists.
     *
     * @param itemRequestCommerceAttributes The list of {@link ItemRequestCommerceAttribute} to search for a name match.
     * @param name                          The name to use to name match.
     * @param value                         The value to update if name match is found.
     * @return True if the value was updated.
     */
    private static boolean updateAttributeValue(List<ItemRequestCommerceAttribute> itemRequestCommerceAttributes, String name, String value) {
        // Only the first attribute whose name equals this one exactly, case-sensitive, is changed.
        // The list must be non-null. A null name never matches, so the calling add* helper then
        // appends a new attribute. The add* helpers rely on this to keep one attribute per name
        // instead of appending duplicates.
        if (name != null) {
            for (ItemRequestCommerceAttribute commerceAttribute : itemRequestCommerceAttributes) {
                if (name.equals(commerceAttribute.getName())) {
                    commerceAttribute.setValue(value);
                    return true;
                }
            }
        }
        return false;
    }

    public static int getItemTypeCode(Map itemAttributeMap) {
        String itemType = getItemType(itemAttributeMap);
        if (itemType == null) {
            return 0;
        }

        // This match is case-sensitive, unlike getItemTypeResId. Codes: 0 for plain tickets and
        // passes, and also for a missing item type; 1 for UEP; 3 for TICKET+BMG; 4 for TICKET+UEP;
        // 5 and 6 for the two dated-ticket constants; 2 for any other value.
        switch (itemType) {
            case ORDER_ITEM_TYPE_TICKET:
            case ORDER_ITEM_TYPE_ANNUAL_PASS:
            case ORDER_ITEM_TYPE_PASS:
            case "PARK-TICKETS":
            case "ADMISSIONTICKET":
            case "PARKTICKET":
                return 0;
            case ORDER_ITEM_TYPE_UEP:
                return 1;
            case ORDER_ITEM_TYPE_TICKET_BMG:
                return 3;
            case ORDER_ITEM_TYPE_TICKET_UEP:
                return 4;
            case ORDER_ITEM_TYPE_TICKET_DATED_TODAY:
                return 5;
            case ORDER_ITEM_TYPE_TICKET_DATED_FUTURE:
                return 6;
            default:
                return 2;
        }
    }

    /**
     * Returns the attribute for Item Type.
     */
    public static String getItemType(Map itemAttributeMap) {
        return lookupValue(ATTRIBUTE_NAME_ITEM_TYPE, itemAttributeMap);
    }

    /**
     * Delegates to getItemTypeResId, so a missing ITEM_TYPE gives the default extras icon.
     */
    public static int getItemIconResId(Map itemAttributeMap, String subtype) {
        int itemTypeResId;

        // extract the item type
        String itemType = getItemType(itemAttributeMap);

        // search for the resource id
        itemTypeResId = CommerceAttributes.getItemTypeResId(itemType, subtype);

        return itemTypeResId;

    }

    /**
     * Returns the attribute for park name.
     */
    /**
     * The value of the named attribute of an item, or null.
     */
    public static String getAttributeValue(String attributeName, Map itemAttributeMap) {
        return lookupValue(attributeName, itemAttributeMap);
    }

    public static String getPark(Map itemAttributeMap) {
        return lookupValue(ATTRIBUTE_NAME_PARK, itemAttributeMap);
    }

    public static String getParkNumber(Map itemAttributeMap) {
        return lookupValue(ATTRIBUTE_NAME_PARK_NUMBER, itemAttributeMap);
    }

    public static String getMonths(Map itemAttributeMap) {
        return lookupValue(ATTRIBUTE_NAME_MONTHS, itemAttributeMap);
    }

    public static String getDays(Map itemAttributeMap) {
        return lookupValue(ATTRIBUTE_NAME_DAYS, itemAttributeMap);
    }

    public static boolean isSavingsMessage(Map itemAttributeMap) {
        String val = lookupValue(ATTRIBUTE_NAME_SAVINGS_MESSAGE, itemAttributeMap);
        return ("YES".equalsIgnoreCase(val));
    }

    public static String getUvbVillage(final List<PersonalizationExtrasResultAttribute> eventAttributeMap) {
        String height = null;
        if (eventAttributeMap != null) {
            for (PersonalizationExtrasResultAttribute attribute : eventAttributeMap) {
                if (attribute != null && (ATTRIBUTE_NAME_CW_CODE_UVB_VILLAGE.equalsIgnoreCase(attribute.identifier))) {
                    height = attribute.getValues();
                    break;
                }
            }
        }
        return height;
    }

    public static String getUsageWindow(Map itemAttributeMap) {
        return lookupValue(ATTRIBUTE_NAME_UI_USAGE_WINDOW, itemAttributeMap);
    }

    public static String getUiWidget(Map itemAttributeMap) {
        return lookupValue(ATTRIBUTE_NAME_UI_WIDGET, itemAttributeMap);
    }

    public static boolean hasVariableCalendarItem(CommerceGroup commerceGroup) {
        // commerceGroup and its card item list must be non-null. Null items inside the list are
        // skipped by hasVariableCalendar.
        for (CommerceCardItem item : commerceGroup.getCardItems()) {
            if (hasVariableCalendar(item)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasVariableCalendar(CommerceCardItem commerceCardItem) {
        if (commerceCardItem != null) {
            Map<String, Map<String, String>> attributeMap = commerceCardItem.getAttributeMap();
            String uiWidget = commerceCardItem.getUiWidget(attributeMap);
            if (uiWidget != null && !uiWidget.isEmpty()) {
                // This is a substring match, so a widget value naming several widgets still counts
                // when one of them is VARIABLE_CALENDAR.
                if (uiWidget.contains(ATTRIBUTE_NAME_UI_WIDGET_VARIABLE_CALENDAR)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getUiDefiningAttribute(Map itemAttributeMap) {
        return lookupValue(ATTRIBUTE_NAME_UI_DEFINING_ATTRIBUTE, itemAttributeMap);
    }

    public static Date getCalendarStartDate(final List<PersonalizationExtrasResultAttribute> attributes) {
        Date calendarDate = null;
        if (attributes != null) {
            for (PersonalizationExtrasResultAttribute attribute : attributes) {
                if (attribute != null && attribute.isCalendarStartDate()) {
                    // Values are parsed with the "MM/yyyy" pattern, which has a month and a
                    // four-digit year but no day. The loop keeps going, so the last calendar-start
                    // attribute decides the result.
                    calendarDate = DateUtils.parseDate(dateFormat, attribute.getValues());
                }
            }
        }
        return calendarDate;
    }

    private static String buildPartyMemberKey(String attributeKey, Integer partyMemberNumber) {
        // Example: PARTY_MEMBER_FNAME with number 2 gives "PARTY_MEMBER_FNAME:2". A null number
        // gives the bare name, which is the form hasPartyMemberId looks up. An empty attribute key
        // gives the empty string.
        String partyMemberKey = "";
        if (!TextUtils.isEmpty(attributeKey)) {
            StringBuilder builder = new StringBuilder(attributeKey);

            // Appends ":<number>" when a party member number is given
            if (partyMemberNumber != null) {
                builder.append(":").append(Integer.toString(partyMemberNumber));
            }

            partyMemberKey = builder.toString();
        }
        return partyMemberKey;
    }

    /**
     * Helper to look up a value by its key from a map containing key-value pairs.
     */
    private static String lookupValue(final String key, final Map itemAttributeMap) {
        // Searches one level of nesting. Each value that is itself a map is searched with the same
        // key, and the first non-null hit in the outer map's iteration order wins. A null map or
        // an empty key always gives null. Example: for {"g1": {"AGE": "Adult"}} the nested call
        // returns "Adult".
        String value = null;

        // make sure item attribute map have at least one Attribute in it
        if (itemAttributeMap != null && !TextUtils.isEmpty(key)) {
            Collection values = itemAttributeMap.values();
            if (!values.isEmpty()) {
                for (Object attrMap : values) {
                    if (attrMap instanceof Map) {
                        value = lookupValue(key, (Map) attrMap);
                        if (value != null) {
                            break;
                        }
                    } else {
                        // The first value that is not a map ends the nested search. The map is
                        // then treated as flat, and the key is looked up directly below. In a map
                        // that mixes maps and plain values, only the maps before the first plain
                        // value are searched.
                        break;
                    }
                }
            }
            if (value == null) {
                // Direct lookup on this map. A String value is returned as it is, and a List gives
                // its first String element. Any other type, an empty list or an absent key leaves
                // the result null.
                List<String> listItem = getListValues(key, itemAttributeMap);
                if (!listItem.isEmpty()) {
                    value = listItem.get(0);
                }
            }
        }

        return value;
    }

    /**
     * Checks whether the attribute's identifier matches the given identifier, ignoring case.
     */
    private static boolean identifierEquals(PersonalizationExtrasResultAttribute attr, String identifier) {
        // attr must be non-null, and so must identifier. Loops that do not filter null entries
        // therefore need lists without them.
        return identifier.equalsIgnoreCase(attr.getIdentifier());
    }

    private static boolean valueEquals(PersonalizationExtrasResultAttribute attr, String value) {
        // A null attribute value never matches.
        return value.equalsIgnoreCase(attr.getValues());
    }

    /**
     * Helper to look up a list of values by its key from a map containing key-value pairs
     */
    private static List<String> getListValues(String key, Map itemAttributeMap) {
        List<String> listValues = new ArrayList<>();

        Object object = itemAttributeMap.get(key);

        if (object instanceof List) {
            List<?> listItem = (List<?>) object;
            if (!listItem.isEmpty()) {
                for (Object listValue : listItem) {
                    if (listValue instanceof String) {
                        listValues.add((String) listValue);
                    }
                }
            }
        } else if (object instanceof String) {
            listValues.add((String) object);
        }
        return listValues;
    }

    // helper to create a attribute
    private static ItemRequestCommerceAttribute createAttributeFromMap(String key, final Map itemAttributeMap, final String partNumber) {
        String value = lookupValue(key, itemAttributeMap);
        ItemRequestCommerceAttribute attribute = null;

        if (value != null) {
            // Returns null when the key is absent, so createFlexpayAttribute and the get*Attribute
            // helpers can return null. An empty string value still produces an attribute.
            attribute = new ItemRequestCommerceAttribute(key, value, partNumber);
        }

        return attribute;
    }

    public static List<PersonalizationExtrasResultAttribute> toAttributeList(final Map<String, List<String>> attributes) {
        List<PersonalizationExtrasResultAttribute> list = new ArrayList<>();
        if (attributes != null) {
            // One attribute is made per non-null value, with the key passed as both the first and
            // third constructor argument. Example: {"AGE": ["Adult", "Child"]} gives two
            // attributes. A null or empty list adds nothing.
            for (String key : attributes.keySet()) {
                List<String> values = attributes.get(key);
                if (values != null && !values.isEmpty()) {
                    for (String value : values) {
                        if (value != null) {
                            list.add(new PersonalizationExtrasResultAttribute(key, value, key));
                        }
                    }
                }
            }
        }
        return list;
    }

}
