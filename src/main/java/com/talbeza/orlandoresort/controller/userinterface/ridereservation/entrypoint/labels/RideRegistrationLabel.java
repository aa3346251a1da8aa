/*
 * Maps each ride-registration label constant to one fixed dotted key string, set by the
 * constructor and returned by getKey. The keys cover a title bar, an about tab and a ride tab,
 * including single-rider and one-group cases.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.labels;

public enum RideRegistrationLabel {
	/**
	 * Its key lies under the attraction prefix, unlike the registration prefix shared by the other
	 * constants.
	 */
	TITLE_BAR("com.solranex.ride_reservation.attraction.title_bar"),

	ABOUT_TAB("com.solranex.ride_reservation.registration.about_tab"),
	RIDE_TAB("com.solranex.ride_reservation.registration.ride_tab"),
	RIDE_TAB_NO_ATTRACTION_AVAILABLE("com.solranex.ride_reservation.registration.ride_tab.no_attractions_available"),
	RIDE_TAB_NO_ATTRACTION_AVAILABLE_DESCRIPTION("com.solranex.ride_reservation.registration.ride_tab.no_attractions_available.description"),
	ABOUT_TAB_RIDE_RESERVATION("com.solranex.ride_reservation.registration.about_tab.ride_reservation"),
	ABOUT_TAB_DESCRIPTION("com.solranex.ride_reservation.registration.about_tab.description"),
	ONLY_ONE_RIDE_GROUP("com.solranex.ride_reservation.registration.ride_tab.only_one_ride_group"),
	SINGLE_RIDER("com.solranex.ride_reservation.registration.ride_tab.single_rider");

	private final String key;

	RideRegistrationLabel(String key) {
		this.key = key;
	}

	public final String getKey() {
		return key;
	}
}
