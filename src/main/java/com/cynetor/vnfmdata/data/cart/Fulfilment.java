package com.cynetor.vnfmdata.data.cart;

import com.google.gson.Gson;
import com.cynetor.vnfmdata.utils.Utils;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entity that stores order fulfillment data.
 */
public class Fulfilment implements Serializable {

    /**
     * Fulfillment date.
     */
    private Date date;

    /**
     * Selected time slot.
     * May be null.
     */
    private Utils.TimeSlots.TimeSlot slot;

    /**
     * Type of fulfillment.
     */
    private String type;

    /**
     * Create new fulfillment entity.
     *
     * @param type Type of fulfillment.
     * @param date Fulfillment date.
     * @param slot Selected time slot. May be null.
     */
    public Fulfilment(String type, Date date, Utils.TimeSlots.TimeSlot slot) {
        this.type = type;
        this.date = date;
        this.slot = slot;
    }

    /**
     * Restore fulfillment entity form json.
     *
     * @param json Json that contains fulfillment data.
     * @return Fulfillment entity on success, null otherwise.
     */
    public static Fulfilment restoreFromJson(JSONObject json) {
        if (json == null) return null;
        // Gson maps JSON keys to the field names date, slot and type, so this only reads JSON
        // produced by toJson. Renaming a field stops previously stored data from restoring.
        return new Gson().fromJson(json.toString(), Fulfilment.class);
    }

    /**
     * Clear fulfillment time slot data.
     */
    public void clearSlot() {
        slot = null;
    }

    /**
     * Return fulfillment date.
     *
     * @return Fulfillment date.
     */
    public Date getDate() {
        return date;
    }

    /**
     * Return selected time slot.
     *
     * @return Selected time slot. May be null.
     */
    public Utils.TimeSlots.TimeSlot getSlot() {
        return slot;
    }

    /**
     * Return type of fulfillment.
     *
     * @return Type of the fulfillment.
     */
    public String getType() {
        return type;
    }

    /**
     * Convert fulfillment data entity to it's json representation.
     *
     * @return JSONObject that contains fulfillment entity data.
     */
    public JSONObject toJson() {
        JSONObject result = null;

        // Gson leaves out null fields by default, so after clearSlot the JSON has no slot key and
        // restoring gives a null slot.
        String jsonStr = new Gson().toJson(this);
        try {
            result = new JSONObject(jsonStr);
        } catch (JSONException ex) {
            // On a parse failure the error is only printed and null is returned.
            ex.printStackTrace();
        }

        return result;
    }
}
