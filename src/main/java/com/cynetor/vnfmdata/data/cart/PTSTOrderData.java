/*
 * Models a service order whose service type decides the class of its data payload: create builds
 * an empty payload for types 1 to 3, isDataFilled and getSeat cast the payload by serviceType, and
 * toJson with restoreFromJson round-trip it through Gson. Because the payload field is typed
 * Object, restoreFromJson re-parses the nested "data" object into the concrete class for types 2
 * and 3 after Gson builds the outer object. serviceType and data must stay consistent, since the
 * casts assume the matching payload class.
 */
package com.cynetor.vnfmdata.data.cart;

import com.google.gson.Gson;
import com.cynetor.vnlocationservice.stadium.Seat;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PTSTOrderData implements Serializable {

    public int serviceType;
    public int productType;
    public Object data;

    public PTSTOrderData(int serviceType, int productType, Object data) {
        this.serviceType = serviceType;
        this.productType = productType;
        this.data = data;
    }

    // Service types: 1 - pickup, 2 - delivery to seat, 3 - delivery to friend.
    public static PTSTOrderData create(int serviceType, int productType) {
        // Any service type other than 1, 2 or 3 leaves the payload null.
        Object data = null;
        if (serviceType == 1) {
            data = new PickupOrderData();
        } else if (serviceType == 2) {
            data = new DeliveryOrderData(null);
        } else if (serviceType == 3) {
            data = new FriendDeliveryOrderData(null, null, null);
        }

        return new PTSTOrderData(serviceType, productType, data);
    }

    public static PTSTOrderData restoreFromJson(JSONObject json) {
        if (json == null) return null;
        Gson gson = new Gson();
        PTSTOrderData result = gson.fromJson(json.toString(), PTSTOrderData.class);
        // Gson cannot tell which class belongs in the Object-typed field, so the nested object is
        // parsed again below into the class matching serviceType; for any other service type the
        // payload stays as Gson produced it.
        JSONObject dataJson = json.optJSONObject("data");
        if (result != null && dataJson != null) {
            if (result.serviceType == 2) {
                result.data = gson.fromJson(dataJson.toString(), DeliveryOrderData.class);
            } else if (result.serviceType == 3) {
                result.data = gson.fromJson(dataJson.toString(), FriendDeliveryOrderData.class);
            }
        }
        return result;
    }

    public boolean isInitialDataFilled() {
        // Zero in either field counts as not yet chosen, e.g. serviceType 2 with productType 0
        // gives false.
        return serviceType != 0 && productType != 0;
    }

    public boolean isDataFilled() {
        // A type-2 or type-3 order needs its payload present and complete; any other service type,
        // pickup included, counts as filled.
        if (serviceType == 2) {
            return data != null && ((DeliveryOrderData) data).isFilled();
        } else if (serviceType == 3) {
            return data != null && ((FriendDeliveryOrderData) data).isFilled();
        }
        return true;
    }

    public JSONObject toJson() {
        JSONObject result = null;

        String jsonStr = new Gson().toJson(this);
        try {
            result = new JSONObject(jsonStr);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public Seat getSeat() {
        // For type 3 the seat comes from the friend payload, so it is the friend's seat rather
        // than the buyer's; pickup and unknown types have no seat.
        if (data == null) return null;

        if (serviceType == 2) {
            return ((DeliveryOrderData) data).seat;
        } else if (serviceType == 3) {
            return ((FriendDeliveryOrderData) data).friendSeat;
        }

        return null;
    }

    public int getServiceType() {
        return serviceType;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

    public static class FriendDeliveryOrderData implements Serializable {

        public Seat friendSeat;
        public String friendName;
        public String friendPhone;

        public FriendDeliveryOrderData(Seat selectedSeat, String name, String phone) {
            this.friendSeat = selectedSeat;
            this.friendName = name;
            this.friendPhone = phone;
        }

        /**
         * All three friend fields must be non-null; empty strings still count as filled.
         */
        public boolean isFilled() {
            return this.friendSeat != null && this.friendName != null && this.friendPhone != null;
        }
    }

    public static class DeliveryOrderData implements Serializable {

        public Seat seat;

        public DeliveryOrderData(Seat seat) {
            this.seat = seat;
        }

        public boolean isFilled() {
            return this.seat != null;
        }
    }

    public static class FindDeliveryOrderData implements Serializable {

        JSONObject location;

        public FindDeliveryOrderData(JSONObject location) {
            this.location = location;
        }

        public boolean isFilled() {
            return this.location != null;
        }
    }

    public static class PickupOrderData implements Serializable {

        public PickupOrderData() {
        }
    }
}
