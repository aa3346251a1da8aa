/*
 * Lists the localization keys for the pass assignment screens, covering naming, status, pass
 * details, editing and removal. Each constant stores its full key, and getKey returns that key
 * unchanged.
 */
package com.solranex.ridereservation.localizationkeys;

public enum AssignmentKeys {
    TITLE_BAR("com.solranex.ride_reservation.assignment.title_bar"),
    VALID_TICKET("com.solranex.ride_reservation.assignment.valid_ticket"),
    ENTER_NAME("com.solranex.ride_reservation.assignment.enter_name"),
    ASSIGNED_TO("com.solranex.ride_reservation.assignment.assigned_to"),
    NAME("com.solranex.ride_reservation.assignment.name"),
    STATUS("com.solranex.ride_reservation.assignment.status"),
    /**
     * Keys nest by dots. STATUS_DESCRIPTION sits under status, and the status values themselves
     * live in AssignmentStatusKeys under the same assignment.status prefix.
     */
    STATUS_DESCRIPTION("com.solranex.ride_reservation.assignment.status.description"),
    PASS_INFORMATION("com.solranex.ride_reservation.assignment.pass_information"),
    TYPE("com.solranex.ride_reservation.assignment.type"),
    REMOVE_PASS("com.solranex.ride_reservation.assignment.remove_pass"),
    EDIT_PASS_NAME("com.solranex.ride_reservation.assignment.edit_pass_name"),
    DONE_EDITING("com.solranex.ride_reservation.assignment.done_editing"),
    REMOVAL_CONFIRMED("com.solranex.ride_reservation.assignment.removal_confirmed"),
    PARK_PASSES("com.solranex.ride_reservation.assignment.park_passes"),
    /**
     * Both name validation errors sit under assignment.name, next to NAME's own key.
     */
    EXCEED_ERROR("com.solranex.ride_reservation.assignment.name.exceed_error"),
    NAME_TAKEN_ERROR("com.solranex.ride_reservation.assignment.name.name_taken_error"),
    /**
     * NOTICE and NOTICE_DESCRIPTION nest under remove_pass rather than directly under assignment.
     */
    NOTICE("com.solranex.ride_reservation.assignment.remove_pass.notice"),
    NOTICE_DESCRIPTION("com.solranex.ride_reservation.assignment.remove_pass.notice.description");

    private final String key;

    AssignmentKeys(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
