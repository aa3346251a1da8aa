package com.talbeza.orlandoresort.network.parkservices.domain.offers.request;

import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.parkservices.domain.offers.response.OffersAcceptedResponse;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Tells the personalization service that the guest took up an offer (the offers-accepted call):
 * the offer's code and treatment, and where it was taken up.
 */
public class OfferRequest extends CommerceRequest<OffersAcceptedResponse> {

    public OfferRequest(String senderTag, int priority, int concurrencyType, BaseRequest body) {
        super(OffersAcceptedResponse.class, senderTag, priority, concurrencyType, body);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        Call<OffersAcceptedResponse> call = commerceApi.acceptOffers((OffersAcceptedRequests.OffersAcceptedRequest) getBody());
        switch (getRetryLimit()) {
            case 1: // asynchronous
                call.enqueue(this);
                break;
            case 0: // synchronous
                try {
                    Response<OffersAcceptedResponse> response = call.execute();
                    onResponse(call, response);
                } catch (IOException e) {
                    onFailure(call, e);
                }
                break;
            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    public static class Builder extends RequestBuilder<Builder> {

        private final OffersAcceptedRequests.OffersAcceptedRequest body = new OffersAcceptedRequests.OffersAcceptedRequest();

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder setSource(int source) {
            body.source = source;
            return self();
        }

        public Builder setOffer(String offerCode, String treatmentCode) {
            body.offerCode = offerCode;
            body.treatmentCode = treatmentCode;
            return self();
        }

        public OfferRequest build() {
            return new OfferRequest(senderTag, retries, priority, body);
        }
    }
}
