/*
 * Process-wide holder for user diet preferences and a list of health-tracked orders, all kept in
 * Settings under fixed keys. getInstance returns null until initInstance has run and again after
 * clearInstance. The stored Application is only checked for null, by the preference readers, which
 * then return false.
 */
package com.cynetor.vnfmdata.data;

import android.app.Application;

import com.cynetor.vncoredata.data.storage.Settings;
import com.cynetor.vncoredata.utils.Utils;
import com.cynetor.vncoredata.utils.CyneTorLog;

public class Storage {
    //region Variables
    private Application context;
    private static Storage instance;
    //endregion

    //region Constructors
    protected Storage(Application context) {
        this.context = context;
    }
    //endregion

    //region Static Methods
    public static void clearInstance() {
        instance = null;
    }

    public static Storage getInstance() {
        return instance;
    }

    /**
     * Creates the instance on the first call only; later calls return it unchanged and ignore
     * their context argument.
     */
    public static Storage initInstance(Application context) {
        if (instance == null) {
            instance = new Storage(context);
        }

        return instance;
    }
    //endregion

    private boolean haveContext() {
        if (context == null) {
            CyneTorLog.e(this, "Context == null");
            return false;
        }

        return true;
    }

    public boolean isFit() {
        if (!haveContext()) {
            return false;
        }

        return Settings.getInstance().getBoolean("fit");
    }

    /**
     * Uuids are kept in one string, each preceded by "_". For example, "_A_B" splits into "", "A"
     * and "B", so an order with uuid B is found. orderForUuid must be non-null.
     */
    public boolean isOrderHealthTracked(Order orderForUuid) {
        boolean result = false;
        String tracked = Settings.getInstance().getString("health_tracked_orders", "");
        String[] orders = tracked.split("_");

        if ((orders != null) && (orders.length > 0)) {
            for (int i = 0; i < orders.length; ++i) {

                if (Utils.Str.equals(orders[i], orderForUuid.getOrderUuid())) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    public boolean isVegan() {
        if (!haveContext()) {
            return false;
        }

        return Settings.getInstance().getBoolean("vegan");
    }

    public boolean isVegetarian() {
        if (!haveContext()) {
            return false;
        }

        return Settings.getInstance().getBoolean("vegetarian");
    }

    /**
     * Appends without checking for duplicates, so tracking the same order twice stores its uuid
     * twice; e.g. "" becomes "_A" and then "_A_B".
     */
    public void markOrderAsHealthTracked(Order order) {
        String tracked = Settings.getInstance().getString("health_tracked_orders", "");
        tracked += "_" + order.getOrderUuid();
        Settings.getInstance().putString("health_tracked_orders", tracked);
    }

    /**
     * The setters write even when no context is set, unlike the readers.
     */
    public void setFit(boolean fit) {
        Settings.getInstance().putBoolean("fit", fit);
    }

    public void setVegan(boolean vegan) {
        Settings.getInstance().putBoolean("vegan", vegan);
    }

    public void setVegetarian(boolean vegetarian) {
        Settings.getInstance().putBoolean("vegetarian", vegetarian);
    }
}
