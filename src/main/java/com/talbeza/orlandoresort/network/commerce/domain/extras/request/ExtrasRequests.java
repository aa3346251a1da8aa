package com.talbeza.orlandoresort.network.commerce.domain.extras.request;

import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class ExtrasRequests {

    private ExtrasRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class ExtrasRequest extends BaseRequest {
        // the guest, venue, category and most extras asked for (ExtrasRequest.Builder sets them)
        String guestId;
        String venueId;
        String categoryId;
        Integer limit;
    }
}
