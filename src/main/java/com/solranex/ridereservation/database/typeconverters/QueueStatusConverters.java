/*
 * Static converters between QueueStatus values and their stored string form, delegating in one
 * direction to the companion's fromString and in the other to its toWireName.
 */
package com.solranex.ridereservation.database.typeconverters;

import com.solranex.ridereservation.network.queues.enums.QueueStatus;

public final class QueueStatusConverters {
    public static final QueueStatusConverters INSTANCE = new QueueStatusConverters();

    private QueueStatusConverters() {
    }

    public static final QueueStatus stringToStatus(String value) {
        return QueueStatus.Companion.fromString(value);
    }

    public static final String statusToString(QueueStatus value) {
        return QueueStatus.Companion.toWireName(value);
    }
}
