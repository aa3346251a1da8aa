/*
 * Holds a generic push payload for Gson: message, adb_deeplink and adb_m_id map to those JSON
 * keys, while title has no @SerializedName, so Gson's field naming policy picks its key.
 */
package com.talbeza.orlandoresort.network.parkservices.domain.push.response;

import com.google.gson.annotations.SerializedName;

public class GenericPushResponse extends PushResponse {


    @SerializedName("message")
    private String message;

    private String title;

    @SerializedName("adb_deeplink")
    private  String adb_deeplink;

    @SerializedName("adb_m_id")
    private  String adb_m_id;

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getAdbDeeplink() {
        return adb_deeplink;
    }

    public String getAdbMId() {
        return adb_m_id;
    }
}
