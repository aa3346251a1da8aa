/*
 * Collects the ride reservation feature's shared localization keys: general buttons, scan and
 * import prompts, permission errors, time-slot and guest-count errors, and navigation calls to
 * action. getKey returns the stored key.
 */
package com.solranex.ridereservation.localizationkeys;

/**
 * The namespaces are mixed: most keys use com.solranex.ride_reservation, but general actions and
 * permission errors use com.solranex.general.
 */
public enum RideReservationKeys {
    /**
     * Constant names usually match their key suffixes, but not always, so lookups go through
     * getKey rather than the name.
     */
    ALLOW_ACCESS("com.solranex.ride_reservation.allow_access"),
    DONE("com.solranex.ride_reservation.done"),
    DISMISS("com.solranex.ride_reservation.dismiss"),
    REMOVE("com.solranex.ride_reservation.remove"),
    REGISTERED_PARK_PASSES("com.solranex.ride_reservation.registered_park_passes"),
    NOTICE("com.solranex.ride_reservation.notice"),
    NOTICE_DESCRIPTION("com.solranex.ride_reservation.notice.description"),
    EDIT_NAME("com.solranex.ride_reservation.edit_name"),
    NOT_ALLOW("com.solranex.ride_reservation.not_allow"),
    /**
     * SCAN_AGAIN, SCAN_MORE and SCAN_FINISHED pair with IMPORT_AGAIN, IMPORT_MORE and
     * IMPORT_FINISHED, giving one set for scanning and one for importing.
     */
    SCAN_AGAIN("com.solranex.ride_reservation.scan_again"),
    IMPORT_AGAIN("com.solranex.ride_reservation.import_again"),
    /**
     * CANCEL, OKAY and CLOSE use com.solranex.general keys, outside the ride_reservation namespace.
     */
    CANCEL("com.solranex.general.cancel"),
    OKAY("com.solranex.general.okay"),
    /**
     * ARE_YOU_SURE sits under registration, a segment that no other constant here uses.
     */
    ARE_YOU_SURE("com.solranex.ride_reservation.registration.are_you_sure"),
    CLOSE("com.solranex.general.close"),
    /**
     * INVALID_SCAN_DESCRIPTION sits under ticket_status.invalid, so its key does not mention scan.
     */
    INVALID_SCAN_DESCRIPTION("com.solranex.ride_reservation.ticket_status.invalid.description"),
    SCAN_MORE("com.solranex.ride_reservation.scan_more"),
    SCAN_FINISHED("com.solranex.ride_reservation.scan_finished"),
    IMPORT_MORE("com.solranex.ride_reservation.import_more"),
    IMPORT_FINISHED("com.solranex.ride_reservation.import_finished"),
    /**
     * The permission denials also use com.solranex.general, with an error.deny_access suffix.
     */
    CAMERA_DENY("com.solranex.general.camera.error.deny_access"),
    STORAGE_DENY("com.solranex.general.storage.error.deny_access"),
    /**
     * NEXT also uses the general namespace, alongside CANCEL, OKAY and CLOSE.
     */
    NEXT("com.solranex.general.next"),
    LOCATION_SERVICES_NEEDED("com.solranex.ride_reservation.location_services_needed"),
    OOPS("com.solranex.ride_reservation.oops"),
    REFRESH_LISTS("com.solranex.ride_reservation.refresh_lists"),
    /**
     * MAX_LIMIT_DECREASE_CTA's key ends in an upper-case _CTA, unlike the lower-case suffixes
     * elsewhere, so that exact case is part of the key.
     */
    MAX_LIMIT_DECREASE("com.solranex.ride_reservation.max_limit_decrease"),
    TRY_AGAIN("com.solranex.ride_reservation.try_again"),
    BACK_TO_RES_LISTINGS("com.solranex.ride_reservation.back_to_res_listings"),
    CHOOSE_ANOTHER_TIME("com.solranex.ride_reservation.choose_another_time"),
    TIME_SLOT_UNAVAILABLE("com.solranex.ride_reservation.time_slot_unavailable"),
    /**
     * Description keys append .description to their title key, so TIME_SLOT_UNAVAILABLE's key
     * becomes time_slot_unavailable.description. INELIGIBLE_GUEST, NETWORK_TIME_ERROR,
     * TIMES_UNAVAILABLE, TOO_MANY_GUESTS and CANCELING_TIME follow the same pattern.
     */
    TIME_SLOT_UNAVAILABLE_DESCRIPTION
            ("com.solranex.ride_reservation.time_slot_unavailable.description"),
    /**
     * SELECT_ANOTHER_TIME, CHOOSE_ANOTHER_TIME and SELECT_DIFFERENT_TIME are three separate keys
     * with close meanings, and each looks up its own text.
     */
    SELECT_ANOTHER_TIME("com.solranex.ride_reservation.select_another_time"),
    INELIGIBLE_GUEST("com.solranex.ride_reservation.ineligible_guest"),
    INELIGIBLE_GUEST_DESCRIPTION("com.solranex.ride_reservation.ineligible_guest.description"),
    CONFIRM("com.solranex.ride_reservation.confirm"),
    NETWORK_TIME_ERROR("com.solranex.ride_reservation.network_time_error"),
    NETWORK_TIME_ERROR_DESCRIPTION("com.solranex.ride_reservation.network_time_error.description"),
    TIMES_UNAVAILABLE("com.solranex.ride_reservation.times_unavailable"),
    TIMES_UNAVAILABLE_DESCRIPTION("com.solranex.ride_reservation.times_unavailable.description"),
    CONFIRMATION_CANCELED("com.solranex.ride_reservation.confirmation_canceled"),
    TOO_MANY_GUESTS("com.solranex.ride_reservation.too_many_guests"),
    TOO_MANY_GUESTS_DESCRIPTION("com.solranex.ride_reservation.too_many_guests.description"),
    BACK_TO_SELECT_GUESTS("com.solranex.ride_reservation.back_to_select_guests"),
    INVALID_TICKET_CTA("com.solranex.ride_reservation.invalid_ticket.cta"),
    NOT_ENOUGH_SPOTS("com.solranex.ride_reservation.not_enough_spots"),
    MAX_LIMIT_DECREASE_CTA("com.solranex.ride_reservation.max_limit_decrease_CTA"),
    TICKETED_GUESTS("com.solranex.ride_reservation.ticketed_guests"),
    /**
     * NON_TICKETED_GUESTS maps to nonticketed_guests, without the inner underscore.
     */
    NON_TICKETED_GUESTS("com.solranex.ride_reservation.nonticketed_guests"),
    LEAVE_PAGE("com.solranex.ride_reservation.leave_page"),
    STAY_HERE("com.solranex.ride_reservation.stay_here"),
    /**
     * The constant spells CANCELING with one l, but the key spells cancelling with two.
     */
    CANCELING_TIME("com.solranex.ride_reservation.cancelling_time"),
    CANCELING_TIME_DESCRIPTION("com.solranex.ride_reservation.cancelling_time.description"),
    /**
     * TIME_EXPIRED_TITLE drops the _TITLE part in its key, time_expired, which
     * TIME_EXPIRED_DESCRIPTION then extends.
     */
    TIME_EXPIRED_TITLE("com.solranex.ride_reservation.time_expired"),
    TIME_EXPIRED_DESCRIPTION("com.solranex.ride_reservation.time_expired.description"),
    SELECT_DIFFERENT_TIME("com.solranex.ride_reservation.select_different_time"),
    VIEW_ACQUIRED_TICKETS("com.solranex.ride_reservation.view_acquired_tickets"),
    ANOTHER_RESERVATION("com.solranex.ride_reservation.another_reservation"),
    UNKNOWN_ERROR("com.solranex.ride_reservation.unknown_error"),
    /**
     * PRE_CONFIRM_ERROR_DESCRIPTION has no matching title constant; only the description key
     * exists here.
     */
    PRE_CONFIRM_ERROR_DESCRIPTION("com.solranex.ride_reservation.pre_confirm_error.description"),
    /**
     * VIEW_REPLACEMENT_RIDE_CTA maps to view_replacement_ride, without a cta suffix.
     */
    VIEW_REPLACEMENT_RIDE_CTA("com.solranex.ride_reservation.view_replacement_ride"),
    SETTINGS("com.solranex.ride_reservation.settings");

    private final String key;

    RideReservationKeys(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
