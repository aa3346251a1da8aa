/*
 * Pairs one queue result with its reservation point of interest and, when present, its show-time
 * details.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation

import com.solranex.coredatalayer.model.pointofinterest.reservation.ReservationPoiItem
import com.solranex.ridereservation.database.entities.queues.QueueResult

data class UIQueueItem(
    val queueResult: QueueResult,
    val reservationPoiItem: ReservationPoiItem,
    val showTimeHelper: ShowTimeHelper?
)
