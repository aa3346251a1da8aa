/*
 * Immutable record pairing a queue's id and status with its reservation point of interest and its
 * lottery membership.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.data

import com.solranex.coredatalayer.model.pointofinterest.reservation.ReservationPoiItem
import com.solranex.ridereservation.network.queues.enums.QueueStatus

data class ReservationQueueResult (
    val queueId: String,
    val queueStatus: QueueStatus,
    val reservationPoiItem: ReservationPoiItem,
    val isInLottery: Boolean
)
