/*
 * Process-wide singleton that issues order, stand, menu, nutrition, recommendation and total
 * requests and turns each asynchronous reply into a call on an FMCallback. Most request methods
 * treat a non-null result as success and invoke the success listener; otherwise they build a
 * VNError from the response body, exception and HTTP status and invoke the error listener.
 * loadNutrition decides by status code instead. The callback must be non-null, and a null listener
 * is skipped. Order lookups read the shared Orders cache, HTTP timing goes to the shared Requests
 * instance, and registered FMDataListener objects receive order and payment events through
 * notifyListeners.
 */
package com.cynetor.vnfmdata.facade;

import android.app.Application;

import com.cynetor.vncore.error.VNError;
import com.cynetor.vncore.error.VNErrorCode;
import com.cynetor.vncoredata.data.http.Http;
import com.cynetor.vncoredata.data.http.Requests;
import com.cynetor.vnfmdata.data.Menu;
import com.cynetor.vnfmdata.data.NutritionData;
import com.cynetor.vnfmdata.data.Order;
import com.cynetor.vnfmdata.data.Orders;
import com.cynetor.vnfmdata.data.RequestExecutor;
import com.cynetor.vnfmdata.data.Stand;
import com.cynetor.vnfmdata.data.cart.Cart2;
import com.cynetor.vnfmdata.data.cart.Total;
import com.cynetor.vnfmdata.utils.Utils;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FMDataManager  {

    /**
     * Null until initInstance runs and again after clearInstance; getInstance returns it as is, so
     * callers reached before initialization get null.
     */
    private static FMDataManager instance;

    private Application appContext;
    /**
     * Copy-on-write list, so notifyListeners iterates over a snapshot and listeners added or
     * removed during a notification only take part in later notifications.
     */
    private CopyOnWriteArrayList<FMDataListener> listeners;

    public static void clearInstance() {
        instance = null;
    }

    public static FMDataManager getInstance() {
        return instance;
    }

    /**
     * Creates the instance only on the first call; later calls ignore their argument and return
     * the existing instance, so a different Application passed later has no effect.
     */
    public static FMDataManager initInstance(Application appContext) {
        if (instance == null) {
            instance = new FMDataManager(appContext);
        }
        return instance;
    }

    protected FMDataManager(Application appContext) {
        this.appContext = appContext;
        this.listeners = new CopyOnWriteArrayList<FMDataListener>();
    }

    protected void addListener(FMDataListener listener) {
        listeners.add(listener);
    }

    /**
     * The executor reports the cancelled order, or null on failure, together with the raw response
     * used to build the error.
     */
    protected void cancelOrder(Order order, final FMCallback callback) {
        RequestExecutor executor = RequestExecutor.getInstance(null);
        executor.cancelOrder(order, new RequestExecutor.CancelOrderCallback() {
            @Override
            public void onResult(Order order, Http.ObjectQueryResponse response) {
                if (order != null) {
                    if (callback.successListener != null) {
                        callback.successListener.onResult(order);
                    }
                } else {
                    // On failure the response's body, exception and status code go into a VNError
                    // tagged with the cancel-order code, so the listener can see what the server
                    // returned.
                    if (callback.errorListener != null) {
                        final String responseString = response.getString();
                        final Exception exception = response.getError();
                        final int statusCode = response.getResponseCode();
                        VNError error = VNError.buildServerResponseError(exception,
                                VNErrorCode.ServerResponseError_CancelOrder,
                                null,
                                responseString,
                                statusCode);

                        callback.errorListener.onError(error);
                    }
                }
            }
        });
    }

    /**
     * Stale and timeout values are read from and written to the shared Requests instance, so a
     * change here is seen by any other caller of Requests.getInstance().
     */
    public int getHttpStaleInSecs() {
        return Requests.getInstance().getHttpRequestStaleInSecs();
    }

    public int getHttpTimeoutInSecs() {
        return Requests.getInstance().getHttpRequestTimeoutInSecs();
    }

    /**
     * Answered from the shared Orders cache with no request; placeOrder adds each successfully
     * placed order to that cache.
     */
    protected Order getOrder(String orderId) {
        return Orders.getInstance().getOrder(orderId);
    }

    protected Order.List getOrders() {
        return Orders.getInstance().getOrders();
    }

    protected Order.List getTodayOrders() {
        return Orders.getInstance().getTodayOrders();
    }

    protected void loadNutrition(JSONObject data, final FMCallback callback) {
        // A null data object is sent as a null body rather than as the text of an empty object.
        String postData = (data == null ? null : data.toString());

        RequestExecutor executor = RequestExecutor.getInstance(null);
        executor.loadNutrition(postData, new RequestExecutor.NutritionCallback() {
            @Override
            public void onResult(RequestExecutor.NutritionResponse response) {
                NutritionData nutritionData = response.getNutritionData();
                int statusCode = response.getResponseCode();
                // Success is judged by status alone: 200 to 399 counts as success, so a 304 passes
                // nutritionData on whatever it holds, while 0, 404 or 500 goes to the error
                // listener.
                if (statusCode < 200 || statusCode >= 400) {
                    if (callback.errorListener != null) {
                        final String responseString = response.getResponseString();
                        final Exception exception = response.getErrorException();
                        VNError error = VNError.buildServerResponseError(exception,
                                VNErrorCode.ServerResponseError_Nutrition,
                                null,
                                responseString,
                                statusCode);
                        callback.errorListener.onError(error);
                    }
                    // Returning here keeps the success listener from also firing for an error
                    // status.
                    return;
                }

                if (callback.successListener != null) {
                    callback.successListener.onResult(nutritionData);
                }
            }
        });
    }

    protected void loadOrder(String orderId, final FMCallback callback) {
        RequestExecutor executor = RequestExecutor.getInstance(null);
        executor.loadOrder(orderId, new RequestExecutor.LoadOrderCallback() {
            @Override
            public void onResult(Order order, Http.ObjectQueryResponse response) {
                if (order != null) {
                    if (callback.successListener != null) {
                        callback.successListener.onResult(order);
                    }
                } else {
                    if (callback.errorListener != null) {
                        final String responseString = response.getString();
                        final Exception exception = response.getError();
                        final int statusCode = response.getResponseCode();
                        // Failures here carry the generic unknown code rather than an
                        // operation-specific one.
                        VNError error = VNError.buildServerResponseError(exception,
                                VNErrorCode.ErrorCode_Unknown,
                                null,
                                responseString,
                                statusCode);

                        callback.errorListener.onError(error);
                    }
                }
            }
        });
    }

    protected void loadRecommendations(Cart2 cart, boolean isFuture, final FMCallback callback) {
        JSONObject extraData = cart.toRecommendationsJson();
        try {
            // isFuture is sent as targeted_upsell; if the put fails, the exception is printed and
            // the request is sent without that key.
            extraData.put("targeted_upsell", isFuture);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Goes through Utils.Recommendations rather than RequestExecutor, so its response exposes
        // getResponseString and getErrorException; a null suggestion counts as failure.
        Utils.Recommendations.loadRecommendations(extraData, new Utils.Recommendations.RecommendationsListener() {
            @Override
            public void onResult(Utils.Recommendations.SuggestionResponse response) {
                Utils.Recommendations.Suggestion suggestion = response.getSuggestion();
                if (suggestion != null) {
                    if (callback.successListener != null) {
                        callback.successListener.onResult(suggestion);
                    }
                } else {
                    if (callback.errorListener != null) {
                        final String responseString = response.getResponseString();
                        final Exception exception = response.getErrorException();
                        int statusCode = response.getResponseCode();
                        VNError error = VNError.buildServerResponseError(exception,
                                VNErrorCode.ServerResponseError_Recommendations,
                                null, responseString, statusCode);

                        callback.errorListener.onError(error);
                    }
                }
            }
        });
    }

    /**
     * menuId, locale, tag and hardwareVersion are forwarded unchanged to the executor.
     */
    protected void loadStandMenus(String standId, int menuId, String locale, String tag, String hardwareVersion, final FMCallback callback) {
        RequestExecutor executor = RequestExecutor.getInstance(null);
        executor.loadStandMenus(standId, menuId, locale, tag, hardwareVersion, new RequestExecutor.StandMenusCallback() {
            @Override
            public void onResult(Stand stand, Menu.List menus, Http.ObjectQueryResponse response) {
                // Only the stand reaches the success listener; the menus list the executor also
                // returns is not passed on, and a null stand means failure even if menus came
                // back.
                if (stand != null) {
                    if (callback.successListener != null) {
                        callback.successListener.onResult(stand);
                    }
                } else {
                    if (callback.errorListener != null) {
                        final String responseString = response.getString();
                        final Exception exception = response.getError();
                        final int statusCode = response.getResponseCode();
                        VNError error = VNError.buildServerResponseError(exception,
                                VNErrorCode.ServerResponseError_LoadStandMenus,
                                null,
                                responseString,
                                statusCode);

                        callback.errorListener.onError(error);
                    }
                }
            }
        });
    }

    /**
     * offset and limit are forwarded as given; a null list, not an empty one, marks failure, so an
     * empty page still reaches the success listener.
     */
    protected void loadStands(int offset, int limit, final FMCallback callback) {
        RequestExecutor executor = RequestExecutor.getInstance(null);
        executor.loadStands(offset, limit, new RequestExecutor.StandCallback() {
            @Override
            public void onResult(Stand.List stands, Http.ObjectQueryResponse response) {
                if (stands != null) {
                    if (callback.successListener != null) {
                        callback.successListener.onResult(stands);
                    }
                } else {
                    if (callback.errorListener != null) {
                        final String responseString = response.getString();
                        final Exception exception = response.getError();
                        final int statusCode = response.getResponseCode();
                        VNError error = VNError.buildServerResponseError(exception,
                                VNErrorCode.ServerResponseError_LoadStands,
                                null,
                                responseString,
                                statusCode);

                        callback.errorListener.onError(error);
                    }
                }
            }
        });
    }

    protected void loadTotal(Cart2 cart, final String voucherCode, boolean isSeasonTicketHolder, final FMCallback callback) {
        JSONObject finalData = cart.getPostData();
        // Any exception while adding keys is ignored and the request still goes out with whatever
        // keys were set; if getPostData returned null, the put throws, is caught, and a null body
        // is sent.
        try {
            // The voucher code is sent under the email key, as JSON null when absent, and
            // user_attributes always carries season_ticket_holder, true or false.
            finalData.put("email", voucherCode == null ? JSONObject.NULL : voucherCode);
            addUserAccountAttributes(finalData, isSeasonTicketHolder);
        } catch (Exception e) {
        }
        RequestExecutor executor = RequestExecutor.getInstance(null);
        executor.loadTotal(finalData != null ? finalData.toString() : null, new RequestExecutor.TotalOrderCallback() {
            @Override
            public void onResult(RequestExecutor.TotalResponse response) {
                Total total = response.getTotal();

                // A null total means failure whatever the status code.
                if (total != null) {
                    if (callback.successListener != null) {
                        callback.successListener.onResult(total);
                    }
                } else {
                    if (callback.errorListener != null) {
                        final String responseString = response.getResponseString();
                        final Exception exception = response.getErrorException();
                        final int statusCode = response.getResponseCode();
                        VNError error = VNError.buildServerResponseError(exception,
                                VNErrorCode.ServerResponseError_Total,
                                null,
                                responseString,
                                statusCode);

                        callback.errorListener.onError(error);
                    }
                }
            }
        });
    }

    /**
     * Dispatches by exact event name: onOrdersChanged and onPaymentMethodChanged ignore data,
     * onOrderAdded and onOrderUpdated cast it to Order, onOrdersListStatusChanged casts it to
     * Integer, and any other name calls nothing. eventName must be non-null, and data must match
     * the type its event casts to, or the cast throws at the first listener.
     */
    public void notifyListeners(String eventName, Object data) {
        // The lock only serialises concurrent notifyListeners calls; addListener and
        // removeListener do not take it, and the copy-on-write list lets them run during a
        // notification.
        synchronized(listeners) {
            for (FMDataListener listener : listeners) {
                if (eventName.equals("onOrdersChanged")) {
                    listener.onOrdersChanged();
                } else if (eventName.equals("onOrderAdded")) {
                    listener.onOrderAdded((Order) data);
                } else if (eventName.equals("onOrderUpdated")) {
                    listener.onOrderUpdated((Order) data);
                } else if (eventName.equals("onOrdersListStatusChanged")) {
                    listener.onOrdersListStatusChanged((Integer) data);
                } else if (eventName.equals("onPaymentMethodChanged")) {
                    listener.onPaymentMethodChanged();
                }
            }
        }
    }

    /**
     * data goes to the executor as a JSONObject, unlike loadTotal and loadNutrition, which send a
     * string.
     */
    protected void placeOrder(JSONObject data, final FMCallback callback) {
        RequestExecutor executor = RequestExecutor.getInstance(null);
        executor.placeOrder(data, new RequestExecutor.PlaceOrderCallback() {
            @Override
            public void onResult(RequestExecutor.OrderResponse response) {
                Order order = response.getOrder();

                if (order != null) {
                    // The order is stored in the Orders cache before the success listener runs, so
                    // getOrder and getOrders already see it inside that callback.
                    Orders.getInstance().addOrder(order);

                    if (callback.successListener != null) {
                        callback.successListener.onResult(order);
                    }
                } else {
                    if (callback.errorListener != null) {
                        final String responseString = response.getResponseString();
                        final Exception exception = response.getErrorException();
                        final int statusCode = response.getResponseCode();
                        VNError error = VNError.buildServerResponseError(exception,
                                VNErrorCode.ServerResponseError_PlaceOrder,
                                null,
                                responseString,
                                statusCode);

                        callback.errorListener.onError(error);
                    }
                }
            }
        });
    }

    /**
     * Removes the first element equal to listener; a listener that was never added leaves the list
     * unchanged.
     */
    protected void removeListener(FMDataListener listener) {
        listeners.remove(listener);
    }

    public void setHttpStaleInSecs(int value) {
        Requests.getInstance().setHttpRequestStaleInSecs(value);
    }

    public void setHttpTimeoutInSecs(int value) {
        Requests.getInstance().setHttpRequestTimeoutInSecs(value);
    }

    /**
     * deliveryTransition is passed through unchanged; the resulting order, or null on failure,
     * decides which listener runs.
     */
    protected void userOrderStateTransition(final String deliveryTransition, final FMCallback callback) {
        RequestExecutor executor = RequestExecutor.getInstance(null);
        executor.userOrderStateTransition(deliveryTransition, new RequestExecutor.UserOrderStateTransitionCallback() {
            @Override
            public void onResult(Order order, Http.ObjectQueryResponse response) {
                if (order != null) {
                    if (callback.successListener != null) {
                        callback.successListener.onResult(order);
                    }
                } else {
                    if (callback.errorListener != null) {
                        final String responseString = response.getString();
                        final Exception exception = response.getError();
                        final int statusCode = response.getResponseCode();
                        VNError error = VNError.buildServerResponseError(exception,
                                VNErrorCode.ServerResponseError_OrderStateTransition,
                                null,
                                responseString,
                                statusCode);

                        callback.errorListener.onError(error);
                    }
                }
            }
        });
    }

    /*
    Utility attributes for creating data, only used inside class
     */
    private void addUserAccountAttributes(JSONObject postData, boolean isSeasonTicketHolder) throws JSONException {
        // Wraps the flag in its own object stored as user_attributes, replacing any value already
        // under that key.
        JSONObject userAccountAttributes = new JSONObject();
        userAccountAttributes.put("season_ticket_holder", isSeasonTicketHolder);
        postData.put("user_attributes", userAccountAttributes);
    }

}
