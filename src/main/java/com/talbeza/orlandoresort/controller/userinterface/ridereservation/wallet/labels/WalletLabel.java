/*
 * Maps each wallet label constant to one fixed dotted key string returned by getKey. The three
 * plain reservation types each have a lottery counterpart whose key inserts .lottery after the
 * ride_reservation prefix.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.wallet.labels;

public enum WalletLabel {
	TITLE_BAR("com.solranex.ride_reservation.wallet.title_bar"),
	TYPE_RIDE_RES("com.solranex.ride_reservation.wallet.ride_res_type"),
	TYPE_LAND("com.solranex.ride_reservation.wallet.land_res_type"),
	TYPE_YOYA("com.solranex.ride_reservation.wallet.yoya_res_type"),
	TYPE_LOTTERY_RIDE_RES("com.solranex.ride_reservation.lottery.wallet.ride_res_type"),
	TYPE_LOTTERY_LAND("com.solranex.ride_reservation.lottery.wallet.land_res_type"),
	TYPE_LOTTERY_YOYA("com.solranex.ride_reservation.lottery.wallet.yoya_res_type");

	private final String key;

	WalletLabel(String key) {
		this.key = key;
	}

	public final String getKey() {
		return key;
	}
}
