package com.solranex.ridereservation.network.reservation.datamodels

import java.util.Date
import java.util.TreeMap

/**
 * A queue's bookable slots grouped under the start of their hour, hours in ascending order.
 */
data class AvailabilityByHour(val groups: TreeMap<Date, AvailabilitySlotsHolder>)
