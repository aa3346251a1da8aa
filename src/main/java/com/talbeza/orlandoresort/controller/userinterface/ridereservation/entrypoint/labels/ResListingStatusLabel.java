/*
 * Maps each reservation-listing status constant to one fixed dotted key string under a shared
 * status prefix, returned by getKey. Six plain statuses sit alongside five constants prefixed
 * LOTTERY_.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.labels;

public enum ResListingStatusLabel {
	CLOSED("com.solranex.ride_reservation.res_listing.status.closed"),
	TEMP_CLOSED("com.solranex.ride_reservation.res_listing.status.temp_closed"),
	SOLD_OUT("com.solranex.ride_reservation.res_listing.status.sold_out"),
	KIOSK("com.solranex.ride_reservation.res_listing.status.kiosk"),
	MOBILE_ONLY("com.solranex.ride_reservation.res_listing.status.mobile_only"),
	NO_NUMBERED_TICKET("com.solranex.ride_reservation.res_listing.status.no_numbered_ticket"),
	/**
	 * Some constant names differ from their key suffixes; this one maps to
	 * lottery_available_no_kiosk, so trace strings by key rather than by name.
	 */
	LOTTERY_KIOSK("com.solranex.ride_reservation.res_listing.status.lottery_available_no_kiosk"),
	LOTTERY_COMPLETE("com.solranex.ride_reservation.res_listing.status.lottery_complete"),
	LOTTERY_NO_TIMED_ENTRY("com.solranex.ride_reservation.res_listing.status.lottery_no_time_entry_tickets"),
	LOTTERY_TEMP_CLOSED("com.solranex.ride_reservation.res_listing.status.lottery_temp_closed"),
	LOTTERY_CLOSED_ALL_DAY("com.solranex.ride_reservation.res_listing.status.lottery_all_day_closed");

	private final String key;

	ResListingStatusLabel(String key) {
		this.key = key;
	}

	public final String getKey() {
		return key;
	}
}
