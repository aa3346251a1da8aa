/*
 * Static helper that injects an EntitlementManager into a fragment's rrRepository field by direct
 * assignment.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.ui;

import com.solranex.ridereservation.EntitlementManager;

public final class ReservationBinder {
	public static void setReservation(RRQueuesFragment fragment, EntitlementManager repository) {
		fragment.rrRepository = repository;
	}
}
