package com.talbeza.orlandoresort.network.commerce.domain.wallet.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class AlertPreferencesRequests {

    private AlertPreferencesRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class AlertPreferencesRequest extends BaseRequest {
        @SerializedName("enabled")
        Boolean enabled;

        @SerializedName("reload")
        Boolean reload;

        AlertPreferencesRequest(Boolean enabled, Boolean reload) {
            this.enabled = enabled;
            this.reload = reload;
        }
    }
}
