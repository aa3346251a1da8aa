package com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel;

/**
 * Container class for possible errors presented during user actions on virtual line.
 */
public enum VirtualLineError {
    /**
     * Entries are referred to by constant. Reordering or renaming them changes ordinal() and
     * name().
     */
    AT_CAPACITY,
    QUEUE_ERROR,
    ATTRACTION_NOT_AVAILABLE,
    MAX_RESERVATION,
    CONCURRENT_RESERVATION,
    RESERVE_NETWORK_ERROR,
    NOT_IN_PARK,
    LOCATION_PERMISSION_ERROR,
    TICKET_ERROR,
    TICKET_REDEEMED,
    TICKET_RERACKED,
    TICKET_RERACKED_SELECT_NEW_TIME,
    FAIL_GPS_DISABLED
}
