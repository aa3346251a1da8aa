/*
 * Captures the API base URL from the network delegate once, when the class is first initialized.
 */
package com.solranex.uprnetworking.parkservices;

import com.solranex.uprnetworking.NetworkManager;

public class ParkServiceConfig
{
    public static final String apiBaseUrl = NetworkManager.getInstance().getNetworkDelegate().getApiBaseUrl();
}
