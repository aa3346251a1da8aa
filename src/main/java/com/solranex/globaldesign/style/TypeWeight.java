/*
 * Lists six type weights as enum constants, numbered 1 to 6.
 */
package com.solranex.globaldesign.style;

public enum TypeWeight {
    TYPE_WEIGHT_1,
    TYPE_WEIGHT_2,
    TYPE_WEIGHT_3,
    TYPE_WEIGHT_4,
    TYPE_WEIGHT_5,
    TYPE_WEIGHT_6
}
