/*
 * Holds the localization keys for the acquired-ticket screen; each constant returns its fixed key
 * through getKey.
 */
package com.solranex.ridereservation.localizationkeys;

public enum AcquiredTicketKeys {
    TITLE_BAR("com.solranex.ride_reservation.acquired_ticket.title_bar"),
    TICKET_RESERVED("com.solranex.ride_reservation.acquired_ticket.ticket_reserved"),
    /**
     * The two literals are joined into ticket_reserved.description, a child of the TICKET_RESERVED
     * key.
     */
    TICKET_RESERVED_DESCRIPTION("com.solranex.ride_reservation.acquired_ticket.ticket_reserved" +
            ".description");

    private final String key;

    AcquiredTicketKeys(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
