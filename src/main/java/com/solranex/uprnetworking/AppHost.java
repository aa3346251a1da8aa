/*
 * Host hooks the networking code calls for instance id, context, registration status, credential
 * storage and session reset.
 */
package com.solranex.uprnetworking;

import android.content.Context;

public interface AppHost {

    String getInstanceId();

    void storeCredential(String credentialKey, String accessToken);

    boolean isRegistered();

    Context getContext();

    void resetSession();

    String getTokenKey();

}
