/*
 * Pairs the two locker type constants with keys under com.solranex.poi.locker.locker_type; getKey
 * returns the stored key unchanged.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

public enum LockerTypeLabel {
    TYPE_RIDE("com.solranex.poi.locker.locker_type.ride"),
    TYPE_RENTAL("com.solranex.poi.locker.locker_type.rental");

    private final String key;

    LockerTypeLabel(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
