package com.cynetor.vnfmdata.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cynetor.vncoredata.data.Environments;
import com.cynetor.vncoredata.data.User;
import com.cynetor.vncoredata.data.http.OAuth;
import com.cynetor.vncoredata.data.http.OAuthJsonRequest;
import com.cynetor.vncoredata.data.http.Requests;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Food ordering helpers: recommended items for a cart, pickup time slots and combo pricing.
 */
public class Utils {

    public static class Modifiers {

        /**
         * Whether the item at this position of a combo group still gets the primary price. The
         * first thresholdCount items do; with no threshold (0 or less) all do.
         */
        public static boolean primaryPrice(int thresholdCount, int position) {
            return thresholdCount <= 0 || position < thresholdCount;
        }
    }

    public static class Recommendations {

        public static class RecommendationsListener {
            public void onResult(SuggestionResponse response) {}
        }

        /**
         * Items the server suggests adding to a cart, as it sent them.
         */
        public static class Suggestion implements Serializable {
            private final String data;

            public Suggestion(JSONObject json) {
                this.data = json.toString();
            }

            public JSONObject getData() {
                try {
                    return new JSONObject(data);
                } catch (JSONException e) {
                    return null;
                }
            }
        }

        public static class SuggestionResponse {
            private final int responseCode;
            private final String responseString;
            private final Suggestion suggestion;
            private final Exception errorException;

            public SuggestionResponse(int responseCode, String responseString, Suggestion suggestion, Exception errorException) {
                this.responseCode = responseCode;
                this.responseString = responseString;
                this.suggestion = suggestion;
                this.errorException = errorException;
            }

            public Exception getErrorException() {
                return errorException;
            }

            public int getResponseCode() {
                return responseCode;
            }

            public String getResponseString() {
                return responseString;
            }

            public Suggestion getSuggestion() {
                return suggestion;
            }
        }

        /**
         * Failures reach the listener as a response without suggestion; code 1000 when no HTTP
         * response came back.
         */
        private static class SuggestionRequest extends OAuthJsonRequest<SuggestionResponse> {
            SuggestionRequest(String url, String body, OAuth oauth, Response.Listener<SuggestionResponse> listener) {
                super(Method.POST, url, body, oauth, listener, null);
            }

            @Override
            protected Response<SuggestionResponse> parseNetworkResponse(NetworkResponse response) {
                try {
                    String responseString = parseResponseString(response);
                    Suggestion suggestion = new Suggestion(new JSONObject(responseString));
                    return Response.success(new SuggestionResponse(response.statusCode, responseString, suggestion, null),
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException | JSONException e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            public void deliverError(VolleyError error) {
                int responseCode = 1000;
                String responseString = error.getMessage();
                if (error.networkResponse != null) {
                    responseCode = error.networkResponse.statusCode;
                    try {
                        responseString = parseResponseString(error.networkResponse);
                    } catch (UnsupportedEncodingException e) {
                        responseString = e.getMessage();
                    }
                }
                deliverResponse(new SuggestionResponse(responseCode, responseString, null, error));
            }
        }

        /**
         * Posts the cart (see Cart2.toRecommendationsJson) to the stadium host's
         * menu_items/recommendations.json.
         */
        public static void loadRecommendations(JSONObject cartData, final RecommendationsListener listener) {
            String url = String.format("%smenu_items/recommendations.json",
                    Environments.getInstance().getEnvironment().getStadiumHost());
            Requests.getInstance().getQueue().add(new SuggestionRequest(url,
                    cartData != null ? cartData.toString() : null,
                    User.getInstance().getUserAuthProvider(),
                    new Response.Listener<SuggestionResponse>() {
                        @Override
                        public void onResponse(SuggestionResponse response) {
                            listener.onResult(response);
                        }
                    }));
        }
    }

    public static class TimeSlots {

        /**
         * A pickup time slot, sent with an order as its "fulfillment_slot".
         */
        public static class TimeSlot implements Serializable {
            private final String slot;

            public TimeSlot(String slot) {
                this.slot = slot;
            }

            public String getSlot() {
                return slot;
            }
        }
    }
}
