/*
 * Holds a delivery push payload that Gson fills from the delivery_option, deeplink and message
 * keys, on top of the fields inherited from PushResponse. Besides plain getters, it builds a URL
 * by keeping a string from its first "http" onward, taken either from the delivery option or from
 * a Uri passed in.
 */
package com.talbeza.orlandoresort.network.parkservices.domain.push.response;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

/**
 * Data wrapper/response for delivery push messages.
 *
 */
public class DeliveryPushResponse extends PushResponse {

    @SerializedName("delivery_option")
    private String deliveryOption;

    @SerializedName("deeplink")
    private String deeplink;

    @SerializedName("message")
    private String message;


    public String getDeeplink() {
        return deeplink;
    }

    public String getDeliveryOption() {
        return deliveryOption;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        // Adds up the hash codes of message, deliveryOption and deeplink, skipping any that are
        // null, so all three null gives 0. The order of the fields does not change the result, int
        // overflow simply wraps, and the fields from PushResponse are not part of the sum.
        int hashCode = 0;
        try {

            if (null != message)
                hashCode = hashCode + message.hashCode();
            if (null != deliveryOption)
                hashCode = hashCode + deliveryOption.hashCode();
            if (null != deeplink)
                hashCode = hashCode + deeplink.hashCode();
        } catch (Exception e) {
        }
        return hashCode;
    }


    public String getDeliveryUrl() {
        try {
            return deliveryOption.substring(deliveryOption.indexOf("http"));
        } catch (Exception ex) {

            return "";
        }
    }

    public static String extractUrl(Uri deeplink) {
        // Does the same cut as getDeliveryUrl on the Uri's text, but a null Uri or text without
        // "http" leaves the result null rather than empty.
        String url = null;
        try {
            String deeplinkString=  deeplink.toString();
             url =deeplinkString.substring(deeplinkString.indexOf("http"));

        } catch (Exception ex) {


        }
        return url;
    }

}
