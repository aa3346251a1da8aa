/*
 * Pairs a confirmation number with a queue id that may be null.
 */
package com.solranex.ridereservation.database.entities.reservation

data class QrRequest(
    val confirmationNumber: String,
    val queueId: String?
)
