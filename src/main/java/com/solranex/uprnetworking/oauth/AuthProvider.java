/*
 * Lists the two authentication providers, USJ and UPR.
 */
package com.solranex.uprnetworking.oauth;

public enum AuthProvider {
    USJ,
    UPR;
}
