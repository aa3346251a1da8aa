package com.cynetor.vnfmdata.data;

import com.cynetor.vncoredata.BaseEntity;
import com.cynetor.vncoredata.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Modifier category.
 */
public class ModifierCategory extends BaseEntity {
    /**
     * Category UUID of the target item category.
     */
    private String categoryUuid;

    /**
     * Type of the category.
     */
    private String categoryType;

    /**
     * Name of the category.
     */
    private String categoryName;

    /**
     * Image spec of the category tout.
     */
    private Stand.ConfigImageSpec toutImageSpec;

    /**
     * Whether the category is a customization.
     */
    private boolean isCustomization;

    /**
     * List of product groups.
     */
    private ProductGroup.List productGroups;

    /**
     * Modifier group.
     */
    private ModifierGroup modifierGroup;

    /**
     * List of modifier categories.
     */
    public static class List extends ArrayList<ModifierCategory> {
        /**
         * Version number for compatibility.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Creates an empty list.
         */
        public List() {
            super();
        }

        /**
         * Creates a copy of the given list, copying each category.
         *
         * @param list List to copy
         */
        public List(List list) {
            super();
            for (int i = 0; i < list.size(); i++) {
                ModifierCategory category = list.get(i);
                this.add(new ModifierCategory(category));
            }
        }

        /**
         * Creates a new instance from the JSON.
         *
         * @param jsonArray JSON to create instance from
         */
        protected List(JSONArray jsonArray) {
            super();
            load(jsonArray);
        }

        /**
         * Creates a new instance from the jsonArray.
         *
         * @param jsonArray JSON to create the instance from.
         *
         * @return New instance or null
         */
        public static List fromJSON(JSONArray jsonArray) {
            return (jsonArray != null) ? new List(jsonArray) : null;
        }

        /**
         * Returns the list element by category UUID.
         *
         * @param uuid UUID to match and retrieve the item from.
         *
         * @return The item or null if not found.
         */
        public ModifierCategory getByUuid(String uuid) {
            if (Utils.Str.isEmpty(uuid)) {
                return null;
            } else {
                for (ModifierCategory e : this) {
                    if (uuid.equals(e.getCategoryUuid())) {
                        return e;
                    }
                }
                return null;
            }
        }

        /**
         * Load from a JSONArray.
         * <p>
         * The items inside JSON array contain modifiers and non modifiers. Only modifiers are kept.
         *
         * @param jsonArray JSONArray object
         */
        protected void load(JSONArray jsonArray) {
            this.clear();

            // Add new categories.
            int count = (jsonArray != null) ? jsonArray.length() : 0;
            for (int i = 0; i < count; i++) {
                // Only keep entries flagged as modifiers.
                if (jsonArray.optJSONObject(i).optBoolean("modifier", false)) {
                    ModifierCategory item = ModifierCategory.fromJSON(jsonArray.optJSONObject(i));
                    if (item != null) {
                        this.add(item);
                    }
                }
            }
        }
    }

    /**
     * Creates a copy of the given category.
     */
    public ModifierCategory(ModifierCategory mCategory) {
        this(mCategory.getInitialJSONData(), mCategory.getCategoryUuid(), mCategory.getCategoryType(), mCategory
            .getCategoryName(), mCategory.getToutImageSpec(), mCategory.isCustomization(),
            mCategory.productGroups);
        this.modifierGroup = mCategory.getModifierGroup();
    }

    /**
     * Creates a new instance from a json object.
     *
     * @param jsonObject JSONObject to generate a category from.
     */
    public ModifierCategory(JSONObject jsonObject) {
        super(jsonObject);
        load(jsonObject);
    }

    /**
     * Creates a new instance with product group.
     *
     * @param jsonObject JSONObject the category was created from.
     */
    public ModifierCategory(JSONObject jsonObject, String categoryUuid, String categoryType, String categoryName, Stand
        .ConfigImageSpec toutImageSpec, boolean isCustomization, ProductGroup.List pGroups) {
        super(jsonObject);
        this.categoryUuid = categoryUuid;
        this.categoryType = categoryType;
        this.categoryName = categoryName;
        this.toutImageSpec = toutImageSpec;
        this.isCustomization = isCustomization;
        this.productGroups = new ProductGroup.List(pGroups);
    }

    /**
     * Creates a new ModifierCategory using the JSON.
     *
     * @param jsonObject JSON to create the category from
     *
     * @return New category instance or null
     */
    protected static ModifierCategory fromJSON(JSONObject jsonObject) {
        return (jsonObject != null) ? new ModifierCategory(jsonObject) : null;
    }

    /**
     * Loads the data from the mapped JSON information.
     *
     * @param jsonObject JSONObject to load the data from
     */
    private void load(JSONObject jsonObject) {
        this.categoryUuid = Utils.JSON.optString(jsonObject, "item_category_uuid", null);
        this.categoryType = Utils.JSON.optString(jsonObject, "category_type", null);
        this.categoryName = Utils.JSON.optString(jsonObject, "name", null);

        // Parse tout.
        JSONObject tJson = jsonObject.optJSONObject("tout");
        if (null != tJson) {
            this.toutImageSpec = new Stand.ConfigImageSpec(tJson);
        }

        this.isCustomization = Utils.JSON.optBoolean(jsonObject, "customizations", false);
        this.productGroups = new ProductGroup.List();
    }

    // ========================================= PUBLIC METHODS ==========================================

    /**
     * Add product group.
     */
    public void addProductGroup(ProductGroup newGroup, int sortOrder) {
        ProductGroup group = new ProductGroup(newGroup);
        group.setSortOrder(sortOrder);
        this.productGroups.add(group);
    }

    /**
     * Check if the current category is contained within the provided product group.
     *
     * @param pGroup Product group to check
     *
     * @return Sort order or -1 if not contained
     */
    public int containsProductGroup(ProductGroup pGroup) {
        ArrayList<ItemCategoriesMapper> mappers = pGroup.getProductInfo().getCategories();

        if (null == mappers) {
            return -1;
        }

        for (ItemCategoriesMapper mapper : mappers) {
            if (Utils.Str.equals(mapper.getCategoryUuid(), this.categoryUuid)) {
                return mapper.getSortOrder();
            }
        }
        return -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ModifierCategory category = (ModifierCategory) o;

        return categoryUuid != null ? categoryUuid.equals(category.categoryUuid) : category.categoryUuid == null;
    }

    /**
     * Get category name.
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Get category type.
     */
    public String getCategoryType() {
        return categoryType;
    }

    /**
     * Get category uuid.
     */
    public String getCategoryUuid() {
        return categoryUuid;
    }

    /**
     * Get modifier group.
     */
    public ModifierGroup getModifierGroup() {
        return modifierGroup;
    }

    /**
     * Get product groups.
     */
    public ProductGroup.List getProductGroups() {
        return productGroups;
    }

    /**
     * Get tout image spec.
     */
    public Stand.ConfigImageSpec getToutImageSpec() {
        return toutImageSpec;
    }

    /**
     * Hash based on the category uuid.
     */
    @Override
    public int hashCode() {
        return categoryUuid != null ? categoryUuid.hashCode() : 0;
    }

    /**
     * Get isCustomization.
     */
    public boolean isCustomization() {
        return isCustomization;
    }

    /**
     * Set modifier group.
     */
    public void setModifierGroup(ModifierGroup newMGroup) {
        this.modifierGroup = newMGroup;
    }

    /**
     * Set product groups.
     */
    public void setProductGroups(ProductGroup.List pGroups) {
        this.productGroups = pGroups;
    }

    /**
     * Sort the product group list.
     */
    public void sortItem() {
        Collections.sort(this.productGroups);
    }
}
