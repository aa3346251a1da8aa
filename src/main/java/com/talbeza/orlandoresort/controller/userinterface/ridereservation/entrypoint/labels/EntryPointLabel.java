/*
 * Maps each entry-point label constant to one fixed dotted key string, stored by the constructor
 * and returned unchanged by getKey.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.labels;

public enum EntryPointLabel {
	RESERVE_RIDE("com.solranex.ride_reservation.reserve_a_ride"),
	RESERVE_YOYAKUNORI("com.solranex.ride_reservation.reserve_yoyakunori"),
	RESERVE_LAND("com.solranex.ride_reservation.reserve_a_land"),
	VIEW_ACQUIRED_TICKETS("com.solranex.ride_reservation.view_acquired_tickets"),
	SETTINGS("com.solranex.ride_reservation.settings"),
	NEED_LOCATION("com.solranex.ride_reservation.android.need_location_permission");

	private final String key;

	EntryPointLabel(String key) {
		this.key = key;
	}

	/**
	 * Final and free of side effects, so the same constant always yields the same string.
	 */
	public final String getKey() {
		return key;
	}
}
