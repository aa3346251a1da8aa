/*
 * Builds and sends HTTP requests for stands, menus, orders, order totals, nutrition data, location
 * service types and profile updates to the stadium host, using a shared Volley queue, and turns
 * each reply into a call on a small callback object. A lazily created singleton keeps one field
 * per in-flight request. Several entry points skip the call while their field is non-null, and the
 * matching did… handler clears that field before calling back. OrderRequest, TotalRequest and
 * NutritionRequest turn failures into ordinary delivered responses that carry a status code, body
 * text and the VolleyError, so listeners handle success and failure in one place. StandDataLoader
 * chains a stands lookup and a menus lookup, re-entering ensureContent after each reply until
 * updateStatus reports a result, an error text or a loading text.
 */
package com.cynetor.vnfmdata.data;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cynetor.vncoredata.data.Environments;
import com.cynetor.vncoredata.data.User;
import com.cynetor.vncoredata.data.http.Http;
import com.cynetor.vncoredata.data.http.OAuth;
import com.cynetor.vncoredata.data.http.OAuthJsonRequest;
import com.cynetor.vncoredata.data.http.Requests;
import com.cynetor.vncoredata.utils.Utils;
import com.cynetor.vncoredata.utils.CyneTorLog;
import com.cynetor.vnfmdata.FMData;
import com.cynetor.vnfmdata.data.cart.Total;
import com.cynetor.vnlocationservice.stadium.Seat;
import com.cynetor.vnlocationservice.stadium.Stadium;
import com.cynetor.vnlocationservice.venues.Venue;
import com.cynetor.vnlocationservice.venues.Venues;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance is shared through getInstance. The nested callback classes have empty method
 * bodies, so callers subclass them and override only the methods they need.
 */
@SuppressWarnings("unused")
public class RequestExecutor {

    /**
     * Result of a stand-menus request: the parsed stand, its menus and categories, and the one
     * menu whose stand menu uuid matches the requested one.
     */
    public static class DataWrapper {
        public Stand stand;
        public Menu menu;
        public Menu.List menus;
        public ProductCategory.List categories;

        /**
         * If standMenuUuid is null, or no menu matches it, menu stays null, and the loader then
         * falls back to its own menu-picking rules in StandDataLoader.onResponse.
         */
        protected DataWrapper(JSONObject object, String standMenuUuid) {
            stand = Stand.fromJSON(object);
            menu = null;
            menus = stand.getMenus();
            if (menus != null && standMenuUuid != null) {
                // Takes the first match. For example, with menus whose uuids are A, B and A,
                // asking for A returns the first A.
                for (Menu menu : menus) {
                    if (menu.getStandMenuUuid().equals(standMenuUuid)) {
                        this.menu = menu;
                        break;
                    }
                }
            }
            categories = stand.getCategories();
        }

        /**
         * Menus request used by StandDataLoader. It carries the wanted stand menu uuid so the
         * parsed DataWrapper can preselect a menu.
         */
        public static class Request extends OAuthJsonRequest<DataWrapper> {

            private String m_menuUuid;

            public Request(String url, String menuUuid, Response.Listener<DataWrapper> listener) {
                super(0, url, null, User.getInstance().getUserAuthProvider(), listener, null);

                m_menuUuid = menuUuid;
            }

            /**
             * An encoding or JSON failure becomes a ParseError, which sends control to
             * deliverError below rather than to the listener.
             */
            @Override
            protected Response<DataWrapper> parseNetworkResponse(NetworkResponse response) {
                try {
                    return Response.success(
                            new DataWrapper(parseResponseJsonObject(response), m_menuUuid),
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }

            /**
             * Errors, including the ParseErrors above, are delivered as a null DataWrapper, so the
             * listener is still called once. StandDataLoader.onResponse treats null as a failed
             * load and clears its menus.
             */
            @Override
            public void deliverError(VolleyError error) {
                deliverResponse(null);
            }
        }
    }

    public static class LocationServiceTypesCallback {
        public void onResult(java.util.List<RequestResultItem> products) {
        }
    }

    /**
     * Receives the loader's outcome: onResult with the filled wrapper, onStatusChanged with a
     * final error text, or onLoadingStatusChanged while a request is pending. One ensureContent
     * pass raises exactly one of these.
     */
    public static class StandDataCallback {
        public void onResult(StandDataWrapper data) {
        }

        public void onStatusChanged(String message) {
        }

        public void onLoadingStatusChanged(String message) {
        }
    }

    /**
     * Input and working state for StandDataLoader. The caller supplies what is already known, and
     * the loader fills in stand, menus, menu and categories as replies arrive.
     */
    public static class StandDataWrapper {
        public int productType;
        public int serviceType;
        public String standUuid;
        public String standMenuUuid;
        public Stand stand;
        public Menu menu;
        public Menu.List menus = new Menu.List();
        public Order updateOrder;
        public Cart cart;
        public ProductCategory.List categories = new ProductCategory.List();

        /**
         * The constructor assigns menus and categories straight from the arguments, replacing the
         * empty lists from the field initializers. ensureContent later calls standMenus.size(), so
         * the menus argument is expected to be a list.
         */
        public StandDataWrapper(String standUuid, String standMenuUuid, int productType, int serviceType, Stand stand, Menu menu, Menu.List menus, ProductCategory.List productCategoryList, Order updateOrder, Cart cart) {
            this.standUuid = standUuid;
            this.standMenuUuid = standMenuUuid;
            this.productType = productType;
            this.serviceType = serviceType;
            this.stand = stand;
            this.menu = menu;
            this.menus = menus;
            this.categories = productCategoryList;
            this.updateOrder = updateOrder;
            this.cart = cart;
        }
    }

    public static class StandCallback {
        public void onResult(Stand.List stands, Http.ObjectQueryResponse response) {
        }
    }

    public static class StandMenusCallback {
        public void onResult(Stand stand, Menu.List menus, Http.ObjectQueryResponse response) {
        }
    }

    /**
     * One product name and service name pair, taken from the location service types reply in
     * didLoadLocationTypes.
     */
    @SuppressWarnings("unused")
    public static class RequestResultItem {
        public String productType;
        public String serviceType;

        public RequestResultItem(String productType, String serviceType) {
            this.productType = productType;
            this.serviceType = serviceType;
        }
    }

    public static class LoadOrderCallback {
        public void onResult(Order order, Http.ObjectQueryResponse response) {
        }
    }

    public static class CancelOrderCallback {
        public void onResult(Order order, Http.ObjectQueryResponse response) {
        }
    }

    public static class UserOrderStateTransitionCallback {
        public void onResult(Order order, Http.ObjectQueryResponse response) {
        }
    }

    /**
     * Outcome of an order POST. On success, order is parsed and the exception is null. When the
     * request fails, order is null and the exception holds the VolleyError.
     */
    @SuppressWarnings("unused")
    public static class OrderResponse {
        protected int m_ResponseCode;
        protected String m_ResponseString;
        protected Order m_Order;
        protected Exception errorException;

        /**
         * The response code is either the HTTP status or 1000 when no HTTP response was received;
         * see OrderRequest.deliverError.
         */
        public OrderResponse(int responseCode, String responseString, Order order, Exception exception) {
            this.m_ResponseCode = responseCode;
            this.m_ResponseString = responseString;
            this.m_Order = order;
            this.errorException = exception;
        }

        public int getResponseCode() {
            return m_ResponseCode;
        }

        public String getResponseString() {
            return m_ResponseString;
        }

        public Order getOrder() {
            return m_Order;
        }

        public Exception getErrorException() {
            return errorException;
        }
    }

    public static class PlaceOrderCallback {
        public void onResult(OrderResponse response) {
        }
    }

    /**
     * Order POST whose errors reach the same listener as successes, so placeOrder and rushOrder
     * can always clear their in-flight field.
     */
    public static class OrderRequest extends OAuthJsonRequest<OrderResponse> {
        public OrderRequest(String url, String postData, OAuth authProvider, Response.Listener<OrderResponse> listener) {
            super(1, url, postData, authProvider, listener, null);
        }

        /**
         * The body is read as text first so it can be kept in the response next to the parsed
         * order. A 2xx reply whose body is not JSON fails here with a ParseError.
         */
        @Override
        protected Response<OrderResponse> parseNetworkResponse(NetworkResponse response) {
            try {
                int responseCode = response.statusCode;
                String responseString = parseResponseString(response);
                Order order = Order.fromJSON(new JSONObject(responseString));

                return Response.success(new OrderResponse(responseCode, responseString, order, null),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            } catch (JSONException je) {
                return Response.error(new ParseError(je));
            }
        }

        /**
         * Converts every failure into a delivered OrderResponse. A ParseError from
         * parseNetworkResponse has no networkResponse, so a reply that could not be parsed arrives
         * with code 1000 and the ParseError as its exception.
         */
        @Override
        public void deliverError(VolleyError error) {
            int responseCode;
            String responseString;

            if (error.networkResponse != null) {
                responseCode = error.networkResponse.statusCode;
                try {
                    responseString = parseResponseString(error.networkResponse);
                } catch (UnsupportedEncodingException e) {
                    responseString = e.getMessage();
                }
            } else {
                // 1000 is outside the HTTP status range and marks failures with no server reply,
                // such as a timeout, a lost connection or a parse failure.
                responseCode = 1000;
                responseString = error.getMessage();
            }

            OrderResponse orderResponse = new OrderResponse(responseCode, responseString, null, error);
            deliverResponse(orderResponse);
        }
    }

    public static class RushOrderCallback {
        public void onResult(Order order, boolean success) {
        }
    }

    public static class TotalOrderCallback {
        public void onResult(TotalResponse response) {
        }
    }

    /**
     * Same shape as OrderResponse, holding a parsed Total. total is null whenever errorException
     * is set.
     */
    public static class TotalResponse {
        protected int m_ResponseCode;
        protected String m_ResponseString;
        protected Total total;
        protected Exception errorException;

        public TotalResponse(int responseCode, String responseString, Total total, Exception exception) {
            this.m_ResponseCode = responseCode;
            this.m_ResponseString = responseString;
            this.total = total;
            this.errorException = exception;
        }

        public int getResponseCode() {
            return m_ResponseCode;
        }

        public String getResponseString() {
            return m_ResponseString;
        }

        public Total getTotal() {
            return total;
        }

        public Exception getErrorException() {
            return errorException;
        }
    }

    /**
     * Total request that takes its HTTP method from the caller and, like OrderRequest, reports
     * failures through the listener.
     */
    public static class TotalRequest extends OAuthJsonRequest<TotalResponse> {
        public TotalRequest(int method, String url, String postData, OAuth authProvider, Response.Listener<TotalResponse> listener) {
            super(method, url, postData, authProvider, listener, null);
        }

        /**
         * Uses Total.createFromJson on the whole body. Encoding and JSON failures become
         * ParseErrors and go to deliverError.
         */
        @Override
        protected Response<TotalResponse> parseNetworkResponse(NetworkResponse response) {
            try {
                int responseCode = response.statusCode;
                String responseString = parseResponseString(response);

                Total total = Total.createFromJson(new JSONObject(responseString));
                TotalResponse totalResponse = new TotalResponse(responseCode, responseString, total, null);
                return Response.success(totalResponse, HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            } catch (JSONException e) {
                return Response.error(new ParseError(e));
            }
        }

        /**
         * Mirrors OrderRequest.deliverError: the real status and body when a reply exists,
         * otherwise code 1000 and the error message, all delivered as a normal response.
         */
        @Override
        public void deliverError(VolleyError error) {
            int responseCode;
            String responseString;

            if (error.networkResponse != null) {
                responseCode = error.networkResponse.statusCode;
                try {
                    responseString = parseResponseString(error.networkResponse);
                } catch (UnsupportedEncodingException e) {
                    responseString = e.getMessage();
                }
            } else {
                responseCode = 1000;
                responseString = error.getMessage();
            }

            deliverResponse(new TotalResponse(responseCode, responseString, null, error));
        }
    }

    public static class NutritionCallback {
        public void onResult(NutritionResponse response) {

        }
    }

    /**
     * Holds nutrition data on success, or the error and status when the request failed. The data
     * is null whenever errorException is set.
     */
    public static class NutritionResponse {
        protected int m_ResponseCode;
        protected String m_ResponseString;
        protected NutritionData nutritionData;
        protected Exception errorException;

        public NutritionResponse(int responseCode, String responseString, NutritionData nutritionData, Exception exception) {
            this.m_ResponseCode = responseCode;
            this.m_ResponseString = responseString;
            this.nutritionData = nutritionData;
            this.errorException = exception;
        }

        public int getResponseCode() {
            return m_ResponseCode;
        }

        public String getResponseString() {
            return m_ResponseString;
        }

        public NutritionData getNutritionData() {
            return nutritionData;
        }

        public Exception getErrorException() {
            return errorException;
        }
    }

    /**
     * Nutrition request built the same way as TotalRequest; only the parsed type differs.
     */
    public static class NutritionRequest extends OAuthJsonRequest<NutritionResponse> {
        public NutritionRequest(int method, String url, String postData, OAuth authProvider, Response.Listener<NutritionResponse> listener) {
            super(method, url, postData, authProvider, listener, null);
        }

        @Override
        protected Response<NutritionResponse> parseNetworkResponse(NetworkResponse response) {
            try {
                int responseCode = response.statusCode;
                String responseString = parseResponseString(response);

                NutritionData nutritionData = new NutritionData(new JSONObject(responseString));
                NutritionResponse nutritionResponse = new NutritionResponse(responseCode, responseString, nutritionData, null);
                return Response.success(nutritionResponse, HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            } catch (JSONException e) {
                return Response.error(new ParseError(e));
            }
        }

        /**
         * Failures reach didLoadNutrition as a response, so nutritionRequest is cleared even when
         * the call fails.
         */
        @Override
        public void deliverError(VolleyError error) {
            int responseCode;
            String responseString;

            if (error.networkResponse != null) {
                responseCode = error.networkResponse.statusCode;
                try {
                    responseString = parseResponseString(error.networkResponse);
                } catch (UnsupportedEncodingException e) {
                    responseString = e.getMessage();
                }
            } else {
                responseCode = 1000;
                responseString = error.getMessage();
            }

            deliverResponse(new NutritionResponse(responseCode, responseString, null, error));
        }
    }

    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static RequestExecutor instance;

    /**
     * Starts with & so it can follow an existing query parameter such as service_type.
     */
    private static final String EXCLUDE_NUTRITIONAL_VALUES_URL_PARAMS = "&allergens=false&nutritional_values=false";

    protected Context context;
    /**
     * Each field below is non-null only while its request is in flight. The did… handlers set it
     * back to null, and several entry points use it to drop duplicate calls.
     */
    private Http.JsonRequest loadOrderRequest;
    private Http.JsonRequest userOrderStateTransitionRequest;
    private Http.JsonRequest cancelOrderRequest;
    private Http.JsonRequest standMenusRequest;
    private Http.JsonRequest standRequest;
    private OrderRequest orderRequest;
    private OrderRequest rushOrderRequest;
    private TotalRequest ordersTotalRequest;
    private NutritionRequest nutritionRequest;
    /**
     * Unlike most of the other fields, this one is cancelled and replaced rather than used to skip
     * a call.
     */
    private OAuthJsonRequest<?> orderLocationsRequest;
    private Http.JsonRequest userUpdateRequest;
    /**
     * Body of the in-flight total request. loadTotal compares against it to skip an identical
     * resend.
     */
    private String lastPostData = null;

    /**
     * The context passed on the first call is the one kept. Context arguments on later calls are
     * ignored.
     */
    public static RequestExecutor getInstance(Context context) {
        if (instance == null) {
            instance = new RequestExecutor(context);
        }
        return instance;
    }

    protected RequestExecutor(Context context) {
        this.context = context;
    }

    /**
     * Only one order POST runs at a time. A call made while one is pending is logged and dropped,
     * and its callback is never called.
     */
    public void placeOrder(JSONObject jsonObject, final PlaceOrderCallback placeOrderCallback) {
        if (orderRequest != null) {
            CyneTorLog.d(this, "Stadium: Order - omitted: active order request");
            return;
        }

        // A null JSON object sends nothing and never calls the callback.
        String postData = jsonObject != null ? jsonObject.toString() : null;
        if (postData != null) {
            CyneTorLog.d(this, String.format("Stadium: Order - POST\n%s", postData));

            String orderVersion = FMData.getInstance().fbmService.orderApiVersion;
            String stadiumHost = Environments.getInstance().getEnvironment().getStadiumHost();
            // The host is joined to paths with no separator, so the host and version values are
            // expected to supply any slashes, e.g. host + "v2" + "/orders.json".
            String url = String.format("%s%s/orders.json", stadiumHost, orderVersion);

            // The listener is called on both success and error because OrderRequest.deliverError
            // delivers a response; didPostOrder then clears orderRequest.
            orderRequest = new OrderRequest(url, postData, User.getInstance().getUserAuthProvider(), new Response.Listener<OrderResponse>() {
                @Override
                public void onResponse(OrderResponse response) {
                    didPostOrder(response, placeOrderCallback);
                }
            });
            Requests.getInstance().getQueue().add(orderRequest);
        }
    }

    /**
     * A total request with the same body as the pending one is skipped. A different body cancels
     * the pending request and sends the new one, so only the latest basket is priced. Volley does
     * not deliver replies for cancelled requests, so didLoadTotal runs only for the request that
     * was not cancelled.
     */
    public void loadTotal(String requestGetBody, final TotalOrderCallback callback) {
        if (ordersTotalRequest != null) {
            // When lastPostData is null while a request is pending, the equality test cannot hold,
            // so the old request is always cancelled in that case.
            if (lastPostData == null || !lastPostData.equals(requestGetBody)) {
                ordersTotalRequest.cancel();
            }
            else {
                return;
            }
        }

        // Recorded before sending so a repeat call with this body is recognised as a duplicate
        // while the request is pending.
        lastPostData = requestGetBody;

        String orderVersion = FMData.getInstance().fbmService.totalApiVersion;

        String stadiumHost = Environments.getInstance().getEnvironment().getStadiumHost();
        String url = String.format("%s%s/orders/total.json", stadiumHost, orderVersion);

        // Sent with the body in the POST slot, although the parameter is named requestGetBody.
        ordersTotalRequest = new TotalRequest(1, url, requestGetBody, User.getInstance().getUserAuthProvider(), new Response.Listener<TotalResponse>() {
            @Override
            public void onResponse(TotalResponse response) {
                didLoadTotal(response, callback);
            }
        });
        Requests.getInstance().getQueue().add(ordersTotalRequest);
    }

    /**
     * A second call while one is pending is dropped without calling its callback. Unlike
     * loadTotal, the body is not compared.
     */
    public void loadNutrition(String postData, final NutritionCallback callback) {
        if (nutritionRequest != null) {
            return;
        }

        String stadiumHost = Environments.getInstance().getEnvironment().getStadiumHost();
        String url = String.format("%smenu_items/nutrition.json", stadiumHost);

        nutritionRequest = new NutritionRequest(1, url, postData, User.getInstance().getUserAuthProvider(), new Response.Listener<NutritionResponse>() {
            @Override
            public void onResponse(NutritionResponse response) {
                didLoadNutrition(response, callback);
            }
        });
        Requests.getInstance().getQueue().add(nutritionRequest);
    }

    /**
     * Returns quietly, without calling the callback, when a load is pending, the uuid is empty, or
     * there is no environment host or auth provider.
     */
    public void loadOrder(String orderUuid, final LoadOrderCallback callback) {
        if (loadOrderRequest != null) {
            return;
        }

        if (Utils.Str.isEmpty(orderUuid)) {
            return;
        }

        Environments.Environment environment = Environments.getInstance().getEnvironment();
        String stadiumHost = environment != null ? environment.getStadiumHost() : null;

        OAuth provider = User.getInstance().getUserAuthProvider();
        if (stadiumHost == null || provider == null) {
            return;
        }

        // Always uses the v2 path; the configured order API version is not applied here.
        String loadOrderUrl = String.format("%sv2/orders/%s.json", stadiumHost, orderUuid);
        loadOrderRequest = new Http.JsonRequest(loadOrderUrl, 0, provider, new Response.Listener<Http.ObjectQueryResponse>() {
            @Override
            public void onResponse(Http.ObjectQueryResponse response) {
                didLoadOrder(response, callback);
            }
        });
        Requests.getInstance().getQueue().add(loadOrderRequest);
    }

    /**
     * Skipped while a cancel is pending, or when no host or auth provider exists. In those cases
     * the callback is not called.
     */
    public void cancelOrder(final Order order, final CancelOrderCallback callback) {
        if (cancelOrderRequest != null) {
            return;
        }

        Environments.Environment environment = Environments.getInstance().getEnvironment();
        String stadiumHost = environment != null ? environment.getStadiumHost() : null;

        OAuth provider = User.getInstance().getUserAuthProvider();
        if (stadiumHost == null || provider == null) {
            return;
        }

        // Like loadOrder, this uses a fixed v2 path, built as host + "v2/orders/" + uuid +
        // "/cancel.json".
        String cancelOrderUrl = stadiumHost + "v2/orders/" + order.getOrderUuid() + "/cancel.json";
        cancelOrderRequest = new Http.JsonRequest(cancelOrderUrl, 1, User.getInstance().getUserAuthProvider(), new Response.Listener<Http.ObjectQueryResponse>() {
            @Override
            public void onResponse(Http.ObjectQueryResponse response) {
                didLoad(response, callback);
            }
        });
        Requests.getInstance().getQueue().add(cancelOrderRequest);
    }

    /**
     * Has no in-flight guard, so each call sends a new request and replaces rushOrderRequest.
     * didRushOrder then clears it for whichever reply arrives.
     */
    public void rushOrder(String expediteText, Order order, final RushOrderCallback callback) {
        Environments.Environment environment = Environments.getInstance().getEnvironment();
        String stadiumHost = environment != null ? environment.getStadiumHost() : null;

        String rushOrderUrl = String.format("%sv2/orders/%s/rush.json", stadiumHost, order.getOrderUuid());

        String standUuid = order.getStand().getStandUuid();
        int vendorType = order.getVendorType();

        String friendName = null;
        String friendPhone = null;

        String seatData;

        // Vendor type 2 adds the seat. Type 3 adds the seat plus the friend's name and phone.
        // Other types add neither. A missing seat or a seat with no JSON omits the seat key.
        if (vendorType == 2) {
            Seat seat = order.getSeat();
            JSONObject seatObject = seat != null ? seat.toJSON() : null;

            seatData = seatObject != null ? "\"seat\": " + seatObject.toString() : null;
        } else if (vendorType == 3) {
            Seat seat = order.getSeat();
            JSONObject seatObject = seat != null ? seat.toJSON() : null;

            seatData = seatObject != null ? "\"seat\": " + seatObject.toString() : null;

            friendName = order.getFriendName();
            friendPhone = order.getFriendPhone();
        } else {
            seatData = null;
        }

        // getItemsData returns null when no item has a menu item uuid, giving an empty
        // order_menu_items array.
        String items = getItemsData(order);
        // The JSON is built by hand. Each optional fragment ends with a comma so that email can
        // always close the object. Free text passes through escapeJson. Example for vendor type 2:
        // {"reason":"late","stand_menu_uuid":"M","stand_uuid":"S","order_menu_items":[…],"seat":
        // {…},"email":"e"}.
        String bodyData = "{\"reason\":\"" + escapeJson(expediteText) + "\",\"stand_menu_uuid\":\""
                + order.getStandMenuUuid() + "\",\"stand_uuid\":\"" + standUuid + "\",\"order_menu_items\":["
                + (items != null ? items : "") + "],"
                + (seatData != null ? seatData + "," : "")
                + (friendName != null ? "\"friend_name\": \"" + escapeJson(friendName) + "\", " : "")
                + (friendPhone != null ? "\"friend_phone\": \"" + escapeJson(friendPhone) + "\", " : "")
                + "\"email\":\"" + escapeJson(order.getEmail()) + "\"}";

        rushOrderRequest = new OrderRequest(rushOrderUrl, bodyData, User.getInstance().getUserAuthProvider(), new Response.Listener<OrderResponse>() {
            @Override
            public void onResponse(OrderResponse response) {
                didRushOrder(response, callback);
            }
        });
        Requests.getInstance().getQueue().add(rushOrderRequest);
    }

    /**
     * Same early returns as loadOrder, but the URL uses the configured order API version instead
     * of a fixed v2.
     */
    public void userOrderStateTransition(String orderUuid, final UserOrderStateTransitionCallback callback) {
        if (userOrderStateTransitionRequest != null) {
            return;
        }

        if (Utils.Str.isEmpty(orderUuid)) {
            return;
        }

        Environments.Environment environment = Environments.getInstance().getEnvironment();
        String stadiumHost = environment != null ? environment.getStadiumHost() : null;

        String orderVersion = FMData.getInstance().fbmService.orderApiVersion;

        OAuth provider = User.getInstance().getUserAuthProvider();
        if (stadiumHost == null || provider == null) {
            return;
        }

        String url = String.format("%s%s/orders/%s/user_state_transition.json", stadiumHost, orderVersion, orderUuid);
        userOrderStateTransitionRequest = new Http.JsonRequest(url, 1, provider, new Response.Listener<Http.ObjectQueryResponse>() {
            @Override
            public void onResponse(Http.ObjectQueryResponse response) {
                didOrderStateTransition(response, callback);
            }
        });
        Requests.getInstance().getQueue().add(userOrderStateTransitionRequest);
    }

    /**
     * A new lookup cancels any pending one, so only the most recent venue and location pair
     * reports back.
     */
    public void checkLocationServiceTypes(String venueUuid, String locationUuid, final LocationServiceTypesCallback callback) {
        if (venueUuid == null || locationUuid == null) {
            return;
        }

        if (orderLocationsRequest != null) {
            orderLocationsRequest.cancel();
        }

        Environments.Environment environment = Environments.getInstance().getEnvironment();
        String stadiumHost = environment != null ? environment.getStadiumHost() : null;

        // The uuids are inserted into the query without URL encoding.
        String url = String.format("%sorder_location/product_service_types?venue_uuid=%s&seat_uuid=%s", stadiumHost, venueUuid, locationUuid);
        orderLocationsRequest = new Http.JsonRequest(url, User.getInstance().getUserAuthProvider(), new Response.Listener<Http.ObjectQueryResponse>() {
            @Override
            public void onResponse(Http.ObjectQueryResponse response) {
                didLoadLocationTypes(response, callback);
            }
        }) {

        };

        Requests.getInstance().getQueue().add(orderLocationsRequest);
    }

    /**
     * Convenience overload with no seat, so no aisle parameter is added.
     */
    public void loadStands(final int productType, final int serviceType, final StandCallback callback) {
        loadStands(productType, serviceType, null, callback);
    }

    /**
     * Has no in-flight guard. Each call replaces standRequest, and the listener clears it when a
     * reply arrives.
     */
    public void loadStands(final int productType, final int serviceType, Seat seat, final StandCallback callback) {
        String standsUrl = getStandsUrl(productType, serviceType, seat);

        standRequest = new Http.JsonRequest(standsUrl, User.getInstance().getUserAuthProvider(), new Response.Listener<Http.ObjectQueryResponse>() {
            @Override
            public void onResponse(Http.ObjectQueryResponse response) {
                // Cleared before calling back so the callback can start another load.
                standRequest = null;
                Stand.List stands = Stand.List.fromJSON(response.getList());
                callback.onResult(stands, response);
            }
        });

        Requests.getInstance().getQueue().add(standRequest);
    }

    /**
     * The URL always uses the v5 stand menus path; see getStandMenusUrl.
     */
    public void loadStandMenus(final String standUuid, final int serviceType, final String startDateTime, final String endDateTime, final String timeZone, final StandMenusCallback callback) {
        String url = getStandMenusUrl(serviceType, standUuid, startDateTime, endDateTime, timeZone);

        standMenusRequest = new Http.JsonRequest(url, User.getInstance().getUserAuthProvider(), new Response.Listener<Http.ObjectQueryResponse>() {
            @Override
            public void onResponse(Http.ObjectQueryResponse response) {
                standMenusRequest = null;

                Stand stand = null;
                Menu.List list = new Menu.List();
                JSONObject object = response.getObject();
                // With no object in the reply, the callback gets a null stand and an empty menu
                // list.
                if (object != null) {
                    stand = Stand.fromJSON(object);
                    list = stand.getMenus();
                }

                callback.onResult(stand, list, response);
            }
        });

        Requests.getInstance().getQueue().add(standMenusRequest);
    }

    /**
     * Skipped while a previous update is pending. There is no callback; completion only triggers a
     * profile refresh.
     */
    public void updateProfileInfoEmail(String email, String firstName, String lastName, String phoneNumber) {
        User user = User.getInstance();
        if (user == null) {
            return;
        }

        if (userUpdateRequest != null) {
            return;
        }

        // Only non-empty values are sent, so an empty or null argument leaves that field unchanged
        // on the server rather than clearing it.
        JSONObject jsonObject = new JSONObject();
        try {
            if (Utils.Str.lenght(firstName) > 0) {
                jsonObject.put("first_name", firstName);
            }
            if (Utils.Str.lenght(lastName) > 0) {
                jsonObject.put("last_name", lastName);
            }
            if (Utils.Str.lenght(email) > 0) {
                jsonObject.put("email", email);
            }
            if (Utils.Str.lenght(phoneNumber) > 0) {
                jsonObject.put("phone_number", phoneNumber);
            }
        } catch (JSONException e) {
            // On a JSON error, the fields added so far are still sent.
            e.printStackTrace();
        }
        String postData = jsonObject.toString();

        // Sent to the user's own update URL with the user's auth provider.
        userUpdateRequest = new Http.JsonRequest(2, user.getUpdateUrl(), postData, user.getUserAuthProvider(), new Response.Listener<Http.ObjectQueryResponse>() {
            @Override
            public void onResponse(Http.ObjectQueryResponse response) {
                // Cleared before the refresh so the next update is accepted.
                userUpdateRequest = null;
                User.getInstance().refreshProfileInfo();
            }
        });

        Requests.getInstance().getQueue().add(userUpdateRequest);
    }

    /**
     * Each call builds a fresh loader with its own request state. The loader stays reachable
     * through the listeners of its queued requests until they complete.
     */
    public void loadStandData(StandDataWrapper standData, StandDataCallback callback) {
        StandDataLoader loader = new StandDataLoader(standData, callback, context);
        loader.ensureContent();
    }

    /**
     * Encodes both name and value as UTF-8 form data and adds a leading &, e.g. ("time_zone",
     * "Europe/Paris") gives "&time_zone=Europe%2FParis".
     */
    private String encodeParam(String name, String value) throws UnsupportedEncodingException {
        return String.format("&%s=%s", URLEncoder.encode(name, "UTF-8"), URLEncoder.encode(value, "UTF-8"));
    }

    /**
     * Escapes a string for use inside a JSON string literal built by hand. A null value returns
     * null.
     */
    private String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // JSONObject.quote adds surrounding quotes and escapes the contents; the substring removes
        // the quotes. For example, a"b is quoted as "a\"b" and returned as a\"b.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Builds the inside of the order_menu_items array. Items without a menu item uuid are skipped.
     */
    private String getItemsData(Order order) {
        StringBuilder itemsDataBuilder = new StringBuilder();
        for (Order.Item item : order.getItems()) {
            String uuid = item.getMenuItemUuid();
            if (uuid != null) {
                itemsDataBuilder.append("{\"menu_item_uuid\": \"" + uuid + "\", \"quantity\": " + item.getQuantity() + "}");
                itemsDataBuilder.append(", ");
            }
        }
        String itemsData;
        // Removes the final ", " separator. For items (A, 1) and (B, 2) the result is
        // {"menu_item_uuid": "A", "quantity": 1}, {"menu_item_uuid": "B", "quantity": 2}.
        if (itemsDataBuilder.length() > 0) {
            itemsData = itemsDataBuilder.substring(0, itemsDataBuilder.length() - 2);
        } else {
            itemsData = null;
        }
        return itemsData;
    }

    /**
     * Turns the stored diet preferences into a group_criteria query parameter, or an empty string
     * when none is set.
     */
    private String getNutritionParams() {
        ArrayList<String> list = new ArrayList<>();

        Storage storage = Storage.getInstance();
        if (storage.isFit()) {
            list.add("fit");
        }

        if (storage.isVegan()) {
            list.add("vegan");
        }

        if (storage.isVegetarian()) {
            list.add("vegetarian");
        }

        // %2C is a URL-encoded comma. With fit and vegan set, the result is
        // "&group_criteria=fit%2Cvegan".
        String result = TextUtils.join("%2C", list);
        return Utils.Str.lenght(result) > 0 ? "&group_criteria=" + result : "";
    }

    /**
     * Builds the stands query for loadStands. Menus are excluded from the reply and only stand
     * records are requested.
     */
    private String getStandsUrl(int productType, int serviceType, Seat seat) {
        Environments.Environment environment = Environments.getInstance().getEnvironment();
        String stadiumHost = environment.getStadiumHost();
        String standVersion = FMData.getInstance().fbmService.standsApiVersion;
        Venue venue = Venues.getInstance().getCurrentVenue();
        String venueUuid = venue != null ? venue.getUuid() : null;

        String aisle = seat != null ? seat.getAisle() : null;
        // Pads the aisle with a leading zero when the section starts with "0" and the aisle does
        // not. For example, section "012" with aisle "5" sends aisle "05". Aisles that already
        // start with "0" are left as they are.
        if (seat != null && Utils.Str.isNotEmpty(aisle) && seat.getSection() != null && seat.getSection().startsWith("0") && !aisle.startsWith("0")) {
            aisle = String.format("0%s", aisle);
        }

        // The aisle parameter is added whenever a seat is given, and the aisle is encoded through
        // Utils.Url.encodeRfc.
        String aisleParam = seat != null ? "&aisle=" + Utils.Url.encodeRfc(aisle) : "";

        // Without a current venue, the fixed v3 path is used and venue_uuid is left out. With a
        // venue, the configured stands API version is used.
        if (venueUuid == null) {
            return String.format("%sv3/stands.json?product_type=%s&service_type=%s&exclude_menu=true%s",
                    stadiumHost, Product.Type.toString(productType), Stand.Type.toString(serviceType), aisleParam);
        }
        return String.format("%s%s/stands.json?product_type=%s&service_type=%s&exclude_menu=true&venue_uuid=%s%s",
                stadiumHost, standVersion, Product.Type.toString(productType), Stand.Type.toString(serviceType), venueUuid, aisleParam);
    }

    /**
     * Resolves a stand and its menu in up to two steps, a stands search and then a stand menus
     * fetch. Each reply calls ensureContent again, so state builds up in standData until
     * updateStatus has nothing left to wait for.
     */
    @SuppressWarnings("WeakerAccess")
    public static class StandDataLoader implements Response.Listener<DataWrapper> {
        public StandDataWrapper standData;
        public StandDataCallback callback;
        public Context context;

        private Http.JsonRequest standsRequest;
        private com.android.volley.Request<?> menusRequest;
        /**
         * Set once the menus reply, or its null error reply, has arrived. It stops this loader
         * from ever fetching menus a second time.
         */
        private boolean menusRequestProcessed;

        public StandDataLoader(StandDataWrapper standData, StandDataCallback callback, Context context) {
            this.standData = standData;
            this.callback = callback;
            this.context = context;
        }

        /**
         * Picks one outcome per pass, in this order: an error status, then a loading message, then
         * the result. While a stands request is pending and the service type is not 1, 2 or 3,
         * neither text is set, so onResult is called with the data as it stands.
         */
        private void updateStatus() {
            int serviceType = getContentServiceType();

            String status = null;
            String loadingStatus = null;

            // No stands search is pending, so either the menus fetch is pending or both steps are
            // finished.
            if (standsRequest == null) {
                if (menusRequest != null) {
                    loadingStatus = "Loading Stand Menu";
                } else {
                    // By && and || precedence, this reads as (no stand uuid from the stand, no
                    // standUuid and no menu) or (a stand that is not active). In either case the
                    // service is reported as unavailable for service types 1 to 3. A stand with no
                    // menus and no chosen menu is instead reported as a connection failure.
                    if ((standData.stand == null || standData.stand.getStandUuid() == null) && standData.standUuid == null && standData.menu == null || (standData.stand != null && !standData.stand.getActive())) {
                        switch (serviceType) {
                            case 1:
                                status = "Express Pickup not available";
                                break;

                            case 2:
                                status = "In-seat delivery is not available for your seat";
                                break;

                            case 3:
                                status = "In-seat delivery is not available for your friend";
                                break;
                        }
                    } else if (standData.menus.size() == 0 && standData.menu == null) {
                        status = "Sorry, unable to connect to the server. Please check your connection. (menu)";
                    }
                }
            } else {
                switch (serviceType) {
                    case 1:
                        loadingStatus = "Looking for Express Pickup stands near you";
                        break;

                    case 2:
                        loadingStatus = "Looking for In-seat delivery stand for your seat";
                        break;

                    case 3:
                        loadingStatus = "Looking for In-seat delivery stand for your friend";
                        break;
                }
            }

            // An error status takes priority over a loading text, and either one holds back
            // onResult.
            if (status != null) {
                callback.onStatusChanged(status);
            } else if (loadingStatus != null) {
                callback.onLoadingStatusChanged(loadingStatus);
            } else {
                callback.onResult(standData);
            }
        }

        /**
         * Starts whatever request is still needed and then reports status. It is safe to call
         * repeatedly, because each request is started only when its field is null and its data is
         * still missing.
         */
        private void ensureContent() {
            Stand stand = standData.stand;
            String standUuid = standData.standUuid;
            String standMenuUuid = standData.standMenuUuid;
            int serviceType = standData.serviceType;
            int productType = standData.productType;
            Menu menu = standData.menu;
            Menu.List standMenus = standData.menus;
            Order updateOrder = standData.updateOrder;
            Cart cart = standData.cart;

            // A stands search runs only when nothing identifies a stand and both service and
            // product types are known (non-zero).
            if (stand == null && standUuid == null && serviceType != 0 && productType != 0) {
                if (standsRequest == null) {
                    Environments.Environment environment = Environments.getInstance().getEnvironment();
                    String standVersion = FMData.getInstance().fbmService.standsApiVersion;

                    Venue venue = Venues.getInstance().getCurrentVenue();

                    // Seat-based services search by aisle. Type 2 uses the user's own seat and
                    // type 3 uses the friend seat from the cart. Without an aisle, no search is
                    // sent, and updateStatus then reports the missing stand.
                    if (serviceType == 2 || serviceType == 3) {
                        Seat seat;
                        if (serviceType == 2) {
                            seat = Stadium.getInstance().getSeat();
                        } else {
                            seat = cart.getFriendSeat();
                        }

                        String aisle = seat != null ? seat.getAisle() : null;

                        if (aisle != null) {
                            String stadiumHost = environment.getStadiumHost();
                            String venueUuid = venue != null ? venue.getUuid() : null;

                            // The aisle is inserted as it is, without the zero padding and
                            // encoding that getStandsUrl applies.
                            String standsUrl = venueUuid != null ? String.format("%s%s/stands.json?product_type=%s&service_type=%s&aisle=%s&exclude_menu=true&venue_uuid=%s",
                                    stadiumHost, standVersion, Product.Type.toString(productType), Stand.Type.toString(serviceType), aisle, venueUuid) :
                                    String.format("%sv3/stands.json?product_type=%s&service_type=%s&aisle=%s&exclude_menu=true",
                                            stadiumHost, Product.Type.toString(productType), Stand.Type.toString(serviceType), aisle);

                            standsRequest = new Http.JsonRequest(standsUrl, User.getInstance().getUserAuthProvider(), new Response.Listener<Http.ObjectQueryResponse>() {
                                @Override
                                public void onResponse(Http.ObjectQueryResponse response) {
                                    didLoadStands(response);
                                }
                            });

                            Requests.getInstance().getQueue().add(standsRequest);
                        }
                    } else {
                        String stadiumHost = environment.getStadiumHost();
                        String venueUuid = venue != null ? venue.getUuid() : null;

                        String standsUrl = venueUuid != null ? String.format("%s%s/stands.json?product_type=%s&service_type=%s&exclude_menu=true&venue_uuid=%s",
                                stadiumHost, standVersion, Product.Type.toString(productType), Stand.Type.toString(serviceType), venueUuid) :
                                String.format("%sv3/stands.json?product_type=%s&service_type=%s&exclude_menu=true",
                                        stadiumHost, Product.Type.toString(productType), Stand.Type.toString(serviceType));

                        standsRequest = new Http.JsonRequest(standsUrl, User.getInstance().getUserAuthProvider(), new Response.Listener<Http.ObjectQueryResponse>() {
                            @Override
                            public void onResponse(Http.ObjectQueryResponse response) {
                                didLoadStands(response);
                            }
                        });

                        Requests.getInstance().getQueue().add(standsRequest);
                    }
                }
            }

            String contentStandUuid = getContentStandUuid();
            // The menus fetch needs a stand uuid from any source, no menus or menu yet, no fetch
            // already pending or completed, and a stand that is either unknown or active.
            if (menusRequestProcessed == false && contentStandUuid != null && standMenus.size() == 0 && menu == null && menusRequest == null && (stand == null || stand.getActive())) {
                String url = constructMenusUrl(contentStandUuid, serviceType);

                menusRequest = new DataWrapper.Request(url, standMenuUuid, this);
                // The request timeout from Requests is given in seconds and multiplied by 1000
                // here for milliseconds.
                Requests.getInstance().getQueue().add(menusRequest, Requests.getInstance().getHttpRequestTimeoutInSecs() * 1000, 1);
            }

            // Runs on every pass, so each ensureContent call, including re-entries from replies,
            // gives the callback exactly one status, loading or result call.
            updateStatus();
        }

        /**
         * Takes the first active stand from the reply. If there is none, an empty Stand is stored
         * so that standData.stand is non-null and ensureContent does not search again.
         */
        private void didLoadStands(Http.ObjectQueryResponse response) {
            standsRequest = null;

            Stand.List stands = Stand.List.fromJSON(response.getList());

            if (stands != null && stands.size() > 0) {
                for (int i = 0; i < stands.size(); i++) {
                    if (stands.get(i).getActive()) {
                        standData.stand = stands.get(i);
                        break;
                    }
                }
            }

            if (standData.stand == null) {
                standData.stand = new Stand();
            }
            ensureContent();
        }

        @Override
        public void onResponse(DataWrapper data) {
            menusRequest = null;
            // Marked processed even when data is null, so a failed fetch is not retried by this
            // loader.
            menusRequestProcessed = true;

            // A stand found by the search is kept; the stand from the menus reply is used only
            // when none was set.
            if (data != null) {
                if (standData.stand == null) {
                    standData.stand = data.stand;
                }
                standData.categories = data.categories;

                // Read before the menu is replaced, so it reflects the explicit service type, or
                // else the previous menu or the stand.
                int serviceType = getContentServiceType();
                standData.menus = data.menus;
                standData.menu = data.menu;

                // The fallbacks run in a fixed order: the menu preselected by DataWrapper, then
                // the update order's stand menu, then a matching service type, then a matching
                // usage type, then the only menu when no service type is known.
                if (standData.menu == null) {
                    // Pick menu with the same standMenuUuid if it exists
                    if (standData.updateOrder != null && standData.updateOrder.getStandMenuUuid() != null) {
                        for (Menu menu : standData.menus) {
                            if (menu.getStandMenuUuid().equals(standData.updateOrder.getStandMenuUuid())) {
                                standData.menu = menu;
                                break;
                            }
                        }
                    }
                }

                // Pick a menu of the same serviceType
                if (standData.menu == null && serviceType != 0) {
                    for (Menu menu : standData.menus) {
                        if (menu.getServiceType() == serviceType) {
                            standData.menu = menu;
                            break;
                        }
                    }
                }

                // Read after menu was replaced. Because it is used only when menu is still null,
                // it comes from the update order or from the mapping of standData.serviceType.
                int usageType = getContentUsageType();

                // Pick a menu of the same usageType
                if (standData.menu == null && usageType != 0) {
                    for (Menu menu : standData.menus) {
                        if (menu.getUsageType() == usageType) {
                            standData.menu = menu;
                            break;
                        }
                    }
                }

                // Pick the menu if there is only one of them
                if (standData.menu == null && standData.menus.size() == 1 && serviceType == 0) {
                    standData.menu = standData.menus.get(0);
                }
            } else {
                // A failed fetch leaves no menus. updateStatus then reports the connection error
                // when a stand is known and no menu was chosen.
                standData.menus.clear();
            }

            // Re-entry reports the final status. It sends no new menus request, because
            // menusRequestProcessed is now true.
            ensureContent();
        }

        /**
         * Prefers the uuid of the loaded stand, then the update order's stand uuid, then the uuid
         * the caller passed in.
         */
        private String getContentStandUuid() {
            String standUuid = null;
            if (standData.stand != null && standData.stand.getStandUuid() != null) {
                standUuid = standData.stand.getStandUuid();
            } else if (standData.updateOrder != null && standData.updateOrder.getStandMenuUuid() != null) {
                standUuid = standData.updateOrder.getStandUuid();
            } else {
                standUuid = standData.standUuid;
            }

            return standUuid;
        }

        /**
         * The explicit service type wins, then the menu's, then the stand's. The result is 0 when
         * none is set.
         */
        private int getContentServiceType() {
            int serviceType = 0;


            if (standData.serviceType != 0) {
                serviceType = standData.serviceType;
            } else if (standData.menu != null && standData.menu.getServiceType() != 0) {
                serviceType = standData.menu.getServiceType();
            } else if (standData.stand != null && standData.stand.getServiceType() != 0) {
                serviceType = standData.stand.getServiceType();
            } else {
                serviceType = 0;
            }

            return serviceType;
        }

        /**
         * The menu's usage type wins, then the update order's. Otherwise the raw
         * standData.serviceType is mapped through Stand.UsageType.
         */
        private int getContentUsageType() {
            int usageType = 0;


            if (standData.menu != null && standData.menu.getUsageType() != 0) {
                usageType = standData.menu.getUsageType();
            } else if (standData.updateOrder != null && standData.updateOrder.getUsageType() != 0) {
                usageType = standData.updateOrder.getUsageType();
            } else {
                usageType = Stand.UsageType.getUsageType(standData.serviceType);
            }

            return usageType;
        }

        /**
         * Builds the stand menus URL from the configured version. Only v5 adds the service type,
         * the nutritional-values exclusion and diet group criteria.
         */
        @Deprecated
        public static String constructMenusUrl(String standUuid, int standServiceType) {
            Environments.Environment environment = Environments.getInstance().getEnvironment();
            String stadiumHost = environment.getStadiumHost();
            String version = FMData.getInstance().fbmService.standMenuesApiVersion;
            String serviceType = Stand.Type.toString(standServiceType);

            String url;
            if (version.equals("v5")) {
                Storage storage = Storage.getInstance();

                ArrayList<String> list = new ArrayList<>();
                if (storage.isFit()) {
                    list.add("fit");
                }

                if (storage.isVegan()) {
                    list.add("vegan");
                }

                if (storage.isVegetarian()) {
                    list.add("vegetarian");
                }

                // Same diet criteria as getNutritionParams. For example, stand S with only vegan
                // set gives
                // …v5/stands/S/stand_menus.json?service_type=…&allergens=false&nutritional_values=false&group_criteria=vegan.
                String nutritionParams = TextUtils.join("%2C", list);
                String specificStringParams = EXCLUDE_NUTRITIONAL_VALUES_URL_PARAMS + (Utils.Str.lenght(nutritionParams) > 0 ? "&group_criteria=" + nutritionParams : "");

                url = String.format("%s%s/stands/%s/stand_menus.json?service_type=%s%s",
                        stadiumHost, version, standUuid, serviceType, specificStringParams);
            } else {
                // Versions other than v5 send no query parameters at all.
                url = String.format("%s%s/stands/%s/stand_menus.json", stadiumHost, version, standUuid);
            }

            return url;
        }
    }

    /* Util methods */

    private String getStandMenusUrl(int serviceType, String standUuid, String startDateTime, String endDateTime, String timeZone) {
        // Always targets the v5 stand menus path, whatever version is configured. Optional date
        // and time zone parameters are added only when non-null.
        Environments.Environment environment = Environments.getInstance().getEnvironment();

        try {
            String startDateTimeParam = startDateTime != null ? encodeParam("start_date_time", startDateTime) : "";
            String endDateTimeParam = endDateTime != null ? encodeParam("end_date_time", endDateTime) : "";
            String timeZoneParam = timeZone != null ? encodeParam("time_zone", timeZone) : "";

            // The fixed exclusion parameters come first, then the diet criteria, then the encoded
            // start, end and time zone values, each already starting with &.
            return String.format("%sv5/stands/%s/stand_menus.json?service_type=%s%s%s%s%s%s",
                    environment.getStadiumHost(), standUuid, Stand.Type.toString(serviceType), EXCLUDE_NUTRITIONAL_VALUES_URL_PARAMS, getNutritionParams(), startDateTimeParam, endDateTimeParam, timeZoneParam);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // A URL-encoding failure gives a null URL to the caller.
            return null;
        }
    }

    /* Request callbacks handling */

    protected void didPostOrder(OrderResponse response, PlaceOrderCallback callback) {
        // Cleared before the callback so the callback can place another order right away.
        orderRequest = null;
        callback.onResult(response);
    }

    /**
     * Only 200 and 201 count as success. On failure the order is usually null, because
     * OrderRequest.deliverError does not parse one.
     */
    private void didRushOrder(OrderResponse response, RushOrderCallback callback) {
        rushOrderRequest = null;

        boolean isSuccessful;
        Order order = null;
        if (response.getResponseCode() == 200 || response.getResponseCode() == 201) {
            order = response.getOrder();
            isSuccessful = true;
        } else {
            order = response.getOrder();
            isSuccessful = false;
        }

        callback.onResult(order, isSuccessful);
    }

    /**
     * Clears the guard and hands the parsed order with the raw response to the callback.
     */
    protected void didLoadOrder(Http.ObjectQueryResponse response, LoadOrderCallback callback) {
        loadOrderRequest = null;
        callback.onResult(Order.fromJSON(response.getObject()), response);
    }

    /**
     * Handles the cancel reply. The response is parsed only for 2xx and 3xx codes with a non-empty
     * body, and otherwise the callback gets a null order.
     */
    protected void didLoad(Http.ObjectQueryResponse response, CancelOrderCallback callback) {
        cancelOrderRequest = null;

        Order order = null;
        if (response != null) {
            if (response.getResponseCode() >= 200 && response.getResponseCode() < 400) {
                if (!Utils.Str.isEmpty(response.getString())) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.getString());
                        order = Order.fromJSON(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        callback.onResult(order, response);
    }

    /**
     * Clears the state-transition guard so a new transition request can be sent before the
     * callback runs.
     */
    protected void didOrderStateTransition(Http.ObjectQueryResponse response, UserOrderStateTransitionCallback callback) {
        userOrderStateTransitionRequest = null;
        callback.onResult(Order.fromJSON(response.getObject()), response);
    }

    /**
     * Flattens the reply into product and service name pairs. Any failure while parsing ends the
     * loop, but pairs added before the failure are kept, and the callback is always called.
     */
    private void didLoadLocationTypes(Http.ObjectQueryResponse response, LocationServiceTypesCallback callback) {
        orderLocationsRequest = null;

        List<RequestResultItem> items = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(response.getString());
            // The body is parsed before the status is checked, so a body that is not JSON throws
            // even on error codes and yields an empty list.
            if (response.getResponseCode() == 200 || response.getResponseCode() == 304) {

                // A missing product_services or product_types key makes an opt… call return null.
                // The next call then throws the NullPointerException caught below.
                JSONArray array = result.optJSONObject("product_services").optJSONArray("product_types");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);

                    String productUuid = object.optString("product_name");
                    JSONArray serviceTypes = object.getJSONArray("service_types");

                    for (int j = 0; j < serviceTypes.length(); j++) {
                        JSONObject typesObject = serviceTypes.getJSONObject(j);

                        String serviceType = typesObject.getString("service_name");

                        RequestResultItem requestResultItem = new RequestResultItem(productUuid, serviceType);
                        items.add(requestResultItem);
                    }
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }

        // Called in every case, with an empty list when nothing was parsed.
        callback.onResult(items);
    }

    /**
     * Clears both the guard and lastPostData, so the next loadTotal with the same body is sent
     * again.
     */
    public void didLoadTotal(TotalResponse response, final TotalOrderCallback callback) {
        ordersTotalRequest = null;
        lastPostData = null;

        callback.onResult(response);
    }

    /**
     * Clears the guard before the callback so the callback can request nutrition data again.
     */
    public void didLoadNutrition(NutritionResponse response, NutritionCallback callback) {
        nutritionRequest = null;

        callback.onResult(response);
    }
}
