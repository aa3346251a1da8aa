/*
 * Holds the single string key for the VIP wallet type, returned by getKey.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.label;

public enum VipTypeLabel {
    VIP("com.solranex.wallet.type_vip");

    private final String key;

    VipTypeLabel(String key){
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
