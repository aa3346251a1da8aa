package com.talbeza.orlandoresort.network.commerce.domain.wallet.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;

import java.math.BigInteger;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class SpendingLimitRequests {

    private SpendingLimitRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class SpendingLimitRequest extends BaseRequest {
        @SerializedName("sequenceId")
        String sequenceId;

        @SerializedName("spendingLimit")
        BigInteger spendingLimit;

        @SerializedName("unlimited")
        Boolean unlimited;

        SpendingLimitRequest(String sequenceId, BigInteger spendingLimit, Boolean unlimited) {
            this.sequenceId = sequenceId;
            this.spendingLimit = spendingLimit;
            this.unlimited = unlimited;
        }
    }
}
