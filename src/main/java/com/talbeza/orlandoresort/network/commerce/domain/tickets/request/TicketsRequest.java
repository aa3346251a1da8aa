package com.talbeza.orlandoresort.network.commerce.domain.tickets.request;

import com.talbeza.orlandoresort.network.commerce.CommerceApi;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.CombinedSeasonalTicketsResponse;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;

import java.io.IOException;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Network request for the seasons of each day between two dates (the entitlements calendar); the
 * answer maps each day (yyyy-MM-dd) to its combined seasonal ticket.
 */
public class TicketsRequest extends CommerceRequest<CombinedSeasonalTicketsResponse> {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public TicketsRequest(String senderTag, int priority, int concurrencyType, BaseRequest body) {
        super(CombinedSeasonalTicketsResponse.class, senderTag, priority, concurrencyType, body);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);
        Timber.d("makeNetworkRequest");
        CommerceApi commerceApi = retrofit.create(CommerceApi.class);
        DateRange range = (DateRange) getBody();
        Call<CombinedSeasonalTicketsResponse> call = commerceApi.getEntitlementsCalendar(
                DateUtils.formatDate(DATE_FORMAT, range.startDate),
                DateUtils.formatDate(DATE_FORMAT, range.endDate));
        switch (getRetryLimit()) {
            case 1: // asynchronous
                call.enqueue(this);
                break;
            case 0: // synchronous
                try {
                    Response<CombinedSeasonalTicketsResponse> response = call.execute();
                    onResponse(call, response);
                } catch (IOException e) {
                    onFailure(call, e);
                }
                break;
            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }

    private static class DateRange extends BaseRequest {
        private Date startDate;
        private Date endDate;
    }

    public static class TicketsRequestBuilder extends RequestBuilder<TicketsRequestBuilder> {
        private final DateRange range = new DateRange();

        public TicketsRequestBuilder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected TicketsRequestBuilder self() {
            return this;
        }

        public TicketsRequestBuilder setStartDate(Date startDate) {
            range.startDate = startDate;
            return this;
        }

        public TicketsRequestBuilder setEndDate(Date endDate) {
            range.endDate = endDate;
            return this;
        }

        public TicketsRequest build() {
            return new TicketsRequest(senderTag, retries, priority, range);
        }
    }
}
