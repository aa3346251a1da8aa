/*
 * Models a venue stand built from JSON. Stand.load reads an object, or its nested "stand" object,
 * into fields and turns type and crowdedness strings into int codes. It then loads menus and item
 * categories and maps the categories onto each menu. Nested helpers translate stand type codes to
 * and from strings and group them into pickup or delivery usage, ConfigImageSpec holds an image
 * URL with a height ratio, and Stand.List parses arrays and finds stands by POI id, product type
 * or uuid. apply lets POI data overwrite name, map and location fields, and toJson and
 * restoreFromJson store and rebuild a whole Stand as a string under "data".
 */
package com.cynetor.vnfmdata.data;

import android.graphics.PointF;

import com.cynetor.vncoredata.BaseEntity;
import com.cynetor.vncoredata.data.Environments;
import com.cynetor.vncoredata.utils.Utils;
import com.cynetor.vnlocationservice.stadium.Crowdedness;
import com.cynetor.vnlocationservice.stadium.POI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Stand extends BaseEntity  {

    //region Static class
    public static class UsageType {
        /**
         * Usage codes. Pickup and Delivery share the numbers 1 and 2 with Stand.Type, but the two
         * sets are separate and getUsageType converts between them.
         */
        public final static int Unknown = 0;
        public final static int Pickup = 1;
        public final static int Delivery = 2;

        /**
         * Case-insensitive exact match, so "PICKUP" gives Pickup; null or any other text gives
         * Unknown.
         */
        public static int fromString(String type) {
            if (type != null) {
                if (type.compareToIgnoreCase("Pickup") == 0) {
                    return Pickup;
                } else if (type.compareToIgnoreCase("Delivery") == 0) {
                    return Delivery;
                }
            }
            return Unknown;
        }

        /**
         * Gives lower-case names, and an empty string rather than null for Unknown or any unlisted
         * code. fromString(toString(x)) therefore returns x for all three codes.
         */
        public static String toString(int type) {
            switch(type) {
                case Pickup:
                    return "pickup";
                case Delivery:
                    return "delivery";
                case Unknown:
                default:
                    return "";
            }

        }

        /**
         * Collapses the stand type codes into two usage groups. For example, OrderAHead (4) and
         * DeliverForPickup (5) both give Pickup (1), and FriendDelivery (3) gives Delivery (2).
         * Codes outside Stand.Type give Unknown.
         */
        public static int getUsageType(int stand_type){
            switch(stand_type){
                case Stand.Type.Pickup:
                case Stand.Type.OrderAHead:
                case Stand.Type.DeliverForPickup:
                    return Pickup;

                case Stand.Type.Delivery:
                case Stand.Type.FriendDelivery:
                case Stand.Type.DeliveryFind:
                    return  Delivery;

                case Stand.Type.Unknown:
                default:
                    return Unknown;
            }
        }
    }

    public static class Type {
        public final static int Unknown = 0;
        public final static int Pickup = 1;
        public final static int Delivery = 2;
        public final static int FriendDelivery = 3;
        public final static int OrderAHead = 4;
        public final static int DeliverForPickup = 5;
        public final static int DeliveryFind = 6;

        /**
         * Matching ignores case, so the "OrderAHead" produced by toString maps back to OrderAHead.
         * The text differs from the constant name in one case: "Concessions" maps to Pickup.
         */
        public static int fromString(String type) {
            if (type != null) {
                if (type.compareToIgnoreCase("Concessions") == 0) {
                    return Pickup;
                } else if (type.compareToIgnoreCase("Delivery") == 0) {
                    return Delivery;
                } else if (type.compareToIgnoreCase("Friend Delivery") == 0) {
                    return FriendDelivery;
                } else if (type.compareToIgnoreCase("OrderAhead") == 0) {
                    return OrderAHead;
                } else if (type.compareToIgnoreCase("DeliverForPickup") == 0) {
                    return DeliverForPickup;
                } else if (type.compareToIgnoreCase("DeliveryFind") == 0) {
                    return DeliveryFind;
                }
            }
            return Unknown;
        }

        /**
         * Unknown gives the text "Unknown" here, not the empty string UsageType.toString uses, and
         * codes outside 0..6 give null. FriendDelivery comes out with its space percent-encoded as
         * "Friend%20Delivery", while fromString compares against "Friend Delivery" with a literal
         * space.
         */
        public static String toString(int type) {
            switch(type) {
                case Unknown:
                    return "Unknown";
                case Pickup:
                    return "Concessions";
                case Delivery:
                    return "Delivery";
                case FriendDelivery:
                    return "Friend%20Delivery";
                case OrderAHead:
                    return "OrderAHead";
                case DeliverForPickup:
                    return "DeliverForPickup";
                case DeliveryFind:
                    return "DeliveryFind";
                default:
                    return null;
            }
        }

        /**
         * True for the pickup-style types and Unknown; delivery types and any unlisted code give
         * false.
         */
        public static boolean hasWalkupCrowdedness(int type) {
            switch(type) {
                case Pickup:
                case OrderAHead:
                case DeliverForPickup:
                case Unknown:
                    return true;

                case FriendDelivery:
                case Delivery:
                case DeliveryFind:
                default:
                    return false;
            }
        }

        /**
         * Same as hasWalkupCrowdedness except for OrderAHead, which has walk-up but not express
         * crowdedness.
         */
        public static boolean hasExpressCrowdedness(int type) {
            switch(type) {
                case Pickup:
                case DeliverForPickup:
                case Unknown:
                    return true;

                case OrderAHead:
                case FriendDelivery:
                case Delivery:
                case DeliveryFind:
                default:
                    return false;
            }
        }
    }

    /**
     * jsonData keeps the source object as text, and heightRatio stays 0 when size-ratio is missing
     * or neither h nor w is positive.
     */
    public static class ConfigImageSpec implements Serializable {
        private String jsonData;
        private double heightRatio;
        private String url;

        public ConfigImageSpec(JSONObject jsonObject) {
            // A null object leaves every field at its default, null or 0.
            if (jsonObject == null) return;

            jsonData = jsonObject.toString();

            url = jsonObject.optString("url");

            // A positive "h" is used directly; otherwise the ratio comes from the width, e.g.
            // {"w": 2} gives 1 / 2 = 0.5. A missing number comes back from optDouble as NaN, which
            // fails the > 0 test.
            JSONObject sizeRatio = jsonObject.optJSONObject("size-ratio");
            if (sizeRatio != null) {
                double height = sizeRatio.optDouble("h");

                if (height > 0) {
                    heightRatio = height;
                }
                else {
                    double width = sizeRatio.optDouble("w");

                    if (width > 0) {
                        heightRatio = 1 / width;
                    }
                }
            }
        }

        /**
         * Returns url unchanged; no host is prefixed here.
         */
        public String getAbsoluteUrl() {
            return url;
        }

        /**
         * Parses the stored text again on each call, so every caller gets a new JSONObject. On a
         * parse failure it prints the stack trace and returns null.
         */
        public JSONObject getData() {
            try {
                return new JSONObject(jsonData);
            } catch (JSONException e) {
                e.printStackTrace();

                return null;
            }
        }

        public double getHeightRatio() {
            return heightRatio;
        }

        public void setHeightRatio(double heightRatio) {
            this.heightRatio = heightRatio;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class List extends ArrayList<Stand> {

        private static final long serialVersionUID = 1L;

        public List() {
            super();
        }

        protected List(JSONArray array) {
            super();

            load(array);
        }

        /**
         * Null only for a null array.
         */
        public static Stand.List fromJSON(JSONArray array) {
            return (array != null ? new Stand.List(array) : null);
        }

        /**
         * Returns null, not an empty list, when no stand is active; getActiveStandsCount turns
         * that into 0.
         */
        private List getActiveStands() {
            List activeVendors = new List();

            for (Stand vendor : this) {
                if (vendor.getActive()) {
                    activeVendors.add(vendor);
                }
            }

            return (activeVendors.isEmpty() ? null : activeVendors);
        }

        public int getActiveStandsCount() {
            return getActiveStands() == null ? 0 : getActiveStands().size();
        }

        /**
         * Returns the first stand whose POI id equals poiMeridianId and whose product type equals
         * standType. Stands with no POI id never match, and a null poiMeridianId matches nothing
         * because String.equals(null) is false.
         */
        public Stand getStand(int standType, String poiMeridianId) {
            for (Stand stand : this) {
                String standId = stand.getPOIMeridianId();

                if (standId != null && standId.equals(poiMeridianId) && stand.getProductType() == standType) {
                    return stand;
                }
            }

            return null;
        }

        /**
         * Linear search for the first stand with the given uuid; a null argument returns null at
         * once.
         */
        public Stand getVendor(String stand_uuid){
            if(stand_uuid != null){
                for(Stand stand : this){
                    if(stand.getStandUuid() != null && stand.getStandUuid().equals(stand_uuid))
                        return stand;
                }
            }
            return null;
        }

        /**
         * Clears the list before parsing, so a second call replaces the contents rather than
         * appending to them. Non-object elements come back as null from optJSONObject,
         * Stand.fromJSON returns null for them, and they are skipped.
         */
        protected void load(JSONArray array) {
            clear();
            int i, iCount = (array != null ? array.length() : 0);

            for (i = 0; i < iCount; i++) {
                Stand stand = Stand.fromJSON(array.optJSONObject(i));

                if (stand != null) {
                    add(stand);
                }
            }
        }

        /**
         * Sorts in place, ascending and case-insensitive, by category and then by section. For
         * example, "food" sorts before "Grill", and a stand with no category goes last.
         */
        protected void sortByCategoryAndSection() {
            Collections.sort(this, new Comparator<Stand>() {
                @Override
                public int compare(Stand lhs, Stand rhs) {
                    // A null category sorts after any non-null one; equal categories let section
                    // decide. A null section likewise sorts after any non-null one.
                    int res = 0;

                    if ((lhs.getCategory() != null) && (rhs.getCategory() != null)) {
                        res = lhs.getCategory().compareToIgnoreCase(rhs.getCategory());
                    } else if (lhs.getCategory() != rhs.getCategory()) {
                        res = (lhs.getCategory() == null) ? 1 : -1;
                    }

                    if (0 == res) {
                        if ((lhs.getSection() != null) && (rhs.getSection() != null)) {
                            res = lhs.getSection().compareToIgnoreCase(rhs.getSection());
                        } else if (lhs.getSection() != rhs.getSection()) {
                            res = (lhs.getSection() == null) ? 1 : -1;
                        }
                    }

                    return res;
                }

            });
        }
    }

    //endregion

    //region Variables
    protected String alcoholLimitMessage;
    protected String alcoholWarningMessage;
    protected String ancestorLocationLandArea;
    protected String ancestorLocationParkResort;
    /**
     * Not null once load has run: setCategories replaces a null list with an empty one and always
     * appends an Uncategorized entry.
     */
    private ProductCategory.List categories;
    protected String category;
    /**
     * Kept as JSON text; getCustomerAttributes parses a new object from it on each call.
     */
    protected String customerAttributes;
    protected int expressCrowdedness;
    protected String externalRefId;
    protected boolean m_Active;
    protected String listingUrl;
    protected String m_MicroStandId;
    protected String m_POIMeridianId;
    protected int m_ProductType;
    protected String m_StandUuid;
    protected Menu.List menus;
    private ModifierCategory.List modifiersCategories;
    protected String mapDetail;
    protected String mapId;
    protected String mapUrl;
    protected float mapX;
    protected float mapY;
    protected String name;
    protected String poiName;
    protected String rtpStoreNumber;
    protected String section;
    protected int serviceType;
    protected HashSet<String> serviceTypes;
    protected ConfigImageSpec toutImageSpec;
    protected boolean useItemCategories;
    protected boolean useMenuCategories;
    protected String vendorId;
    protected int walkupCrowdedness;
    //endregion

    //region Constructors
    public Stand() {
        super(null);
    }

    protected Stand(JSONObject json) {
        super(json);

        load(json);
    }
    //endregion

    private void applyCategoriesMapping() {
        // Mapping needs setItemCategories to run after menus were loaded, which is the order load
        // keeps. If either list is null, no mapping is done.
        if (categories == null || menus == null) {
            return;
        }

        for (Menu menu : menus) {
            // For each menu, new ProductCategory.List and ModifierCategory.List objects are built
            // from the stand's lists and passed in, rather than the stand's own list instances.
            menu.applyCategoriesMapping(new ProductCategory.List(categories), new ModifierCategory.List(modifiersCategories));
        }
    }

    public static Stand fromJSON(JSONObject json) {
        return json != null ? new Stand(json) : null;
    }

    /**
     * Counterpart of toJson: it reads the string under "data", passes it to Utils.Crypto.toObject
     * and casts the result to Stand. A missing key gives null.
     */
    public static Stand restoreFromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        String data = Utils.JSON.optString(json, "data", null);
        return data != null ? (Stand) Utils.Crypto.toObject(data) : null;
    }

    private void setCategories(ProductCategory.List categories) {
        this.categories = categories;

        if (categories == null) {
            this.categories = new ProductCategory.List();
        }

        // The added entry has id -1, the uuid Menu.DEFAULT_CATEGORY_UUID and the name
        // "Uncategorized". An empty or absent item_categories array therefore still yields a list
        // of one.
        this.categories.add(new ProductCategory(-1, Menu.DEFAULT_CATEGORY_UUID, null, "Uncategorized", null, false, new ProductGroup.List()));
    }

    private void setCustomerAttributes(JSONObject customerAttributes) {
        this.customerAttributes =  customerAttributes != null ? customerAttributes.toString() :  null;
    }

    /**
     * Both category lists are parsed from the same item_categories array and then mapped onto the
     * menus. menus must already be set for the mapping to take place.
     */
    private void setItemCategories(JSONArray array) {
        setCategories(ProductCategory.List.fromJSON(array));
        setModifiersCategories(ModifierCategory.List.fromJSON(array));
        applyCategoriesMapping();
    }

    private void setModifiersCategories(ModifierCategory.List modifiersCategories) {
        this.modifiersCategories = modifiersCategories;
    }

    /**
     * Only non-null POI values overwrite the stand's fields, so a POI with no section keeps the
     * section loaded from JSON. A point of exactly (0, 0) counts as no position and leaves mapX
     * and mapY unchanged, while a point such as (12.5, 0) is applied.
     */
    protected void apply(POI poi) {
        if (poi != null) {
            if (poi.getName() != null) {
                name = poi.getName();
            }

            if (poi.getCategory() != null) {
                category = poi.getCategory();
            }

            if (poi.getSection() != null) {
                section = poi.getSection();
            }

            if (poi.getMapId() != null) {
                mapId = poi.getMapId();
            }

            PointF point = poi.getPoint();

            if (point != null && !point.equals(0f, 0f)) {
                mapX = point.x;
                mapY = point.y;
            }
        }
    }

    public boolean getActive() {
        return m_Active;
    }

    public String getAlcoholLimitMessage() {
        return alcoholLimitMessage;
    }

    public String getAlcoholWarningMessage() {
        return alcoholWarningMessage;
    }

    public String getAncestorLocationLandArea() {
        return ancestorLocationLandArea;
    }

    public String getAncestorLocationParkResort() {
        return ancestorLocationParkResort;
    }

    public ProductCategory.List getCategories() {
        return categories;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Returns a new object parsed from the stored text on each call, so changes made to it do not
     * alter the stand. A parse failure returns null.
     */
    public JSONObject getCustomerAttributes() {
        if (this.customerAttributes == null) {
            return null;
        }

        try {
            return new JSONObject(this.customerAttributes);

        } catch (JSONException e) {
            return null;
        }

    }

    /**
     * Returns the same name field as getName, which apply may replace with the POI's name.
     */
    public String getDisplayName() {
        return name;
    }

    public int getExpressCrowdedness() {
        return expressCrowdedness;
    }

    public String getExternalRefId() {
        return externalRefId;
    }

    public String getListingUrl() {
        return listingUrl;
    }

    public String getMapDetail() {
        return mapDetail;
    }

    public String getMapId() {
        return mapId;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public Menu.List getMenus() {
        return menus;
    }

    public String getMicroStandId() {
        return m_MicroStandId;
    }

    public ModifierCategory.List getModifiersCategories() {
        return modifiersCategories;
    }

    public String getName() {
        return name;
    }

    /**
     * The format adds no slash after the host, so host "H/" and uuid "U" give "H/order/U.webp".
     * Returns null when the stand has no uuid or no environment is set.
     */
    public String getOrderImageUrl() {
        Environments.Environment env = Environments.getInstance().getEnvironment();
        return (m_StandUuid != null && env != null ? String.format("%sorder/%s.webp", env.getImageServerHost(), m_StandUuid) : null);
    }

    public String getPOIMeridianId() {
        return m_POIMeridianId;
    }

    public String getPOIName() {
        return poiName;
    }

    /**
     * Builds a new PointF on each call, so changing the returned point does not move the stand.
     */
    public PointF getPoint() {
        return new PointF(mapX, mapY);
    }

    public int getProductType() {
        return m_ProductType;
    }

    public String getRtpStoreNumber() {
        return rtpStoreNumber;
    }

    public String getSection() {
        return section;
    }

    public int getServiceType() {
        return serviceType;
    }

    public HashSet getServiceTypes() {
        return serviceTypes;
    }

    /**
     * Same as getOrderImageUrl, but under the "stand/" path.
     */
    public String getStandImageUrl() {
        Environments.Environment env = Environments.getInstance().getEnvironment();
        return (m_StandUuid != null && env != null ? String.format("%sstand/%s.webp", env.getImageServerHost(), m_StandUuid) : null);
    }

    public String getStandUuid() {
        return m_StandUuid;
    }

    public ConfigImageSpec getToutImageSpec() {
        return toutImageSpec;
    }

    public String getVendorId() {
        return vendorId;
    }

    public int getWalkupCrowdedness() {
        return walkupCrowdedness;
    }

    public boolean isUseItemCategories() {
        return useItemCategories;
    }

    public boolean isUseMenuCategories() {
        return useMenuCategories;
    }

    protected void load(JSONObject json) {
        // json must be non-null, which fromJSON checks before constructing. When a "stand" key is
        // present its object is read; otherwise the given object is read itself.
        JSONObject source = json.has("stand") ? json.optJSONObject("stand") : json;

        m_StandUuid = Utils.JSON.optString(source, "uuid", null);
        externalRefId = Utils.JSON.optString(source, "external_ref_id", null);
        rtpStoreNumber = Utils.JSON.optString(source, "rtp_store_number", null);
        m_MicroStandId = Utils.JSON.optString(source, "micros_stand_id", null);
        name = Utils.JSON.optString(source, "name", null);
        // serviceType comes from vendor_type and uses Stand.Type codes; e.g. "Concessions" gives
        // Pickup (1).
        serviceType = Type.fromString(Utils.JSON.optString(source, "vendor_type", null));
        m_ProductType = Product.Type.fromString(Utils.JSON.optString(source, "product_type", null));
        m_POIMeridianId = Utils.JSON.optString(source, "poi_meridian_id", null);
        m_Active = Utils.JSON.optBoolean(source, "active", false);
        vendorId = Utils.JSON.optString(source, "vendor_id", null);
        poiName = Utils.JSON.optString(source, "poi_name", null);
        category = Utils.JSON.optString(source, "poi_category", null);
        section = Utils.JSON.optString(source, "poi_section", null);
        mapId = Utils.JSON.optString(source, "map_id", null);
        // Missing coordinates default to 0, the same (0, 0) that apply treats as no position.
        mapX = Utils.JSON.optFloat(source, "map_x", 0f);
        mapY = Utils.JSON.optFloat(source, "map_y", 0f);
        mapDetail = Utils.JSON.optString(source, "map_detail", null);
        mapUrl = Utils.JSON.optString(source, "map_url", null);
        listingUrl = Utils.JSON.optString(source, "listing_url", null);
        ancestorLocationParkResort = Utils.JSON.optString(source, "ancestor_location_park_resort", null);
        ancestorLocationLandArea = Utils.JSON.optString(source, "ancestor_location_land_area", null);
        walkupCrowdedness = Crowdedness.fromString(Utils.JSON.optString(source, "walkup_crowdedness", null));
        expressCrowdedness = Crowdedness.fromString(Utils.JSON.optString(source, "express_crowdedness", null));

        JSONObject tout = source.optJSONObject("tout");

        // Without a tout object, toutImageSpec keeps its previous value, which is null on a first
        // load.
        if (tout != null) {
            toutImageSpec = new ConfigImageSpec(tout);
        }

        alcoholWarningMessage = Utils.JSON.optString(source, "alcohol_warning_message", null);
        alcoholLimitMessage = Utils.JSON.optString(source, "alcohol_limit_message", null);
        // Passes an empty set as the fallback. The new HashSet means the field holds its own set
        // object, separate from the one optSet returns.
        serviceTypes = new HashSet<>(Utils.JSON.optSet(source, "service_types", new HashSet<String>()));
        useMenuCategories = Utils.JSON.optBoolean(source, "use_menu_categories", false);
        useItemCategories = Utils.JSON.optBoolean(source, "use_item_categories", false);
        setCustomerAttributes(source.optJSONObject("customer_attributes"));
        // Menus must be loaded before setItemCategories, whose mapping step does nothing while
        // menus is null.
        menus = Menu.List.fromJSON(source.optJSONArray("stand_menus"));
        setItemCategories(source.optJSONArray("item_categories"));
    }

    @Override
    public JSONObject toJson() {
        // Stores the whole object as the string from Utils.Crypto.toBase64String under "data",
        // which is the form restoreFromJson reads back. The field-by-field layout that load reads
        // is not produced. If put fails, the stack trace is printed and an empty object is
        // returned.
        String data = Utils.Crypto.toBase64String(this);

        JSONObject json = new JSONObject();

        try {
            json.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}
