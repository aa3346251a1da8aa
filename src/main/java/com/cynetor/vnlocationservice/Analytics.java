package com.cynetor.vnlocationservice;

import android.app.Activity;
import android.app.Application;

import com.cynetor.vncoredata.BaseModule;
import com.cynetor.vncoredata.utils.CyneTorLog;
import com.cynetor.vnlocationservice.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the analytics events of the modules: each is written as an internal action
 * ("Category=…", "Action_Name=…" and one "key=value" line a property), given its external event
 * name where one is mapped (Utils.getExternalEventNameFor), and logged. Page views set the current
 * page name. Other modules send events through MessageDispatcher ("send_analytics").
 */
public class Analytics extends BaseModule {

    public enum Categories {
        F_AND_B("F&B"),
        MOBILE("Mobile"),
        EXPLORE("Explore"),
        MARKETPLACE("Marketplace"),
        TICKETS("Tickets"),
        FIND_AND_SUBSCRIBE("Find_And_Subscribe");

        private final String label;

        Categories(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public enum Actions {
        ADD_TO_CART("Add_To_Cart"),
        ITEM_DETAIL("Item_Detail"),
        FM_SELECTION("FM_Selection"),
        FM_POLLING("FM_Polling"),
        FOOD_RECOMMENDATION_SELECTIONS("Food_Recommendation_Selections"),
        FOOD_ORDER_INITIATED("Food_Order_Initiated"),
        FOOD_ORDER_SUBMISSION_EXPRESS("Food_Order_Submission_Express"),
        FOOD_ORDER_SUBMISSION_DELIVERY("Food_Order_Submission_Delivery"),
        FOOD_ORDER_SUBMISSION_WITHRECOMMENDATION("Food_Order_Submission_WithRecommendation"),
        FOOD_ORDER_DELIVERY_PROBLEM("Food_Order_Delivery_Problem"),
        FOOD_ORDER_CANCEL("Food_Order_Cancel"),
        EXPLORE_REQUEST("Explore_Request"),
        COUPON_WALLET("Coupon_Wallet"),
        TICKET_CREATE_ACCOUNT("Ticket_Create_Account"),
        TICKET_LINK_ACCOUNT("Ticket_Link_Account"),
        TICKET_TRANSFER_INITIATED("Ticket_Transfer_Initiated"),
        FIND_SUBSCRIBE("Find_Subscribe"),
        PAGE_VIEW("Page_View");

        private final String label;

        Actions(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public enum Properties {
        ADD_TO_CART_ITEM_NAME("item_name"),
        ADD_TO_CART_ITEM_TYPE("item_type"),
        ADD_TO_CART_ITEM_UUID("item_uuid"),
        PRODUCT_TYPE("product_type"),
        SERVICE_TYPE("service_type"),
        POLLING_STATUS("polling_status"),
        POLLING_INTERVAL_MILLISEC("polling_interval_millisec"),
        TICKET_GAME_COUNT("ticket_game_count"),
        TICKET_PARKING_COUNT("ticket_parking_count"),
        PAGE_NAME("page_name"),
        PREVIOUS_PAGE_NAME("previous_page_name"),
        FIND_AND_SUBSCRIBE_RESPONSE_CODE("find_and_subscribe_response_code"),
        FIND_AND_SUBSCRIBE_LOCATION_TRIGGER("find_and_subscribe_location_trigger");

        private final String label;

        Properties(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public static class Property {
        final Properties key;
        final Object value;

        public Property(Properties key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    private static Analytics g_Instance;

    private String pageName;
    private int clientCode = -1;

    private Analytics(Application application) {
        super("vnanalytics", application);
    }

    public static Analytics getInstance() {
        return g_Instance;
    }

    public static Analytics initInstance(Application application) {
        g_Instance = new Analytics(application);
        return g_Instance;
    }

    public String getPageName() {
        return pageName;
    }

    public void send(Categories category, Actions action, Property... properties) {
        Map<String, Object> values = new HashMap<>();
        if (properties != null) {
            for (Property property : properties) {
                values.put(property.key.getLabel(), property.value);
            }
        }
        send(category.getLabel(), action.getLabel(), values);
    }

    private void send(String category, String action, Map<String, Object> properties) {
        StringBuilder internalAction = new StringBuilder();
        internalAction.append("Category=").append(category).append('\n');
        internalAction.append("Action_Name=").append(action);
        for (Map.Entry<String, Object> property : properties.entrySet()) {
            internalAction.append('\n').append(property.getKey()).append('=').append(property.getValue());
        }

        Map<String, String> externalProperties = new HashMap<>();
        String eventName = Utils.getExternalEventNameFor(internalAction.toString(), externalProperties);
        if (Actions.PAGE_VIEW.getLabel().equals(action)) {
            pageName = externalProperties.get("Page_Name");
        }

        CyneTorLog.d(this, String.format("Event %s (client %d): %s %s", eventName, clientCode,
                internalAction.toString().replace('\n', ' '), externalProperties));
    }

    /**
     * "send_analytics" takes a map with "category", "action" and a "properties" map;
     * "set_analytics_client_code" takes the client code.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object notifyModuleForEvent(String event, Object params) {
        if ("send_analytics".equals(event) && params instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) params;
            Object properties = map.get("properties");
            send(String.valueOf(map.get("category")), String.valueOf(map.get("action")),
                    properties instanceof Map ? (Map<String, Object>) properties : new HashMap<String, Object>());
        } else if ("set_analytics_client_code".equals(event) && params instanceof Integer) {
            clientCode = (Integer) params;
        }
        return null;
    }

    @Override
    public void notifyModuleForEventAsync(String event, Object params, CallbackImpl callback) {
        Object result = notifyModuleForEvent(event, params);
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public void onCreate(Activity activity) {}

    @Override
    public void onStart(Activity activity) {}

    @Override
    public void onResume(Activity activity) {}

    @Override
    public void onPause(Activity activity) {}

    @Override
    public void onStop(Activity activity) {}

    @Override
    public void onDestroy(Activity activity) {}

    @Override
    public void onLowMemory(Activity activity) {}
}
