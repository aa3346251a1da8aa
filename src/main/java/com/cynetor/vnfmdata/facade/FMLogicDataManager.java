/*
 * Logic-layer singleton that holds the current Cart2, fans order, cart and payment events out to
 * FMLogicDataListener objects, and forwards requests and settings to FMDataManager. initInstance
 * may build a subclass named by the service configuration instead of this class. Its constructor
 * registers a relay listener on FMDataManager, so FMDataManager.initInstance must run first.
 * placeOrder builds its JSON body here from the cart and customer fields before delegating; the
 * other request methods pass their arguments through unchanged. Cart methods act on the cart from
 * createCart or setCart and need one set first.
 */
package com.cynetor.vnfmdata.facade;

import android.app.Application;

import com.cynetor.vncore.error.VNError;
import com.cynetor.vnfmdata.FMData;
import com.cynetor.vnfmdata.data.Menu;
import com.cynetor.vnfmdata.data.Order;
import com.cynetor.vnfmdata.data.Stand;
import com.cynetor.vnfmdata.data.cart.Cart2;
import com.cynetor.vnfmdata.data.cart.Cart2Entry;
import com.cynetor.vnfmdata.data.cart.PTSTOrderData;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FMLogicDataManager implements Serializable {

    /**
     * Null until initInstance succeeds and again after clearInstance.
     */
    private static FMLogicDataManager instance;

    private Application appContext;
    private List<FMLogicDataListener> listeners;

    /* Cart stuff */
    private Cart2 cart;

    public static void clearInstance() {
        instance = null;
    }

    public static FMLogicDataManager getInstance() {
        return instance;
    }

    public static FMLogicDataManager initInstance(Application appContext) {
        if (instance != null) {
            return instance;
        }

        try {
            // A configured class name replaces this class; it must be a subclass with a public
            // constructor taking Application, because getConstructor only finds public
            // constructors and the result is cast to FMLogicDataManager.
            String displayClassName = FMData.getInstance().fbmService.fmLogicClassName;

            if (displayClassName == null) {
                instance = new FMLogicDataManager(appContext);

            } else {
                Class fmLogicDataManagerClass = Class.forName(displayClassName);
                Constructor constructor = fmLogicDataManagerClass.getConstructor(
                        Application.class);
                instance = (FMLogicDataManager) constructor.newInstance(appContext);
            }
        } catch (Exception e) {
            // Any failure, such as an unknown class name or a missing constructor, is printed and
            // leaves instance null, so this call returns null and the next call tries again.
            e.printStackTrace();
        }

        return instance;
    }

    protected FMLogicDataManager(Application appContext) {
        this.appContext = appContext;
        // Plain ArrayList: notifyListeners iterates over a copy, so a listener may be added or
        // removed from inside a notification.
        this.listeners = new ArrayList<FMLogicDataListener>();

		/* Relay all events from DataManager to itself first */
        FMDataManager.getInstance().addListener(new FMDataListener() {

            // Each relay forwards the event name and payload unchanged, so logic listeners receive
            // the same Order or Integer the data manager sent.
            @Override
            public void onOrderAdded(Order order) {
                FMLogicDataManager.this.notifyListeners("onOrderAdded", order);
            }

            @Override
            public void onOrderUpdated(Order order) {
                FMLogicDataManager.this.notifyListeners("onOrderUpdated", order);
            }

            @Override
            public void onOrdersChanged() {
                FMLogicDataManager.this.notifyListeners("onOrdersChanged", null);
            }

            @Override
            public void onOrdersListStatusChanged(Integer state) {
                FMLogicDataManager.this.notifyListeners("onOrdersListStatusChanged", state);
            }

            @Override
            public void onPaymentMethodChanged() {
                FMLogicDataManager.this.notifyListeners("onPaymentMethodChanged", null);
            }
        });
    }

    /**
     * Starts from the cart's post data, adds the customer fields and payments, then applies
     * extraData; a JSONException is printed and the partly filled object is still returned.
     */
    private JSONObject constructPostData(Cart2 cart, String number, String first, String last, String emailAddress, boolean isSeasonTicketHolder, JSONArray payments, Map<String, Object> extraData) {
        JSONObject finalData = cart.getPostData();

        try {
            // Each missing customer field is sent as an explicit JSON null rather than left out.
            finalData.put("first_name", first == null ? JSONObject.NULL : first);
            finalData.put("last_name", last == null ? JSONObject.NULL : last);
            finalData.put("email", emailAddress == null ? JSONObject.NULL : emailAddress);
            finalData.put("phone", number == null ? JSONObject.NULL : number);
            JSONObject userAttributes = new JSONObject();
            if (isSeasonTicketHolder) {
                userAttributes.put("season_ticket_holder", isSeasonTicketHolder);
            }
            // user_attributes is only sent when the holder flag is true, whereas loadTotal in
            // FMDataManager always sends it, false included.
            if (userAttributes.length() > 0) {
                finalData.put("user_attributes", userAttributes);
            }
            if (payments != null) {
                finalData.put("payments", payments);
            }
            // extraData is applied last, so an entry whose key matches an earlier field, such as
            // phone, replaces that value.
            if (extraData != null && extraData.size() > 0) {
                Iterator<String> keys = extraData.keySet().iterator();
                while(keys.hasNext()) {
                    String key = keys.next();
                    finalData.put(key, extraData.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return finalData;
    }

    /**
     * activate and deactivate do nothing in this class; a subclass built by initInstance may
     * override them.
     */
    public void activate() {

    }

    /**
     * Needs a cart from createCart or setCart; the VNError the cart returns is passed back
     * unchanged.
     */
    public VNError addCartEntry(Cart2Entry entry) {
        return cart.addEntry(entry);
    }

    public void addListener(FMLogicDataListener listener) {
        listeners.add(listener);
    }

    public void cancelOrder(Order order, FMCallback callback) {
        FMDataManager.getInstance().cancelOrder(order, callback);
    }

    /**
     * Uses equals, so for listeners with a uuid any instance with the same uuid counts as
     * contained.
     */
    public boolean containsListener(FMLogicDataListener listener) {
        return listeners.contains(listener);
    }

    /**
     * Replaces the held cart with a new one and attaches a fresh FMLogicCartListener; no reference
     * to the previous cart is kept.
     */
    public Cart2 createCart(PTSTOrderData ptstOrderData, String loadStandTag, Stand stand, Menu menu, List<Cart2Entry> modifications) {
        cart = new Cart2(loadStandTag, ptstOrderData, stand, menu, null, null, modifications);
        cart.addListener(new FMLogicCartListener());
        return cart;
    }

    public void deactivate() {

    }

    public Cart2 getCart() {
        return cart;
    }

    /**
     * Base defaults of no payment method name and, below, not a season ticket holder; a configured
     * subclass can override them.
     */
    public String getCurrentPaymentMethodName() {
        return null;
    }

    public int getHttpStaleInSecs() {
        return FMDataManager.getInstance().getHttpStaleInSecs();
    }

    public int getHttpTimeoutInSecs() {
        return FMDataManager.getInstance().getHttpTimeoutInSecs();
    }

    public Order getOrder(String orderId) {
        return FMDataManager.getInstance().getOrder(orderId);
    }

    public Order.List getOrders() {
        return FMDataManager.getInstance().getOrders();
    }

    public Order.List getTodayOrders() {
        return FMDataManager.getInstance().getTodayOrders();
    }

    public boolean isSeasonTicketHolder() {
        return false;
    }

    public void loadNutrition(JSONObject data, FMCallback callback) {
        FMDataManager.getInstance().loadNutrition(data, callback);
    }

    public void loadOrder(String orderId, FMCallback callback) {
        FMDataManager.getInstance().loadOrder(orderId, callback);
    }

    public void loadRecommendations(Cart2 cart, boolean future, FMCallback callback) {
        FMDataManager.getInstance().loadRecommendations(cart, future, callback);
    }

    /**
     * queryCode is forwarded as the menu id and otherTag as the hardware version.
     */
    public void loadStandMenus(String standId, int queryCode, String locale, String tag, String otherTag, FMCallback callback) {
        FMDataManager.getInstance().loadStandMenus(standId, queryCode, locale, tag, otherTag, callback);

    }

    public void loadStands(int offset, int limit, FMCallback callback) {
        FMDataManager.getInstance().loadStands(offset, limit, callback);
    }

    public void loadTotal(Cart2 cart, String voucherCode, boolean isSeasonTicketHolder, FMCallback callback) {
        FMDataManager.getInstance().loadTotal(cart, voucherCode, isSeasonTicketHolder, callback);

    }

    /**
     * Handles the five relayed data-manager events plus onCart2EntryQuantityChanged and
     * onCart2TotalChanged; unknown names do nothing, and data must be an Order or Integer where
     * those events cast it.
     */
    public void notifyListeners(String eventName, Object data) {
        for (FMLogicDataListener listener : new ArrayList<FMLogicDataListener>(listeners)) {
            if (eventName.equals("onOrdersChanged")) {
                listener.onOrdersChanged();
            } else if (eventName.equals("onOrderAdded")) {
                listener.onOrderAdded((Order) data);
            } else if (eventName.equals("onOrderUpdated")) {
                listener.onOrderUpdated((Order) data);
            } else if (eventName.equals("onOrdersListStatusChanged")) {
                listener.onOrdersListStatusChanged((Integer) data);
            } else if (eventName.equals("onCart2EntryQuantityChanged")) {
                listener.onCart2EntryQuantityChanged();
            } else if (eventName.equals("onCart2TotalChanged")) {
                listener.onCart2TotalChanged();
            } else if (eventName.equals("onPaymentMethodChanged")) {
                listener.onPaymentMethodChanged();
            }
        }
    }

    /**
     * payments comes before isSeasonTicketHolder here but after it in constructPostData, and the
     * call below passes them in constructPostData's order.
     */
    public void placeOrder(Cart2 cart, String number, String first, String last, String emailAddress, JSONArray payments, boolean isSeasonTicketHolder, Map<String, Object> extraData, FMCallback callback) {
        JSONObject data = constructPostData(cart, number, first, last, emailAddress, isSeasonTicketHolder, payments, extraData);
        FMDataManager.getInstance().placeOrder(data, callback);
    }

    private void addPaymentMethodData(JSONObject finalData, String method) {

    }

    public void removeCartEntry(Cart2Entry entry) {
        cart.removeEntry(entry);
    }

    /**
     * Removes the first listener equal to the argument, so a copy with the same uuid removes a
     * registered listener.
     */
    public void removeListener(FMLogicDataListener listener) {
        listeners.remove(listener);
    }

    public VNError replaceCartEntry(Cart2Entry entry) {
        return cart.replaceEntry(entry);
    }

    public void saveProfileInfo(String number, String first, String last) {

    }

    /**
     * Sets the cart without attaching the FMLogicCartListener that createCart adds.
     */
    public void setCart(Cart2 cart) {
        this.cart = cart;

    }

    /**
     * Stale and timeout values pass through FMDataManager to the shared Requests instance.
     */
    public void setHttpStaleInSecs(int value) {
        FMDataManager.getInstance().setHttpStaleInSecs(value);
    }

    public void setHttpTimeoutInSecs(int value) {
        FMDataManager.getInstance().setHttpTimeoutInSecs(value);
    }

    public void userOrderStateTransition(String deliveryTransition, FMCallback callback) {
        FMDataManager.getInstance().userOrderStateTransition(deliveryTransition, callback);
    }

}
