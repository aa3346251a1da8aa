/*
 * Maps each yoyakunori label constant to one fixed dotted key string, set by the constructor and
 * returned by getKey. The keys are grouped under yoya_tab and about_tab stems below a shared
 * yoyakunori prefix.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.labels;

public enum YoyakunoriLabel {
	TITLE_BAR("com.solranex.ride_reservation.yoyakunori.title_bar"),
	YOYA_TAB("com.solranex.ride_reservation.yoyakunori.yoya_tab"),
	YOYA_TAB_NO_ATTRACTION_AVAILABLE("com.solranex.ride_reservation.yoyakunori.yoya_tab.no_attractions_available"),
	YOYA_TAB_NO_ATTRACTION_AVAILABLE_DESCRIPTION("com.solranex.ride_reservation.yoyakunori.yoya_tab.no_attractions_available.description"),
	ABOUT_TAB("com.solranex.ride_reservation.yoyakunori.about_tab"),
	ABOUT_TAB_YOYAKUNORI("com.solranex.ride_reservation.yoyakunori.about_tab.yoyakunori"),
	ABOUT_TAB_DESCRIPTION("com.solranex.ride_reservation.yoyakunori.about_tab.description"),
	ONLY_ONE_RIDE_GROUP("com.solranex.ride_reservation.yoyakunori.yoya_tab.only_one_ride_group");

	private final String key;

	YoyakunoriLabel(String key) {
		this.key = key;
	}

	public final String getKey() {
		return key;
	}
}
