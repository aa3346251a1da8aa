/*
 * Parses one stand menu from JSON: service type, ordering flags and limits, time window, images
 * and the product groups. Combo groups are linked to their products as soon as the products are
 * set. Category structure is built in a separate step, applyCategoriesMapping, which must run
 * after load. It fills menuCategories with product categories, links modifier categories to
 * products, and recursively attaches modifier groups to each product. A menu can be saved as a
 * Base64 string under "data" through toJson and rebuilt with restoreFromJson. The nested List
 * parses a "stand_menus" array and finds a menu by service type.
 */
package com.cynetor.vnfmdata.data;

import com.cynetor.vncoredata.BaseEntity;
import com.cynetor.vncoredata.utils.Utils;
import com.cynetor.vnlocationservice.stadium.Crowdedness;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Menu extends BaseEntity {
    /**
     * A random UUID is generated when the class loads, so its value differs between runs and must
     * not be stored as a stable identifier.
     */
    public static final String DEFAULT_CATEGORY_UUID = UUID.randomUUID().toString();
    protected int m_ServiceType;
    protected String serviceTypeName;
    protected String serviceTypeDisplayName;
    protected int usageType;
    protected boolean usesQRCode;
    protected ProductGroup.List m_Products;
    protected String displayName;
    protected String displayDescription;
    protected float taxRate;
    protected String m_MicroMenuId;
    protected String m_StandMenuUuid;
    protected boolean m_OrdersEnabled;
    protected boolean m_AlcoholEnabled;
    protected int m_AlcoholLimit;
    /**
     * Read from the same "max_order_amount_in_dollars" key as maxOrderAmountInDollars. It serves
     * as the float fallback for the max order amount getters.
     */
    protected float m_MaxTotalPrice;
    protected int m_WaitTime;
    protected boolean m_DeliveryWaitWarn;
    protected boolean m_ExpressWaitWarn;
    protected boolean orderNow;
    protected boolean orderAHead;
    protected boolean showWaitWarn;
    protected ArrayList<String> placeOrderDetails;
    protected String disabledMessage;
    protected String waitWarnMessage;
    protected int crowdedness;
    protected String startTime;
    protected String endTime;
    protected Date orderStartDate;
    protected Date orderEndDate;
    protected BigDecimal maxOrderAmountInDollars;

    /**
     * Set to a new, empty list at the end of load. Only applyCategoriesMapping adds categories to
     * it.
     */
    protected ProductCategory.List menuCategories;
    protected String businessHoursDisplayString;
    protected Stand.ConfigImageSpec toutImageSpec;
    protected Stand.ConfigImageSpec listBlockImageSpec;

    /**
     * Passes null to the base class and skips load. Every field keeps its Java default, including
     * a null menuCategories.
     */
    protected Menu () {
        super(null);
    }

    protected Menu(JSONObject jsonObject) {
        super(jsonObject);
        load(jsonObject);
    }

    /**
     * For each combo product, resolves its combo groups' item UUIDs against all products of this
     * menu. Combo items must therefore be products of the same menu.
     */
    private void fillCombosData() {
        if (m_Products == null) {
            return;
        }

        for (ProductGroup menuItem : m_Products) {
            // type 2 is a combo
            if (menuItem.getType() == 2) {
                ComboGroup.List comboGroupList = menuItem.getComboGroups();
                if (comboGroupList != null) {
                    comboGroupList.fillCombosData(m_Products);
                }
            }
        }
    }


    /**
     * For each modifier group of the product, finds the modifier category with the matching UUID.
     * It links the group to that category and to this product, then recurses into every item of
     * the category. Nested modifiers get wired at any depth. Groups whose category is not found
     * are skipped.
     */
    private void fillProductModifiers(final ProductGroup product, ModifierCategory.List modifierCategories) {
        for (ModifierGroup modifierGroup : product.getProductInfo().getModifierGroups()) {
            ModifierCategory category = getModifierCategory(modifierCategories, modifierGroup.getCategoryUuid());
            if (category == null)
                continue;

            modifierGroup.setModifierCategory(category);
            modifierGroup.setParentModifierItem(product);

            for (ProductGroup item : category.getProductGroups()) {
                // An item that appears in several groups' categories keeps the last group assigned
                // here.
                item.setModifierGroup(modifierGroup);
                fillProductModifiers(item, modifierCategories); // recursive
            }
        }
    }

    protected static Menu fromJSON(final JSONObject jsonObject) {
        return jsonObject != null ? new Menu(jsonObject) : null;
    }

    /**
     * Linear search that returns the first category whose UUID equals the requested one, or null.
     */
    private ModifierCategory getModifierCategory(final ModifierCategory.List modifierCategories, final String modifierCategoryUuid) {
        for (ModifierCategory modifierCategory: modifierCategories) {
            if (modifierCategoryUuid.equals(modifierCategory.getCategoryUuid())) {
                return modifierCategory;
            }
        }

        return null;
    }

    /**
     * Reverses toJson by decoding the "data" string back into a Menu. Without a "data" key it
     * returns null.
     */
    public static Menu restoreFromJson(final JSONObject jsonObject) {
        if (jsonObject == null) return null;

        final String encodedData = Utils.JSON.optString(jsonObject, "data", null);
        return encodedData != null ? (Menu) Utils.Crypto.toObject(encodedData) : null;
    }

    /**
     * Runs in this order: link products to product categories and sort menuCategories, then link
     * products to modifier categories and sort each category's items, then wire modifiers. That
     * last step reaches products only through menuCategories and through combo items.
     */
    public void applyCategoriesMapping(ProductCategory.List allProductCategories, ModifierCategory.List modifierCategories) {
        if (allProductCategories == null) {
            return;
        }

        if (m_Products == null) {
            return;
        }

        // Menu Categories
        for (ProductGroup typeProducts : m_Products) {
            typeProducts.applyCategoriesMapping(allProductCategories);
            Set<ProductCategory> prodCategorySet = typeProducts.getProductCategories().keySet();
            for (ProductCategory category : prodCategorySet) {
                // contains keeps menuCategories free of duplicates when several products share a
                // category. Each product is still added to the category for every category it
                // belongs to.
                if (!menuCategories.contains(category)) {
                    menuCategories.add(category);
                }

                category.addProductGroup(typeProducts);
            }
        }
        // sort stand category
        Collections.sort(menuCategories);
        // Without modifier categories, only the product category step runs. No modifiers are
        // wired.
        if (modifierCategories == null) {
            return;
        }
        // Modifier Categories
        for (ProductGroup product: m_Products) {
            product.applyModifiersCategoriesMapping(modifierCategories);
            Map<ModifierCategory, Integer> modifierItemCategory = product.getModifiersCategories();
            for (ModifierCategory modifierCategory : modifierItemCategory.keySet()) {
                // The map value passed along with each product is the value that product's
                // getModifiersCategories holds for that category.
                modifierCategory.addProductGroup(product, modifierItemCategory.get(modifierCategory));
            }
        }
        // Sort items
        for (ModifierCategory modifierCategory : modifierCategories) {
            // Items are sorted before the wiring below, so each modifier group's category is
            // already in order when it is walked.
            modifierCategory.sortItem();
        }
        // Fill product modifiers
        for (ProductCategory category : menuCategories) {
            // Only products that landed in some menu category get modifiers wired here. A product
            // with no category is not reached unless it is a combo item.
            for (ProductGroup product : category.getProductGroups()) {
                fillProductModifiers(product, modifierCategories);
                // Check combo modifiers
                if (product.getType() == 2 && product.getComboGroups() != null) {
                    for (ComboGroup comboGroup : product.getComboGroups()) {
                        for (ProductGroup comboItem : comboGroup.getItems()) {
                            fillProductModifiers(comboItem, modifierCategories);
                        }
                    }
                }
            }
        }
    }

    public int getAlcoholLimit() {
        return m_AlcoholLimit;
    }

    public String getBusinessHoursDisplayString() {
        return businessHoursDisplayString;
    }

    public int getCrowdedness() {
        return crowdedness;
    }

    public String getDisabledMessage() {
        return disabledMessage;
    }

    public String getDisplayDescription() {
        return displayDescription;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEndTime() {
        return endTime;
    }

    public Stand.ConfigImageSpec getListBlockImageSpec() {
        return listBlockImageSpec;
    }

    /**
     * Returns a new list holding the categories whose isMajor is true, in menuCategories order. It
     * gives null when menuCategories is null.
     */
    public ProductCategory.List getMajorCategories () {
        if (menuCategories == null) {
            return null;
        }

        ProductCategory.List majorCats = new ProductCategory.List();
        for (ProductCategory pcat : menuCategories) {
            if (pcat.isMajor()) {
                majorCats.add (pcat);
            }
        }

        return majorCats;
    }

    /**
     * Uses the exact integer of the BigDecimal amount. For example, 25 gives 25. If that
     * conversion throws, it falls back to the float max price rounded.
     */
    public int getMaxOrderAmount () {
        int value;
        try {
            value = getMaxOrderAmountInDollars().intValueExact();
        } catch (ArithmeticException e) {
            e.printStackTrace();
            value = Math.round(getMaxTotalPrice());
        }

        return value;
    }

    /**
     * Scales the integer dollar amount by 100, so 25 dollars gives 2500. On an ArithmeticException
     * it rounds the float price times 100 instead.
     */
    public int getMaxOrderAmountInCents () {
        int value;

        try {
            value = getMaxOrderAmountInDollars().intValueExact() * 100;
        } catch (ArithmeticException e) {
            e.printStackTrace();
            float maxValue = getMaxTotalPrice();
            value = Math.round(maxValue * 100);
        }

        return value;
    }

    public BigDecimal getMaxOrderAmountInDollars() {
        return maxOrderAmountInDollars;
    }

    public float getMaxTotalPrice() {
        return m_MaxTotalPrice;
    }

    public ProductCategory.List getMenuCategories() {
        return menuCategories;
    }

    public String getMicroMenuId() {
        return m_MicroMenuId;
    }

    /**
     * Complement of getMajorCategories: a new list of the categories whose isMajor is false.
     */
    public ProductCategory.List getMinorCategories () {
        if (menuCategories == null) {
            return null;
        }

        ProductCategory.List minorCats = new ProductCategory.List();
        for (ProductCategory pcat : menuCategories) {
            if (!pcat.isMajor()) {
                minorCats.add(pcat);
            }
        }

        return minorCats;
    }

    public Date getOrderEndDate() {
        return orderEndDate;
    }

    public Date getOrderStartDate() {
        return orderStartDate;
    }

    public ArrayList<String> getPlaceOrderDetails() {
        return placeOrderDetails;
    }

    /**
     * Searches every variant of every product group for a matching menu item UUID and returns the
     * first match. Variants with a null UUID never match.
     */
    public Product getProduct(final String uuid) {
        if (uuid == null) {
            return null;
        }

        for (ProductGroup menuItem: m_Products) {
            java.util.List<Product> productVariants = menuItem.getProductVariants();
            for (Product prod: productVariants) {
                String prodUUID = prod.getMenuItemUuid();
                if (prodUUID != null && prodUUID.equals(uuid))
                    return prod;
            }
        }

        return null;
    }

    public ProductGroup.List getProductGroups() {
        return m_Products;
    }

    /**
     * Result order follows the uuids list. A group is added once for each requested UUID that one
     * of its variants carries, so repeated or related UUIDs can add the same group more than once.
     */
    public ProductGroup.List getProductGroups(final java.util.List<String> uuids) {
        if (uuids == null) {
            return null;
        }

        ProductGroup.List products = new ProductGroup.List();
        for (String uuid : uuids) {
            for (ProductGroup menuItem: m_Products) {
                java.util.List<Product> productVariants = menuItem.getProductVariants();
                for (Product prod: productVariants) {
                    String prodUUID = prod.getMenuItemUuid();
                    if (prodUUID != null && prodUUID.equals(uuid)) {
                        products.add(menuItem);
                        // Exits only the variant loop, so other groups may still match the same
                        // UUID.
                        break;
                    }
                }
            }
        }

        return products;
    }

    /**
     * Returns the first variant of the first service-fee product group that has at least one
     * variant, or null.
     */
    public Product getServiceFeeProduct() {
        if (m_Products != null) {
            for (ProductGroup product : m_Products) {
                if (product.getProductInfo().isServiceFee() && (product.getProductVariants().size() > 0)) {
                    return product.getProductVariants().get(0);
                }
            }
        }
        return null;
    }

    public int getServiceType() {
        return m_ServiceType;
    }

    public String getServiceTypeDisplayName() {
        return serviceTypeDisplayName;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getStandMenuUuid() {
        return m_StandMenuUuid;
    }

    public String getStartTime() {
        return startTime;
    }

    public float getTaxRate() {
        return taxRate;
    }

    /**
     * Yields an empty string unless both times are present. For example, start "09:00" and end
     * "17:30" give "9:00 AM - 5:30 PM".
     */
    public String getTimeWindow () {
        final String startTime = getTimeWindowStart();
        final String stopTime = getTimeWindowEnd();
        if (startTime == null || stopTime == null) {
            return "";
        } else {
            return String.format("%s - %s", startTime, stopTime);
        }
    }

    /**
     * Expects an "H:MM" or "HH:MM" 24-hour string. The hour and minute become integers and the
     * result is a 12-hour form, so "13:05" gives "1:05 PM".
     */
    public String getTimeWindowEnd() {
        String timeWindow = getEndTime();

        if (timeWindow != null) {
            String[] tokens = timeWindow.split(":");
            int hours = Integer.parseInt(tokens[0]);
            int minutes = Integer.parseInt(tokens[1]);
            String amPm = (hours >= 12) ? "PM" : "AM";

            // Midnight becomes 12 here. Because the AM/PM marker was chosen before this change,
            // "00:30" gives "12:30 AM".
            if (hours == 0) hours = 12;

            // Noon stays 12 while other hours wrap. For example, 12 gives "12:xx PM" and 18 gives
            // 6.
            hours = (hours == 12) ? hours: (hours % 12);

            timeWindow = hours + ":" + String.format("%02d", minutes) + " " + amPm;
        }

        return timeWindow;
    }

    /**
     * Same conversion as getTimeWindowEnd, applied to the start time. For example, "00:15" gives
     * "12:15 AM".
     */
    public String getTimeWindowStart() {
        String timeWindow = getStartTime();

        if (timeWindow != null) {
            String[] tokens = timeWindow.split(":");
            int hours = Integer.parseInt(tokens[0]);
            int minutes = Integer.parseInt(tokens[1]);
            String amPm = (hours >= 12) ? "PM" : "AM";

            if (hours == 0) hours = 12;

            hours = (hours == 12) ? hours: (hours % 12);

            timeWindow = hours + ":" + String.format("%02d", minutes) + " " + amPm;
        }

        return timeWindow;
    }

    public Stand.ConfigImageSpec getToutImageSpec() {
        return toutImageSpec;
    }

    public int getUsageType() {
        return usageType;
    }

    public int getWaitTime() {
        return m_WaitTime;
    }

    public String getWaitWarnMessage() {
        return waitWarnMessage;
    }

    public boolean isAlcoholEnabled() {
        return m_AlcoholEnabled;
    }

    public boolean isDeliveryWaitWarn() {
        return m_DeliveryWaitWarn;
    }

    public boolean isExpressWaitWarn() {
        return m_ExpressWaitWarn;
    }

    public boolean isOrderAHead() { return orderAHead;}

    public boolean isOrderNow() {
        return orderNow;
    }

    public boolean isOrdersEnabled() {
        return m_OrdersEnabled;
    }

    public boolean isShowWaitWarn() {
        return showWaitWarn;
    }

    public boolean isUsesQRCode() {
        return usesQRCode;
    }

    protected  void load(final JSONObject jsonObject) {
        this.serviceTypeName = Utils.JSON.optString(jsonObject, "service_type", null);
        this.serviceTypeDisplayName = Utils.JSON.optString(jsonObject, "service_type_display_name", null);
        this.m_ServiceType = Stand.Type.fromString(serviceTypeName);
        this.usageType = Stand.UsageType.fromString(Utils.JSON.optString(jsonObject, "usage_type", null));
        this.usesQRCode = Utils.JSON.optBoolean(jsonObject, "uses_qr_code", false);
        // Without a usage type, derive it from the QR code flag when present
        if (usageType == 0) {
            if (jsonObject.has("uses_qr_code")) {
                // A QR code flag of true maps usage type to 1 and false maps it to 2. When the key
                // is absent, the type stays 0.
                this.usageType = (usesQRCode) ? 1 : 2;
            } else {
                this.usageType = 0;
            }
        }

        this.displayName = Utils.JSON.optString(jsonObject, "display_name",null);
        this.displayDescription = Utils.JSON.optString(jsonObject, "display_description", null);
        this.taxRate = Utils.JSON.optFloat(jsonObject, "tax_rate", 0);
        this.m_MicroMenuId = Utils.JSON.optString(jsonObject, "micros_menu_id", null);
        this.m_StandMenuUuid = Utils.JSON.optString(jsonObject, "stand_menu_uuid", null);
        this.m_OrdersEnabled = Utils.JSON.optBoolean(jsonObject, "orders_enabled", false);
        // Orders count as enabled when either "orders_enabled" or "is_available" is true.
        this.m_OrdersEnabled |= Utils.JSON.optBoolean(jsonObject, "is_available", false);
        this.m_AlcoholEnabled = Utils.JSON.optBoolean(jsonObject, "alcohol_enabled",false);
        this.m_AlcoholLimit = Utils.JSON.optInt(jsonObject, "alcohol_limit", 0);
        // Stored as a float from an integer read, so fractional dollar amounts in the JSON are not
        // preserved.
        this.m_MaxTotalPrice = Utils.JSON.optInt(jsonObject, "max_order_amount_in_dollars", 0);
        // Defaults to 40 minutes when the key is missing.
        this.m_WaitTime = Utils.JSON.optInt(jsonObject, "wait_time_in_minutes", 40);
        this.m_DeliveryWaitWarn = Utils.JSON.optBoolean(jsonObject, "show_delivery_wait_warning", false);
        this.m_ExpressWaitWarn = Utils.JSON.optBoolean(jsonObject, "show_express_pickup_wait_warning", false);
        this.orderNow = Utils.JSON.optBoolean(jsonObject, "order_now", false);
        this.orderAHead = Utils.JSON.optBoolean(jsonObject, "order_ahead", false);
        this.placeOrderDetails = Utils.JSON.optStringList(jsonObject, "place_order_details",null);
        this.showWaitWarn = Utils.JSON.optBoolean(jsonObject, "show_wait_warning", false);
        this.disabledMessage = Utils.JSON.optString(jsonObject, "disabled_message", null);
        this.waitWarnMessage = Utils.JSON.optString(jsonObject, "wait_warning_message", null);
        this.crowdedness = Crowdedness.fromString(Utils.JSON.optString(jsonObject, "crowdedness", null));
        this.startTime = Utils.JSON.optString(jsonObject, "start_time", null);
        this.endTime = Utils.JSON.optString(jsonObject,"end_time", null);
        this.orderStartDate = Utils.JSON.optIsoDate(jsonObject, "ordering_start_date", null);
        this.orderEndDate = Utils.JSON.optIsoDate(jsonObject, "ordering_end_date", null);
        // Built from the same integer as m_MaxTotalPrice. A missing key gives BigDecimal zero,
        // never null.
        this.maxOrderAmountInDollars = new BigDecimal (Utils.JSON.optInt(jsonObject, "max_order_amount_in_dollars", 0));
        this.businessHoursDisplayString = Utils.JSON.optString(jsonObject, "business_hours_display_string", null);

        JSONObject toutImageSpecJson = jsonObject.optJSONObject("tout");
        JSONObject listBlockJson = jsonObject.optJSONObject("list_block");

        if (toutImageSpecJson != null) {
            toutImageSpec = new Stand.ConfigImageSpec(toutImageSpecJson);
        }

        if (listBlockJson != null) {
            listBlockImageSpec = new Stand.ConfigImageSpec(listBlockJson);
        }

        // We try to read "items" first and if it doesn't exist, "menu_items" is used
        m_Products = ProductGroup.List.fromJSON(jsonObject.optJSONArray("items"));

        if (m_Products == null) {
            JSONArray itemsJsonArray = jsonObject.optJSONArray("menu_items");
            m_Products = ProductGroup.List.fromJSON(itemsJsonArray);
        }

        // Still could be null.  Check for a "menu_items" object holding "preferred" and "no_preference" lists.
        if (m_Products == null) {
            JSONObject jsonObj = jsonObject.optJSONObject("menu_items");
            if (jsonObj != null) {
                // Preferred items come first, then no-preference items. If "menu_items" is neither
                // an array nor an object, m_Products stays null.
                ProductGroup.List prodList = ProductGroup.List.fromJSON(jsonObj.optJSONArray("preferred"));
                ProductGroup.List nopreferencegroup = ProductGroup.List.fromJSON(jsonObj.optJSONArray("no_preference"));
                m_Products = new ProductGroup.List();
                if (prodList != null) m_Products.addAll(prodList);
                if (nopreferencegroup != null)  m_Products.addAll(nopreferencegroup);
            }
        }

        // Sets the product list and links combo items, which must happen before any lookup of
        // combo contents.
        setProductGroups(m_Products);

        // Reset after products are parsed. applyCategoriesMapping fills it and depends on it being
        // non-null.
        menuCategories = new ProductCategory.List();
    }

    public void setOrderNow(boolean orderNow) {
        this.orderNow = orderNow;
    }

    /**
     * Replacing the products also resolves combo group items against the new list. Those groups
     * keep any items they already had.
     */
    public void setProductGroups(final ProductGroup.List productGroups) {
        m_Products = productGroups;
        fillCombosData();
    }

    @Override
    public JSONObject toJson() {
        // Encodes the whole object, so the stored form covers every field. A failure to put the
        // value leaves an empty JSONObject.
        String encodedData = Utils.Crypto.toBase64String(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("data", encodedData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * List of menus parsed from a JSON array. Entries that do not parse are dropped.
     */
    public static class List extends ArrayList<Menu> {
        public List() {
        }

        protected List(final JSONArray jsonArray) {
            load(jsonArray);
        }

        public static List fromJSON(final JSONArray jsonArray) {
            return jsonArray != null ? new List(jsonArray) : null;
        }

        /**
         * Reads the menus from the object's "stand_menus" array. A missing array gives null.
         */
        public static List fromJSON(final JSONObject jsonObject) {
            return jsonObject != null ? fromJSON(jsonObject.optJSONArray("stand_menus")) : null ;
        }

        /**
         * Returns the first menu whose service type matches, or null. If several menus share a
         * type, only the first one is reachable here.
         */
        public Menu getMenu(final int serviceType) {
            for (Menu menu: this) {
                if (menu.getServiceType() == serviceType) {
                    return menu;
                }
            }

            return null;
        }

        /**
         * Clears existing menus, then adds one per array entry. Entries that are not JSON objects
         * yield null from Menu.fromJSON and are skipped.
         */
        protected void load(final JSONArray jsonArray) {
            clear();

            final int numItems = jsonArray != null ? jsonArray.length() : 0;
            for (int i = 0; i < numItems; ++i) {
                final JSONObject jsonObject = jsonArray.optJSONObject(i);
                final Menu menu = Menu.fromJSON(jsonObject);
                if (menu != null) {
                    add(menu);
                }
            }
        }

        private static final long serialVersionUID = 1;
    }
}
