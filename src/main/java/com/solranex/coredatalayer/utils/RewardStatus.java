/*
 * Declares five reward states; ordinal() follows the listed order, SCHEDULED first and REDEEMED
 * last.
 */
package com.solranex.coredatalayer.utils;

public enum RewardStatus {
    SCHEDULED,
    CLAIMED,
    ALERTED,
    PAUSED,
    REDEEMED
}
