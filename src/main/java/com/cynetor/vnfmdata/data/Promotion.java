/*
 * Builds Promotion value objects from JSON. create reads each known key from one object, and
 * Promotion.List.fromJSON runs create over every element of an array. Fields are set only by the
 * constructor and read back through getters, and the source JSON is also passed on to the
 * BaseEntity constructor.
 */
package com.cynetor.vnfmdata.data;

import com.cynetor.vncoredata.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Promotion extends BaseEntity {

    //region Static class
    public static class List extends ArrayList<Promotion> {
        private static final long serialVersionUID = 1L;

        public List() {
            super();
        }

        /**
         * Elements that are not JSON objects come back from optJSONObject as null, and create
         * returns null for them. They are skipped, so the list can be shorter than the array; e.g.
         * [{...}, 5, {...}] yields two promotions.
         */
        private List(JSONArray array) {
            int i, iCount = (array != null ? array.length() : 0);

            for (i = 0; i < iCount; i++) {
                Promotion entity = (Promotion.create(array.optJSONObject(i)));

                if (entity != null) {
                    add(entity);
                }
            }
        }

        /**
         * Returns null only for a null array; an empty array gives an empty list.
         */
        public static Promotion.List fromJSON(JSONArray array) {
            return (array != null ? new Promotion.List(array) : null);
        }
    }
    //endregion

    //region Variables
    private String uuid;
    private String promoCode;
    private String name;
    private String description;
    private String displayName;
    private String longDescription;
    private String disclaimer;
    /**
     * Whole cents as an int; a missing or non-numeric key leaves 0.
     */
    private int discountAmountInCents;
    //endregion

    //region Constructors
    public Promotion(JSONObject jsonObject, String uuid, String promo_code, String name, String description, String display_name, String long_description, String disclaimer, int discount_amount_in_cents) {
        super(jsonObject);

        this.uuid = uuid;
        this.promoCode = promo_code;
        this.name = name;
        this.description = description;
        this.displayName = display_name;
        this.longDescription = long_description;
        this.disclaimer = disclaimer;
        this.discountAmountInCents = discount_amount_in_cents;
    }
    //endregion

    //region Static
    public static Promotion create(JSONObject jsonObject) {
        // org.json's optString turns absent keys into empty strings, and optInt turns them into 0.
        if (jsonObject == null) return null;

        String uuid = jsonObject.optString("uuid");
        String promo_code = jsonObject.optString("promo_code");
        String name = jsonObject.optString("name");
        String display_name = jsonObject.optString("display_name");
        String description = jsonObject.optString("description");
        String long_description = jsonObject.optString("long_description");
        String disclaimer = jsonObject.optString("disclaimer");
        int discount_amount_in_cents = jsonObject.optInt("discount_amount_in_cents");

        // The constructor takes description before display name, the reverse of the order read
        // above, so the arguments are placed by position to match it.
        return new Promotion(jsonObject, uuid, promo_code, name, description, display_name, long_description, disclaimer, discount_amount_in_cents);
    }
    //endregion

    //region Getters
    public String getDescription() {
        return description;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public int getDiscountAmountInCents() {
        return discountAmountInCents;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getName() {
        return name;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getUuid() {
        return uuid;
    }
    //endregion
}
