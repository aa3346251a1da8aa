package com.talbeza.orlandoresort.network.commerce.domain.tickets.request;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.request.TicketOrderRequests.TicketOrderRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.CardsResponse;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Network request for the ticket store's cards and filter controls of a service identifier (the
 * personalization get-tickets call), with the guest's filter choices as its body.
 */
public class GetCardsRequestBuilder extends CommerceRequest<CardsResponse> {

    /** Service identifier of the tickets store. */
    public static final String SERVICE_TICKETS = "Tickets";
    /** Service identifier of the lightning lane store. */
    public static final String SERVICE_LIGHTNING_LANE = "LightningLane";

    public GetCardsRequestBuilder(String senderTag, int priority, int concurrencyType, BaseRequest body) {
        super(CardsResponse.class, senderTag, priority, concurrencyType, body);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        Timber.d("makeNetworkRequest");
        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        Call<CardsResponse> call = commerceApi.getTickets(AccountState.getWcToken(),
                AccountState.getWcTrustedToken(), (TicketOrderRequest) getBody());
        switch (getRetryLimit()) {
            case 1: // asynchronous
                call.enqueue(this);
                break;
            case 0: // synchronous
                try {
                    Response<CardsResponse> response = call.execute();
                    onResponse(call, response);
                } catch (IOException e) {
                    onFailure(call, e);
                }
                break;
            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    /**
     * Builds the request from the filter's choices.
     */
    public static class GetControlsRequestBuilder extends RequestBuilder<GetControlsRequestBuilder> {
        private final TicketOrderRequest body = new TicketOrderRequest();

        public GetControlsRequestBuilder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected GetControlsRequestBuilder self() {
            return this;
        }

        public GetControlsRequestBuilder floridaResident(boolean floridaResident) {
            body.floridaResident = floridaResident;
            return this;
        }

        public GetControlsRequestBuilder adults(Integer adults) {
            body.adults = adults;
            return this;
        }

        public GetControlsRequestBuilder seniors(Integer seniors) {
            body.seniors = seniors;
            return this;
        }

        public GetControlsRequestBuilder numberOfDays(Integer numberOfDays) {
            body.numberOfDays = numberOfDays;
            return this;
        }

        public GetControlsRequestBuilder singleDayMode(boolean singleDayMode) {
            body.singleDayMode = singleDayMode;
            return this;
        }

        public GetControlsRequestBuilder seasons(List<String> seasons) {
            body.seasons = seasons;
            return this;
        }

        public GetControlsRequestBuilder serviceIdentifier(String serviceIdentifier) {
            body.serviceIdentifier = serviceIdentifier;
            return this;
        }

        public GetControlsRequestBuilder defaultServiceIdentifier(String defaultServiceIdentifier) {
            body.defaultServiceIdentifier = defaultServiceIdentifier;
            return this;
        }

        public GetControlsRequestBuilder selectedDate(Date selectedDate) {
            body.selectedDate = DateUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss", selectedDate);
            return this;
        }

        public GetCardsRequestBuilder build() {
            return new GetCardsRequestBuilder(senderTag, retries, priority, body);
        }
    }
}
