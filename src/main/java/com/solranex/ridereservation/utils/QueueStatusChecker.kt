package com.solranex.ridereservation.utils

import com.solranex.ridereservation.database.entities.queues.QueueStatusProvider
import com.solranex.ridereservation.network.queues.enums.QueueStatus

/**
 * This function checks if a [QueueStatusProvider] is an available queue or not
 */
object QueueStatusChecker {
    /**
     * A lottery that is running counts as available. Every other status is unavailable, including
     * LOTTERY_COMPLETE.
     */
    fun isQueueAvailable(queueStatusProvider: QueueStatusProvider): Boolean {
        return when (queueStatusProvider.status) {
            QueueStatus.AVAILABLE,
            QueueStatus.AVAILABLE_MOBILE_ONLY,
            QueueStatus.LOTTERY_ON -> true
            else -> false
        }
    }
}
