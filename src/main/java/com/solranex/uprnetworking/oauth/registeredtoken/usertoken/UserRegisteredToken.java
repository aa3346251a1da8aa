/*
 * Reads the "gid" claim from the access token. It splits the token on dots, decodes the middle
 * part from URL-safe Base64 and parses the result as JSON.
 */
package com.solranex.uprnetworking.oauth.registeredtoken.usertoken;

import android.util.Base64;

import com.solranex.uprnetworking.oauth.registeredtoken.RegisteredToken;

import org.json.JSONObject;

public class UserRegisteredToken extends RegisteredToken
{

    public String getGid()
    {
        String gid = null;

        try
        {
            String[] accessTokenComponents = getmAccessToken().split("\\.");
            final int ACCESS_TOKEN_BODY_INDEX = 1;
            String body = accessTokenComponents[ACCESS_TOKEN_BODY_INDEX];
            // Mapping '-' to '+' and '_' to '/' turns URL-safe Base64 into the standard alphabet
            // that Base64.DEFAULT decodes.
            String decodedBody = new String(Base64.decode(body.replace('-', '+').replace('_', '/'), Base64.DEFAULT));

            final String GID_KEY = "gid";

            JSONObject jsonBody = new JSONObject(decodedBody);
            gid = jsonBody.getString(GID_KEY);
        }
        catch (Exception e)
        {
            // Any failure, such as fewer than two parts, bad Base64 or a missing key, leaves gid
            // null.
            e.printStackTrace();
        }

        return gid;
    }
}
