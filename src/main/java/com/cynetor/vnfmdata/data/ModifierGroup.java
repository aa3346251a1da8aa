package com.cynetor.vnfmdata.data;

import com.cynetor.vncoredata.BaseEntity;
import com.cynetor.vncoredata.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Modifier Group.
 */
public class ModifierGroup extends BaseEntity implements Comparable<ModifierGroup> {
    /**
     * Item category uuid.
     */
    private String categoryUuid;

    /**
     * Maximum modifiers available.
     */
    private int maxCount;

    /**
     * Minumum modifier required.
     */
    private int minCount;

    /**
     * Price threshold data.
     */
    private int secondaryPriceThresholdCount;

    /**
     * List of defaults for the modifier group.
     */
    private java.util.List<String> defaultMenuItemsUuids;

    /**
     * List of featured items for the modifier group.
     */
    private java.util.List<String> featuredMenuItemsUuids;

    /**
     * Sort order.
     */
    private int sortOrder;

    /**
     * Modifier category.
     */
    private ModifierCategory modifierCategory;

    /**
     * Associated parent modifier item.
     */
    private ProductGroup parentModifierItem;

    /**
     * List of a modifier group.
     */
    public static class List extends ArrayList<ModifierGroup> {
        /**
         * Version data.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Constructs an empty list.
         */
        public List() {
            super();
        }

        /**
         * Creates a list from jsonObject.
         *
         * @param pGroup     Parent group
         * @param jsonObject JSON to generate the modifier groups from
         */
        protected List(ProductGroup pGroup, JSONObject jsonObject) {
            super();

            load(pGroup, jsonObject);
        }

        /**
         * Creates a new list of modifier groups using the JSON.
         *
         * @param jsonObject JSON to create the modifier groups from
         *
         * @return New list, empty if the JSON is null
         */
        public static List fromJSON(ProductGroup pGroup, JSONObject jsonObject) {
            return (jsonObject != null) ? new List(pGroup, jsonObject) : new List();
        }

        /**
         * Load from a JSONObject keyed by category uuid.
         *
         * @param pGroup     Parent group
         * @param jsonObject JSONObject object
         */
        protected void load(ProductGroup pGroup, JSONObject jsonObject) {
            this.clear();

            // Add new modifier groups.
            if (jsonObject != null) {
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();

                    ModifierGroup data = ModifierGroup.fromJSON(key, pGroup, jsonObject.optJSONObject(key));
                    if (data != null) {
                        this.add(data);
                    }
                }
            }
        }
    }

    /**
     * Creates a copy of the given modifier group.
     */
    public ModifierGroup(ModifierGroup mGroup) {
        this(mGroup.getInitialJSONData(), mGroup.getCategoryUuid(), mGroup.getMaxCount(), mGroup.getMinCount(),
            mGroup.getSecondaryPriceThresholdCount(), mGroup.getSortOrder(), mGroup.getModifierCategory(),
            mGroup.getParentModifierItem(), mGroup.defaultMenuItemsUuids, mGroup.featuredMenuItemsUuids);
    }

    /**
     * Creates a new instance of a modifier group.
     *
     * @param categoryUuid
     * @param maxCount
     * @param minCount
     * @param secondaryPriceThresholdCount
     * @param defaultMenuItemsUuids
     * @param sortOrder
     */
    public ModifierGroup(JSONObject jsonObject, String categoryUuid, int maxCount, int minCount, int
        secondaryPriceThresholdCount, int sortOrder, ModifierCategory category, ProductGroup pModGroup,
                              java.util.List<String> defaultMenuItemsUuids,
                              java.util.List<String> featuredMenuItemsUuids) {
        super(jsonObject);
        this.categoryUuid = categoryUuid;
        this.maxCount = maxCount;
        this.minCount = minCount;
        this.secondaryPriceThresholdCount = secondaryPriceThresholdCount;
        this.sortOrder = sortOrder;
        this.modifierCategory = category;
        this.parentModifierItem = pModGroup;
        this.defaultMenuItemsUuids = defaultMenuItemsUuids;
        this.featuredMenuItemsUuids = featuredMenuItemsUuids;
    }

    /**
     * Create a new modifier group using the JSONObject.
     *
     * @param categoryUuid Category UUID
     * @param jsonObject   JSONObject to create the modifier group from
     *
     * @return New modifier group instance
     */
    public static ModifierGroup createInstance(String categoryUuid, ProductGroup pGroup, JSONObject jsonObject) {
        int maximumModifiers = Utils.JSON.optInt(jsonObject, "maximum_modifier_count", 0);
        int minimumModifiers = Utils.JSON.optInt(jsonObject, "minimum_modifier_count", 0);
        int secondaryPriceThresholdCount = Utils.JSON.optInt(jsonObject, "secondary_price_threshold_count", 0);
        int sortOrder = Utils.JSON.optInt(jsonObject, "sort_order", 0);

        JSONArray defaults = jsonObject.optJSONArray("defaults");
        java.util.List<String> defaultMenuItemsUuids = Utils.JSON.optList(defaults);
        JSONArray features = jsonObject.optJSONArray("featured");
        java.util.List<String> featuredMenuItemsUuids = Utils.JSON.optList(features);

        return new ModifierGroup(jsonObject, categoryUuid, maximumModifiers, minimumModifiers,
            secondaryPriceThresholdCount, sortOrder, null, pGroup, defaultMenuItemsUuids, featuredMenuItemsUuids);
    }

    /**
     * Creates a modifier instance from the JSON.
     *
     * @param modifierData JSONObject instance
     *
     * @return New instance or null
     */
    protected static ModifierGroup fromJSON(String categoryUuid, ProductGroup pGroup, JSONObject modifierData) {
        return (modifierData != null) ? ModifierGroup.createInstance(categoryUuid, pGroup, modifierData) : null;
    }

// ========================================= PUBLIC METHODS ==========================================

    /**
     * @inheritDoc
     */
    @Override
    public int compareTo(ModifierGroup modifierGroup) {
        Integer ownOrder = new Integer(sortOrder);
        Integer otherOrder = new Integer(modifierGroup.sortOrder);

        return ownOrder.compareTo(otherOrder);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ModifierGroup)) return false;

        ModifierGroup that = (ModifierGroup) o;

        return categoryUuid != null ? categoryUuid.equals(that.categoryUuid) : that.categoryUuid == null;
    }

    /**
     * Get category uuid.
     */
    public String getCategoryUuid() {
        return categoryUuid;
    }

    /**
     * Get max count.
     */
    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Get min count.
     */
    public int getMinCount() {
        return minCount;
    }

    /**
     * Get modifier category.
     */
    public ModifierCategory getModifierCategory() {
        return modifierCategory;
    }

    /**
     * Get parent modifier item.
     */
    public ProductGroup getParentModifierItem() {
        return parentModifierItem;
    }

    /**
     * Get secondaryPriceThresholdCount.
     */
    public int getSecondaryPriceThresholdCount() {
        return secondaryPriceThresholdCount;
    }

    /**
     * Get sort order.
     */
    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Hashing.
     */
    @Override
    public int hashCode() {
        return categoryUuid != null ? categoryUuid.hashCode() : 0;
    }

    /**
     * Is any of the defaut items.
     */
    public boolean isDefault(ProductGroup pGroup) {
        if (defaultMenuItemsUuids == null) {
            return false;
        }

        String uuid = pGroup.getMenuItemUuid();
        return defaultMenuItemsUuids.contains(uuid);
    }

    /**
     * Check if the given product group is a featured item.
     *
     * @param pGroup Product group
     *
     * @return True if the product group contains a featured uuid, false otherwise.
     */
    public boolean isFeatured(ProductGroup pGroup) {
        if (featuredMenuItemsUuids == null) {
            return false;
        }

        String uuid = pGroup.getMenuItemUuid();
        return featuredMenuItemsUuids.contains(uuid);
    }

    /**
     * Is this modifier group required.
     */
    public boolean isRequired() {
        return (minCount > 0);
    }

    /**
     * Is this modifier group a single selection.
     */
    public boolean isSingleSelection() {
        return (maxCount == 1);
    }

    /**
     * Set modifier category.
     */
    public void setModifierCategory(ModifierCategory category) {
        this.modifierCategory = category;
    }

    /**
     * Set parent modifier item.
     */
    public void setParentModifierItem(ProductGroup newItem) {
        this.parentModifierItem = newItem;
    }
}
