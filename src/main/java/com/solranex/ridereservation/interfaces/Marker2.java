package com.solranex.ridereservation.interfaces;

/** Marker interface; declares no members. */
public interface Marker2 {
}
