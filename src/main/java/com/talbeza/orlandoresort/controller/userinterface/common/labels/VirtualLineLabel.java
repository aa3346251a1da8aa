/*
 * Maps every virtual line message to its dotted string key, grouped by situation. The groups cover
 * reservation limits, overlaps, unavailable time slots, modify outcomes, time selection errors,
 * deletion and code exchange alerts, party size, availability, network failures, location services
 * and confirmation. Most dialog groups follow a header or title, description and button pattern.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

public enum VirtualLineLabel {

    // VL Max RESERVATIONS CREATED FROM THIS DEVICE
    MAX_RESERVATION_TITLE("com.solranex.virtual_line.max_reservation_device_title"),
    /**
     * The description's key is the title key without the _title suffix.
     */
    MAX_RESERVATION_DESCRIPTION("com.solranex.virtual_line.max_reservation_device"),
    MAX_RESERVATION_CTA("com.solranex.virtual_line.max_reservation_device_cta"),

    // Overlapping reservations
    OVERLAPPING_RESERVATION_TITLE("com.solranex.virtual_line.overlapping_reservation_title"),
    /**
     * Serves as the description; its key likewise drops the _title suffix of the title key.
     */
    OVERLAPPING_RESERVATION("com.solranex.virtual_line.overlapping_reservation"),
    /**
     * Button keys in these first groups end in _cta appended to the group's base key.
     */
    OVERLAPPING_RESERVATION_CTA("com.solranex.virtual_line.overlapping_reservation_cta"),

    // Creating an appointment
    CREATE_APPOINTMENT_TIMESLOT_NOT_AVAILABLE_TITLE("com.solranex.virtual_line.create_appointment.timeslot_not_available.title"),
    CREATE_APPOINTMENT_TIMESLOT_NOT_AVAILABLE_DESCRIPTION("com.solranex.virtual_line.create_appointment.timeslot_not_available.description"),
    /**
     * These two button keys sit directly under virtual_line, not under create_appointment like the
     * title and description above.
     */
    TIMESLOT_NOT_AVAILABLE_POI_DETAILS_CTA("com.solranex.virtual_line.timeslot_not_available_poi.details_cta"),
    TIMESLOT_NOT_AVAILABLE_REFRESH_TIMES_CTA("com.solranex.virtual_line.timeslot_not_available_refresh.times_cta"),


    // Modifying VL ALREADY REDEEMED
    MODIFY_ALREADY_REDEEMED_TITLE("com.solranex.virtual_line.modify.already_redeemed.title"),
    MODIFY_ALREADY_REDEEMED_DESCRIPTION("com.solranex.virtual_line.modify.already_redeemed.description"),
    MODIFY_ALREADY_REDEEMED_CTA("com.solranex.virtual_line.modify.already_redeemed.cta"),

    // Modifying VL ERROR
    MODIFY_ERROR_TITLE("com.solranex.virtual_line.modify.error.title"),
    /**
     * Uses the same title, description and cta endings as the already-redeemed and reracked groups
     * beside it.
     */
    MODIFY_ERROR_DESCRIPTION("com.solranex.virtual_line.modify.error.description"),
    MODIFY_ERROR_CTA("com.solranex.virtual_line.modify.error.cta"),

    // Modifying VL WAS RERACKED
    MODIFY_WAS_RERACKED_TITLE("com.solranex.virtual_line.modify.was_reracked.title"),
    MODIFY_WAS_RERACKED_DESCRIPTION("com.solranex.virtual_line.modify.was_reracked.description"),
    MODIFY_WAS_RERACKED_CTA("com.solranex.virtual_line.modify.was_reracked.cta"),

    // Time selection confirm VL turned off
    TIME_SELECTION_CONFIRM_VL_TURNED_OFF_HEADER("com.solranex.virtual_line.time_selection_confirm_VL_turnedOff.header"),
    /**
     * Like the header above, this key keeps the mixed-case turnedOff segment, and any change of
     * case gives a different string.
     */
    TIME_SELECTION_CONFIRM_VL_TURNED_OFF_DESCRIPTION("com.solranex.virtual_line.time_selection_confirm_VL_turnedOff.description"),
    TIME_SELECTION_CONFIRM_VL_TURNED_OFF_CTA("com.solranex.virtual_line.time_selection_confirm_VL_turnedOff.cta"),

    // Time selection new reservation get appointment times network error
    TIME_SELECTION_NEW_RES_GET_APPT_TIMES_NETWORK_ERROR_HEADER("com.solranex.virtual_line.time_selection_new_res_get_appointment_times_network_error_header"),
    /**
     * These keys join all their words with underscores after virtual_line, with no further dots.
     */
    TIME_SELECTION_NEW_RES_GET_APPT_TIMES_NETWORK_ERROR_DESCRIPTION("com.solranex.virtual_line.time_selection_new_res_get_appointment_times_network_error_description"),
    /**
     * This key and the next end in uppercase POI_details_CTA1 and refresh_times_CTA2, while the
     * header and description are lowercase.
     */
    TIME_SELECTION_NEW_RES_GET_APPT_TIMES_NETWORK_ERROR_POI_DETAILS_CTA1("com.solranex.virtual_line.time_selection_new_res_get_appointment_times_network_error_POI_details_CTA1"),
    TIME_SELECTION_NEW_RES_GET_APPT_TIMES_NETWORK_ERROR_REFRESH_TIMES_CTA2("com.solranex.virtual_line.time_selection_new_res_get_appointment_times_network_error_refresh_times_CTA2"),

    // Time selection reracked times available dialog
    TIME_SELECTION_RERACKED_TIMES_AVAILABLE_DIALOG_DESCRIPTION("com.solranex.virtual_line.time_selection_reracked_times.available_dialogue_description"),
    /**
     * This key and the description above spell dialogue and end in uppercase CTA, unlike the
     * DIALOG in the constant names.
     */
    TIME_SELECTION_RERACKED_TIMES_AVAILABLE_DIALOG_CTA("com.solranex.virtual_line.time_selection_reracked_times.available_dialogue_CTA"),

    // Confirmation of deletion SAP
    CONFIRMATION_DELETION_SAP_HEADER("com.solranex.virtual_line.confirmation_deletion_sap_header"),
    CONFIRMATION_DELETION_SAP_DESCRIPTION("com.solranex.virtual_line.confirmation_deletion_sap_description"),
    /**
     * Dismiss and confirm are the two buttons of the same deletion prompt.
     */
    CONFIRMATION_DELETION_SAP_DISMISS_CTA("com.solranex.virtual_line.confirmation_deletion_sap_dismiss_cta"),
    CONFIRMATION_DELETION_SAP_CONFIRM_CTA("com.solranex.virtual_line.confirmation_deletion_sap_confirm_cta"),

    // Reracked warning in POI details
    POI_DETAILS_RERACKED_ALERT_HEADER("com.solranex.virtual_line.poi_details_reracked_alert_header"),
    POI_DETAILS_RERACKED_ALERT_DESCRIPTION("com.solranex.virtual_line.poi_details_reracked_alert_description"),
    /**
     * Left and right name the two buttons of the reracked alert by position.
     */
    POI_DETAILS_RERACKED_ALERT_CTA_LEFT("com.solranex.virtual_line.poi_details_reracked_alert_cta_left"),
    POI_DETAILS_RERACKED_ALERT_CTA_RIGHT("com.solranex.virtual_line.poi_details_reracked_alert_cta_right"),

    // SAP code exchange alerts
    SAP_EXCHANGE_FAILURE_HEADER("com.solranex.virtual_line.sap_exchange.failure_header"),
    SAP_EXCHANGE_FAILURE_DESCRIPTION("com.solranex.virtual_line.sap_exchange.failure_description"),
    SAP_EXCHANGE_FAILURE_CTA("com.solranex.virtual_line.sap_exchange.failure_cta"),
    /**
     * The success keys mirror the failure trio above, with success in place of failure.
     */
    SAP_EXCHANGE_SUCCESS_HEADER("com.solranex.virtual_line.sap_exchange.success_header"),
    SAP_EXCHANGE_SUCCESS_DESCRIPTION("com.solranex.virtual_line.sap_exchange.success_description"),
    SAP_EXCHANGE_SUCCESS_CTA("com.solranex.virtual_line.sap_exchange.success_cta"),

    // Party size and count
    PARTY_SIZE_HEADER("com.solranex.virtual_line.party_size.header"),
    PARTY_SIZE_CONFIRM_BUTTON("com.solranex.virtual_line.party_size.confirm_button"),
    /**
     * Sits in the party size group, but its key is directly under virtual_line with no party_size
     * segment.
     */
    MODIFY_EDIT("com.solranex.virtual_line.modify_edit"),
    PARTY_SIZE("com.solranex.virtual_line.party_size"),
    /**
     * Keys ending in voice_over for the stepper's add and reduce controls.
     */
    STEPPER_ADD_VOICE_OVER("com.solranex.virtual_line.stepper_add.voice_over"),
    STEPPER_REDUCE_VOICE_OVER("com.solranex.virtual_line.stepper_reduce.voice_over"),

    // VL Unavailable
    UNAVAILABLE_HEADER("com.solranex.virtual_line.unavailable_header"),
    UNAVAILABLE_DESCRIPTION("com.solranex.virtual_line.unavailable_description"),
    /**
     * The entry point prompt keys nest under entry_point.unavailable_prompt and are distinct from
     * the header and description above.
     */
    ENTRY_POINT_UNAVAILABLE_PROMPT_HEADER("com.solranex.virtual_line.entry_point.unavailable_prompt.header"),
    ENTRY_POINT_UNAVAILABLE_PROMPT_DESCRIPTION("com.solranex.virtual_line.entry_point.unavailable_prompt.description"),
    ENTRY_POINT_UNAVAILABLE_PROMPT_CTA("com.solranex.virtual_line.entry_point.unavailable_prompt.cta"),

    // Status banner
    STATUS_BANNER_UNAVAILABLE("com.solranex.virtual_line.status.banner_unavailable"),

    // Network Failure Dialog
    DIALOG_NETWORK_FAILURE_CTA_GO_BACK("com.solranex.virtual_line.dialog.network_failure.cta.go_back"),
    DIALOG_NETWORK_FAILURE_CTA_RETRY("com.solranex.virtual_line.dialog.network_failure.cta.retry"),

    // Location Services
    LOCATION_SERVICES_OFF("com.solranex.virtual_line.location_services_off"),

    // New Res Confirmed
    RESERVATION_CONFIRMED_REDEMPTION_INSTRUCTIONS("com.solranex.virtual_line.reservation_confirmed.redemption_instructions");

    /**
     * Set once by the constructor; getKey is final, so no constant body can override it.
     */
    private final String key;

    VirtualLineLabel(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
