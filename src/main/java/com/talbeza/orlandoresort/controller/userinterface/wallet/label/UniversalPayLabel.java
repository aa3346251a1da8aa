/*
 * Pairs each text on the pay screen and its change-or-add-card flow with a fixed string key, which
 * the constructor stores and getKey returns unchanged.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.label;

public enum UniversalPayLabel {

    TILE_UNIVERSAL_PAY("com.solranex.wallet.home.tile.universal_pay"),
    UNIVERSAL_PAY_TITLE("com.solranex.wallet.universal_pay.title"),
    CHANGE_ADD_CARD("com.solranex.wallet.universal_pay.change_add_card"),
    HEADER("com.solranex.wallet.universal_pay.header"),
    TIMER_DESCRIPTION("com.solranex.wallet.universal_pay.timer.description"),
    TIMER("com.solranex.wallet.universal_pay.timer"),
    QR_CODE_VOICE_OVER("com.solranex.wallet.universal_pay.qr_code.voice_over"),
    CHANGE_ADD_CARD_TITLE("com.solranex.wallet.universal_pay.change_add_card.title"),
    CHANGE_ADD_CARD_HEADER("com.solranex.wallet.universal_pay.change_add_card.header"),
    CHANGE_ADD_CARD_SELECT_CARD("com.solranex.wallet.universal_pay.change_add_card.select_card"),
    CHANGE_ADD_CARD_ADD_CARD("com.solranex.wallet.universal_pay.change_add_card.add_card"),
    /**
     * ERROR is the last constant, so it ends with the semicolon that separates the constants from
     * the field and constructor below; adding a constant after it means moving that semicolon.
     */
    ERROR("com.solranex.wallet.universal_pay.error");

    private final String key;

    UniversalPayLabel(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
