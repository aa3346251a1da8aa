/*
 * Fetches a chat conversation for one content id from the gamification API. The Builder does not
 * take the content id; callers build the request and then call setContentId on it. This must
 * happen before onResponse(Retrofit) runs, because the id is read only when the call is created
 * there, and otherwise null is sent.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.talbeza.orlandoresort.network.gamification.api.GamificationApi;
import com.talbeza.orlandoresort.network.gamification.domain.messages.ChatMessagesResponse;
import com.solranex.uprnetworking.commerce.CommerceConfig;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.RequestInfo;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.request.RequestBuilder;
import java.io.IOException;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import timber.log.Timber;

public class MessagesRequest extends CommerceRequest<ChatMessagesResponse> {

    private String contentId;

    public MessagesRequest(String senderTag, int retries, int concurrencyType, BaseRequest rawRequest) {
        super(ChatMessagesResponse.class, senderTag, retries, concurrencyType, rawRequest);
    }

    @Override
    public RequestInfo getListener() {
        return new CommerceConfig(true);
    }

    @Override
    public void onResponse(Retrofit retrofit) {
        super.onResponse(retrofit);

        Timber.d("makeNetworkRequest");
        Call<ChatMessagesResponse> call = retrofit.create(GamificationApi.class).getChatConversation(this.contentId);

        // With 0 the call executes on the calling thread, and the result or an IOException goes to
        // this object's own callback methods. With 1 it is enqueued with this object as the
        // callback. Anything else throws IllegalArgumentException.
        switch (getRetryLimit()) {
            case 0: // blocking
                try {
                    Response<ChatMessagesResponse> response = call.execute();
                    onResponse(call, response);
                } catch (IOException e) {
                    onFailure(call, e);
                }
                break;
            case 1: // asynchronous
                call.enqueue(this);
                break;
            default:
                throw new IllegalArgumentException("Invalid concurrencyType set on NetworkRequest");
        }
    }
    public static class Builder extends RequestBuilder<Builder> {

        public Builder(ResponseHandler responseHandler) {
            super(responseHandler);
        }

        @Override
        protected Builder self() {
            return this;
        }

        public MessagesRequest build() {
            // Passes priority as concurrencyType and a null raw request; the new request has no
            // content id yet.
            return new MessagesRequest(this.senderTag, this.retries, this.priority, null);
        }
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

}
