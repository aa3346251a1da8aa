/*
 * Provides one eagerly created instance; the private constructor blocks creating others.
 */
package com.solranex.ridereservation.network;

public final class NetworkInstance {

    public static final NetworkInstance INSTANCE = new NetworkInstance();

    private NetworkInstance(){}
}
