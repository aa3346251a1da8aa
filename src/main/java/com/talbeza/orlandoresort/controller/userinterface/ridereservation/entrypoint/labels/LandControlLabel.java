/*
 * Maps each land-control label constant to one fixed dotted key string, set once by the
 * constructor and read back by getKey. Apart from the first constant, the keys fall into title
 * bar, land tab and about tab groups under a shared land_control prefix.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.labels;

public enum LandControlLabel {
	NO_ATTRACTIONS_AVAILABLE("com.solranex.ride_reservation.registration.land_tab.no_attractions_available"),

	TITLE_BAR("com.solranex.ride_reservation.land_control.title_bar"),
	LAND_TAB("com.solranex.ride_reservation.land_control.land_tab"),
	/**
	 * This key and the next share a stem; the description key only appends .description.
	 */
	LAND_TAB_NO_ATTRACTION_AVAILABLE("com.solranex.ride_reservation.land_control.land_tab.no_attractions_available"),
	LAND_TAB_NO_ATTRACTION_AVAILABLE_DESCRIPTION("com.solranex.ride_reservation.land_control.land_tab.no_attractions_available.description"),
	ABOUT_TAB("com.solranex.ride_reservation.land_control.about_tab"),
	ABOUT_TAB_LAND_CONTROL("com.solranex.ride_reservation.land_control.about_tab.land_control"),
	ABOUT_TAB_DESCRIPTION("com.solranex.ride_reservation.land_control.about_tab.description"),
	ONLY_ONE_RIDE_GROUP("com.solranex.ride_reservation.land_control.land_tab.only_one_ride_group");

	/**
	 * Assigned once per constant during enum initialisation and never reassigned.
	 */
	private final String key;

	LandControlLabel(String key) {
		this.key = key;
	}

	public final String getKey() {
		return key;
	}
}
