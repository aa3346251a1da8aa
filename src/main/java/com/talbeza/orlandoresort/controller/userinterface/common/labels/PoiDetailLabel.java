/*
 * Maps each point-of-interest detail label constant to a fixed dotted key, which the constructor
 * sets and getKey returns unchanged. Most keys start with com.solranex.poi.detail, followed by a
 * section such as locker, rental, restaurant, hour or accessibility. Most section headers use
 * com.solranex.poi.detail.header instead. Many constants come in pairs where one key is the other
 * plus .description, but the pairing exists only in the literals, so renaming one key leaves its
 * partner as it was. Nothing here checks keys for uniqueness or format.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

public enum PoiDetailLabel {
    LOCKER_AVAILABLE_SIZE("com.solranex.poi.detail.locker.available_size"),
    /**
     * The key ends in rental_pricing.description, although the constant name has no DESCRIPTION
     * suffix. RENTAL_PRICING_DESCRIPTION below uses the rental segment instead of locker.
     */
    LOCKER_RENTAL_PRICING("com.solranex.poi.detail.locker.rental_pricing.description"),
    HEADER_LOCKER_DETAILS("com.solranex.poi.detail.header.locker_details"),
    LOCKER_DIMENSIONS("com.solranex.poi.detail.locker.dimensions"),

    /**
     * This header and most other section headers share the detail.header segment, so their keys
     * group together even though the constants are spread through the enum.
     */
    HEADER_RENTAL_PRICING("com.solranex.poi.detail.header.rental_pricing"),
    HEADER_RENTAL_DETAILS("com.solranex.poi.detail.header.rental_details"),
    RENTAL_STROLLERS_AVAILABLE("com.solranex.poi.detail.rental.strollers_available"),
    RENTAL_WHEELCHAIRS_AVAILABLE("com.solranex.poi.detail.rental.wheelchairs_available"),
    RENTAL_TERMS_CONDITIONS("com.solranex.poi.detail.rental.terms_conditions"),
    RENTAL_ECV("com.solranex.poi.detail.rental.ecv"),
    RENTAL_PRICING_DESCRIPTION("com.solranex.poi.detail.rental.rental_pricing.description"),

    HEADER_GATEWAY_DETAILS("com.solranex.poi.detail.header.gateway_details"),

    /**
     * Offer keys use the detail.offer segment, so OFFER_FULL_TERMS_CONDITIONS is a separate key
     * from RENTAL_TERMS_CONDITIONS above despite the similar wording.
     */
    OFFER_GET_COUPON("com.solranex.poi.detail.offer.get_coupon"),
    OFFER_SPECIAL_OFFER("com.solranex.poi.detail.offer.special_offer"),
    OFFER_FULL_TERMS_CONDITIONS("com.solranex.poi.detail.offer.full_terms_conditions"),

    SHOP_SOLD_HERE("com.solranex.poi.detail.shop.sold_here"),
    SHOP_PACKAGE_PICK_UP("com.solranex.poi.detail.shop.package_pick_up"),
    HEADER_SHOP_DETAILS("com.solranex.poi.detail.header.shop_details"),

    /**
     * These restaurant keys use detail.restaurant. The udp keys come in two forms: underscore
     * forms such as udp_accepted, and nested forms such as udp.description and
     * udp.participating_locations, which extend RESTAURANT_UDP's key.
     */
    RESTAURANT_MENU("com.solranex.poi.detail.restaurant.menu"),
    RESTAURANT_UDP("com.solranex.poi.detail.restaurant.udp"),
    RESTAURANT_UDP_ALL_ACCEPTED("com.solranex.poi.detail.restaurant.udp_all_accepted"),
    RESTAURANT_UDP_ACCEPTED("com.solranex.poi.detail.restaurant.udp_accepted"),
    RESTAURANT_UDP_QUICK_SERVICE("com.solranex.poi.detail.restaurant.udp_quick_service"),
    RESTAURANT_UDP_DESCRIPTION("com.solranex.poi.detail.restaurant.udp.description"),
    RESTAURANT_DINING_DETAILS_QUICK_SERVICE("com.solranex.poi.detail.restaurant.dining_details.quick_service"),
    RESTAURANT_QUICK_SERVICE_ACCEPTED("com.solranex.poi.detail.restaurant.quick_service_accepted"),
    RESTAURANT_UDP_NOT_ACCEPTED("com.solranex.poi.detail.restaurant.udp_not_accepted"),
    RESTAURANT_DIETARY_OPTIONS("com.solranex.poi.detail.restaurant.dietary_options"),
    RESTAURANT_RESERVATION_SUGGESTED("com.solranex.poi.detail.restaurant.reservation_suggested"),
    RESTAURANT_DINING_PLAN_OPTIONS("com.solranex.poi.detail.restaurant.dining_plan_options"),
    RESTAURANT_DINING_DETAILS_REGULAR_SERVICE("com.solranex.poi.detail.restaurant.dining_details.regular_service"),
    RESTAURANT_UDP_PARTICIPATING_LOCATIONS("com.solranex.poi.detail.restaurant.udp.participating_locations"),
    HEADER_DINING_DETAILS("com.solranex.poi.detail.header.dining_details"),
    /**
     * The hour keys use detail.hour, except HEADER_HOUR, which uses the header segment.
     * HOUR_VARIES and HOUR_VARIES_BY_SEASON are separate segments; neither is nested under the
     * other.
     */
    HEADER_HOUR("com.solranex.poi.detail.header.hour"),
    HOUR_VARIES("com.solranex.poi.detail.hour.varies"),
    HOUR_DESCRIPTION("com.solranex.poi.detail.hour.description"),
    HOUR_TIME_RANGE("com.solranex.poi.detail.hour.time_range"),
    HOUR_DAY_RANGE("com.solranex.poi.detail.hour.day_range"),
    HOUR_PARK_HOURS("com.solranex.poi.detail.hour.park_hours"),
    HOUR_CLOSED("com.solranex.poi.detail.hour.closed"),
    HOUR_VARIES_BY_SEASON("com.solranex.poi.detail.hour.varies_by_season"),
    HOUR_PARK_CLOSE("com.solranex.poi.detail.hour.park_close"),
    HOUR_PARK_OPEN("com.solranex.poi.detail.hour.park_open"),

    /**
     * Although it is declared after the hour group, its key belongs to the detail.restaurant
     * segment along with the restaurant constants above.
     */
    MOBILE_FOOD_ORDERING("com.solranex.poi.detail.restaurant.mobile_food_ordering"),

    /**
     * This key shares the detail.show segment with SHOW_FULL_SCHEDULE and DETAIL_NO_SHOW_TIMES,
     * which are declared further down.
     */
    SHOW_CONTINUOUS_TILL_CLOSE("com.solranex.poi.detail.show.continuous_till_close"),

    HEADER_MORE_DETAILS("com.solranex.poi.detail.header.more_details"),

    SHOW_FULL_SCHEDULE("com.solranex.poi.detail.show.full_schedule"),

    /**
     * The header and description keys below append .header and .description to this accepted key,
     * unlike most other headers, which use the detail.header segment.
     */
    DETAIL_UNIVERSAL_EXPRESS_ACCEPTED("com.solranex.poi.detail.universal_express_accepted"),
    DETAIL_UNIVERSAL_EXPRESS_HEADER("com.solranex.poi.detail.universal_express_accepted.header"),
    DETAIL_UNIVERSAL_EXPRESS_DESCRIPTION("com.solranex.poi.detail.universal_express_accepted.description"),
    DETAIL_NO_SHOW_TIMES("com.solranex.poi.detail.show.no_show_times"),

    /**
     * These are the short keys under detail.accessibility. The at_least and at_most height keys
     * extend ACCESSIBILITY_HEIGHT_REQUIREMENT's key, and the two supervision keys extend
     * ACCESSIBILITY_SUPERVISION_REQUIRED's key; both of those constants are declared further
     * below.
     */
    ACCESSIBILITY_ASSISTIVE_LISTENING("com.solranex.poi.detail.accessibility.assistive_listening"),
    ACCESSIBILITY_CLOSED_CAPTIONING("com.solranex.poi.detail.accessibility.closed_captioning"),
    ACCESSIBILITY_HEIGHT_REQUIREMENT_AT_LEAST("com.solranex.poi.detail.accessibility.height_requirement.at_least"),
    ACCESSIBILITY_HEIGHT_REQUIREMENT_AT_MOST("com.solranex.poi.detail.accessibility.height_requirement.at_most"),
    ACCESSIBILITY_SUPERVISION_REQUIRED_RIDE_DESCRIPTION("com.solranex.poi.detail.accessibility.supervision_required.ride_description"),
    ACCESSIBILITY_RESTRICTIONS_FALLBACK_DESCRIPTION("com.solranex.poi.detail.accessibility.additional_restrictions.fallback_description"),
    ACCESSIBILITY_SIGN_LANGUAGE("com.solranex.poi.detail.accessibility.sign_language"),
    ACCESSIBILITY_PARENTAL_DISCRETION("com.solranex.poi.detail.accessibility.parental_discretion"),
    ACCESSIBILITY_REMAIN_WHEELCHAIR_ECV("com.solranex.poi.detail.accessibility.remain_wheelchair_ecv"),
    ACCESSIBILITY_TRANSFER_TO_RIDE_SEAT("com.solranex.poi.detail.accessibility.transfer_to_ride_seat"),
    ACCESSIBILITY_TRANSFER_FROM_ECV("com.solranex.poi.detail.accessibility.transfer_from_ecv"),
    ACCESSIBILITY_REMAIN_STANDARD_WHEELCHAIR("com.solranex.poi.detail.accessibility.remain_standard_wheelchair"),
    ACCESSIBILITY_STATIONARY_SEATING("com.solranex.poi.detail.accessibility.stationary_seating"),
    ACCESSIBILITY_ADDITIONAL_RESTRICTIONS("com.solranex.poi.detail.accessibility.additional_restrictions"),
    /**
     * getKey returns only this key string ending in .url, not an address.
     */
    ACCESSIBILITY_ADDITIONAL_RESTRICTIONS_URL("com.solranex.poi.detail.accessibility.additional_restrictions.url"),
    ACCESSIBILITY_SUPERVISION_REQUIRED_IF_UNIDER_HEIGHT("com.solranex.poi.detail.accessibility.supervision_required.if_under_height"),
    ACCESSIBILITY_NO_UNATTENDED_CHILDREN("com.solranex.poi.detail.accessibility.no_unattended_children"),
    ACCESSIBILITY_LIFE_JACKET_REQUIRED("com.solranex.poi.detail.accessibility.life_jacket_required"),
    ACCESSIBILITY_IS_AVAILABLE("com.solranex.poi.detail.accessibility.is_available"),
    ACCESSIBILITY_INTERPRETED_SHOW("com.solranex.poi.detail.accessibility.interpreted_show"),
    ACCESSIBILITY_IS_ADVISED("com.solranex.poi.detail.accessibility.is_advised"),

    /**
     * From here, most constants add .description to a matching short key above; for example,
     * ACCESSIBILITY_SIGN_LANGUAGE's key plus .description gives
     * ACCESSIBILITY_SIGN_LANGUAGE_DESCRIPTION's key. The last two are not descriptions: they are
     * further height and life jacket keys that nest under their base keys.
     */
    ACCESSIBILITY_HEIGHT_REQUIREMENT("com.solranex.poi.detail.accessibility.height_requirement"),
    ACCESSIBILITY_SUPERVISION_REQUIRED("com.solranex.poi.detail.accessibility.supervision_required"),
    ACCESSIBILITY_ASSISTIVE_LISTENING_DESCRIPTION("com.solranex.poi.detail.accessibility.assistive_listening.description"),
    ACCESSIBILITY_CLOSED_CAPTIONING_DESCRIPTION("com.solranex.poi.detail.accessibility.closed_captioning.description"),
    ACCESSIBILITY_SIGN_LANGUAGE_DESCRIPTION("com.solranex.poi.detail.accessibility.sign_language.description"),
    ACCESSIBILITY_PARENTAL_DISCRETION_DESCRIPTION("com.solranex.poi.detail.accessibility.parental_discretion.description"),
    ACCESSIBILITY_REMAIN_WHEELCHAIR_ECV_DESCRIPTION("com.solranex.poi.detail.accessibility.remain_wheelchair_ecv.description"),
    ACCESSIBILITY_TRANSFER_TO_RIDE_SEAT_DESCRIPTION("com.solranex.poi.detail.accessibility.transfer_to_ride_seat.description"),
    ACCESSIBILITY_TRANSFER_FROM_ECV_DESCRIPTION("com.solranex.poi.detail.accessibility.transfer_from_ecv.description"),
    ACCESSIBILITY_REMAIN_STANDARD_WHEELCHAIR_DESCRIPTION("com.solranex.poi.detail.accessibility.remain_standard_wheelchair.description"),
    ACCESSIBILITY_HEIGHT_REQUIREMENT_DESCRIPTION("com.solranex.poi.detail.accessibility.height_requirement.description"),
    ACCESSIBILITY_STATIONARY_SEATING_DESCRIPTION("com.solranex.poi.detail.accessibility.stationary_seating.description"),
    ACCESSIBILITY_ADDITIONAL_RESTRICTIONS_DESCRIPTION("com.solranex.poi.detail.accessibility.additional_restrictions.description"),
    ACCESSIBILITY_NO_UNATTENDED_CHILDREN_DESCRIPTION("com.solranex.poi.detail.accessibility.no_unattended_children.description"),
    ACCESSIBILITY_LIFE_JACKET_REQUIRED_DESCRIPTION("com.solranex.poi.detail.accessibility.life_jacket_required.description"),
    ACCESSIBILITY_HEIGHT_REQUIREMENT_BETWEEN("com.solranex.poi.detail.accessibility.height_requirement.between"),
    ACCESSIBILITY_LIFE_JACKET_REQUIRED_COAST_GUARD("com.solranex.poi.detail.accessibility.life_jacket_required.coast_guard"),

    /**
     * The single rider, reserve and single_uep keys sit directly under detail, while child swap
     * adds a ride segment.
     */
    DETAIL_SINGLE_RIDER("com.solranex.poi.detail.single_rider"),
    DETAIL_RESERVE("com.solranex.poi.detail.reserve"),
    DETAIL_SINGLE_UEP("com.solranex.poi.detail.single_uep"),
    RIDE_CHILD_SWAP("com.solranex.poi.detail.ride.child_swap"),

    /**
     * The child swap explainer uses detail.child_swap rather than the detail.ride.child_swap
     * segment of RIDE_CHILD_SWAP, and the description below appends .description to this key.
     */
    CHILD_SWAP_WHAT_IS_CHILD_SWAP("com.solranex.poi.detail.child_swap.what_is_child_swap"),
    WHAT_IS_CHILD_SWAP_DESCRIPTION("com.solranex.poi.detail.child_swap.what_is_child_swap.description"),

    SINGLE_RIDER_WHAT_IS_SINGLE_RIDER_LINE("com.solranex.poi.detail.single_rider.what_is_single_rider_line"),
    WHAT_IS_SINGLE_RIDER_LINE_DESCRIPTION("com.solranex.poi.detail.single_rider.what_is_single_rider_line.description"),

    /**
     * The key is UNIVERSAL_EXPRESS_ACCEPTED_RESTRICTIONS_APPLY's key plus .description, even
     * though that constant is declared further down.
     */
    RESTRICTIONS_APPLY_DESCRIPTION("com.solranex.poi.detail.universal_express_accepted.restrictions_apply.description"),

    /**
     * The key starts with com.solranex.poi.uep.details, outside the com.solranex.poi.detail prefix
     * used by most constants here.
     */
    UNIVERSAL_EXPRESS_PURCHASE_LOCATIONS("com.solranex.poi.uep.details.purchase_locations"),

    UNIVERSAL_EXPRESS_ACCEPTED_PARTICIPATING_ATTRACTIONS(
            "com.solranex.poi.detail.universal_express_accepted.participating_attractions"),
    UNIVERSAL_EXPRESS_ACCEPTED_BUY_IN_PARK("com.solranex.poi.detail.universal_express_accepted.buy_in_park"),
    UNIVERSAL_EXPRESS_ACCEPTED_BUY_IN_APP("com.solranex.poi.detail.universal_express_accepted.buy_in_app"),
    UNIVERSAL_EXPRESS_ACCEPTED_RESTRICTIONS_APPLY(
            "com.solranex.poi.detail.universal_express_accepted.restrictions_apply"),

    /**
     * The key uses com.solranex.poi.land.detail rather than com.solranex.poi.detail. The semicolon
     * ends the constant list, so new constants go before it.
     */
    VIRTUAL_PASS_LAND("com.solranex.poi.land.detail.reserve");

    private final String key;

    PoiDetailLabel(final String key) {
        this.key = key;
    }

    /**
     * Because getKey is final, no constant-specific body can override it, and callers always get
     * the literal from the declaration.
     */
    public final String getKey() {
        return key;
    }
}
