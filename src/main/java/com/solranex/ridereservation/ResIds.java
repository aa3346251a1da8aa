package com.solranex.ridereservation;

/**
 * Drawables of this module under the names the code uses.
 */
public final class ResIds {
    public static final int ticketIcon = R.drawable.ic_rr_ticket;
    public static final int CREATE_RIDERS_SCAN = R.drawable.ic_rr_scan;
    public static final int CREATE_RIDERS_IMPORT = R.drawable.ic_rr_import;
    public static final int divider = R.drawable.rr_divider;

    private ResIds() {
    }
}
