/*
 * Converts between Date and epoch milliseconds as a Long, passing null through both ways so a
 * nullable column stays null instead of zero.
 */
package com.solranex.coredatalayer.persistence.typeconverters;

import java.util.Date;

public final class DateLongConverter {
    public static final DateLongConverter instance = new DateLongConverter();
    private DateLongConverter() {
    }

    public static final Long dateToLong(Date date) {
        return date != null ? date.getTime() : null;
    }

    public static final Date longToDate(Long millis) {
        return millis != null ? new Date(millis) : null;
    }
}
