/*
 * Maps each pass assignment status, along with several status explanations, to a localization key
 * under assignment.status; getKey returns the stored key.
 */
package com.solranex.ridereservation.localizationkeys;

public enum AssignmentStatusKeys{
    VALID("com.solranex.ride_reservation.assignment.status.valid"),
    UPGRADED("com.solranex.ride_reservation.assignment.status.upgraded"),
    RETURNED("com.solranex.ride_reservation.assignment.status.returned"),
    REPRINTED("com.solranex.ride_reservation.assignment.status.reprinted"),
    INACTIVE("com.solranex.ride_reservation.assignment.status.inactive"),
    EXPIRED("com.solranex.ride_reservation.assignment.status.expired"),
    BLOCKED("com.solranex.ride_reservation.assignment.status.blocked"),
    VOID("com.solranex.ride_reservation.assignment.status.void"),
    /**
     * The description constants end in names that differ from the constants. For example,
     * NEW_TICKET_DESCRIPTION maps to status.new_ticket and PREVENTED_DESCRIPTION maps to
     * status.prevented, so lookups go through getKey rather than the constant name.
     */
    NEW_TICKET_DESCRIPTION("com.solranex.ride_reservation.assignment.status.new_ticket"),
    INACTIVE_DESCRIPTION("com.solranex.ride_reservation.assignment.status.inactive_ticket"),
    EXPIRED_DESCRIPTION("com.solranex.ride_reservation.assignment.status.expired_ticket"),
    PREVENTED_DESCRIPTION("com.solranex.ride_reservation.assignment.status.prevented");

    private final String key;

    AssignmentStatusKeys(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
