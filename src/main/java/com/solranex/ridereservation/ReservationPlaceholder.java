/*
 * Declares an empty final class with no fields or methods.
 */
package com.solranex.ridereservation;

public final class ReservationPlaceholder {
}
