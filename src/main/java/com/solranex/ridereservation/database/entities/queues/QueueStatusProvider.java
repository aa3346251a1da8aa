/*
 * Contract for objects that can report their current status as a QueueStatus value.
 */
package com.solranex.ridereservation.database.entities.queues;

import com.solranex.ridereservation.network.queues.enums.QueueStatus;

public interface QueueStatusProvider {

    QueueStatus getStatus();
}
