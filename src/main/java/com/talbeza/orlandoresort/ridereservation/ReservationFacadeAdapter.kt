/*
 * Wraps a CoreDataLayer so it can be passed wherever Marker2 is expected.
 */
package com.talbeza.orlandoresort.ridereservation

import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.ridereservation.interfaces.Marker2

class ReservationFacadeAdapter(private val facade: CoreDataLayer) : Marker2
