/*
 * Models a menu category read from JSON and the product groups filed under it, plus a list type
 * that parses categories from a JSON array while skipping entries flagged as modifiers. Sorting
 * follows orderIndex, the entry's position in that array, while equality and hashing rest on the
 * category uuid alone, so categories can serve as map keys in ProductGroup. Groups are never read
 * from the category JSON; they arrive later through addProductGroup, and containsProductGroup
 * gives the sort order used to map a group to this category.
 */
package com.cynetor.vnfmdata.data;

import com.cynetor.vncoredata.BaseEntity;
import com.cynetor.vncoredata.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductCategory extends BaseEntity implements Comparable<ProductCategory> {
    public static class List extends ArrayList<ProductCategory> {
        private static final long serialVersionUID = 1L;

        public List() {
        }

        /**
         * Deep copy: each category goes through its copy constructor, which also copies its group
         * list, so groups can be added to or removed from the copy without touching the source.
         */
        public List(List list) {
            for (int i = 0; i < list.size(); ++i) {
                ProductCategory productCategory = list.get(i);
                add(new ProductCategory(productCategory));
            }
        }

        protected List(JSONArray jsonArray) {
            load(jsonArray);
        }

        public static List fromJSON(JSONArray jsonArray) {
            return jsonArray != null ? new List(jsonArray) : null;
        }

        /**
         * Returns the first category whose uuid matches, or null for a null or empty uuid or when
         * none matches.
         */
        public ProductCategory getByUuid(String categoryUuid) {
            if (Utils.Str.isEmpty(categoryUuid))
                return null;
            for (ProductCategory productCategory : this) {
                if (categoryUuid.equals(productCategory.getCategoryUuid()))
                    return productCategory;
            }
            return null;
        }

        protected void load(JSONArray jsonArray) {
            clear();
            int count = (jsonArray != null) ? jsonArray.length() : 0;
            for (int i = 0; i < count; ++i) {
                // Entries with "modifier" true are skipped but i still advances, so orderIndex
                // keeps the raw array position: for [category, modifier, category] the two
                // categories get 0 and 2, which still sort in source order.
                if (!jsonArray.optJSONObject(i).optBoolean("modifier", false)) {
                    ProductCategory productCategory = ProductCategory.fromJSON(i, jsonArray.optJSONObject(i));
                    if (productCategory != null)
                        add(productCategory);
                }
            }
        }
    }

    private int orderIndex = 0;
    private String categoryUuid = null;
    private String categoryType = null;
    private String categoryName = null;

    private Stand.ConfigImageSpec toutImageSpec = null;
    private boolean isMajor = false;

    private ProductGroup.List productGroups = null;

    public ProductCategory(int orderIndex, String categoryUuid, String categoryType, String categoryName, Stand.ConfigImageSpec toutImageSpec, boolean isMajor, ProductGroup.List productGroups) {
        super(null);
        this.orderIndex = orderIndex;
        this.categoryUuid = categoryUuid;
        this.categoryType = categoryType;
        this.categoryName = categoryName;
        this.toutImageSpec = toutImageSpec;
        this.isMajor = isMajor;
        // The caller's list is copied group by group, so later changes to that list do not reach
        // this category.
        this.productGroups = new ProductGroup.List(productGroups);
    }

    public ProductCategory(int orderIndex, JSONObject jsonObject) {
        super(jsonObject);
        load(orderIndex, jsonObject);
    }

    public ProductCategory(ProductCategory productCategory) {
        this(productCategory.getOrderIndex(), productCategory.getCategoryUuid(), productCategory.getCategoryType(), productCategory.getCategoryName(), productCategory.getToutImageSpec(), productCategory.isMajor(), productCategory.productGroups);
    }

    protected static ProductCategory fromJSON(int orderIndex, JSONObject jsonObject) {
        return (jsonObject != null) ? new ProductCategory(orderIndex, jsonObject) : null;
    }

    private void load(int orderIndex, JSONObject jsonObject) {
        this.orderIndex = orderIndex;
        categoryUuid = Utils.JSON.optString(jsonObject, "item_category_uuid", null);
        categoryType = Utils.JSON.optString(jsonObject, "category_type", null);
        categoryName = Utils.JSON.optString(jsonObject, "name", null);
        JSONObject toutImageSpec = jsonObject.optJSONObject("tout");
        if (toutImageSpec != null)
            this.toutImageSpec = new Stand.ConfigImageSpec(toutImageSpec);
        isMajor = Utils.JSON.optBoolean(jsonObject, "major_category", false);
        productGroups = new ProductGroup.List();
    }

    public void addProductGroup(ProductGroup productGroup) {
        // Stores a copy rather than the given group; the copy is a separate object sharing the
        // original's ProductInfo and maps, and starts at sortOrder 0 because the ProductGroup copy
        // constructor does not carry sortOrder over.
        ProductGroup pdGroup = new ProductGroup(productGroup);
        productGroups.add(pdGroup);
    }

    @Override
    public int compareTo(ProductCategory another) {
        return new Integer(orderIndex).compareTo(another.orderIndex);
    }

    /**
     * Scans the group's category mappers and returns the sort order of the first whose uuid equals
     * this category's uuid, or -1 when none does or the group has no mapper list.
     * ProductGroup.applyCategoriesMapping treats any result of 0 or more as membership.
     */
    public int containsProductGroup(ProductGroup productGroup) {
        ArrayList<ItemCategoriesMapper> categories = productGroup.getProductInfo().getCategories();
        if (categories == null)
            return -1;
        for (ItemCategoriesMapper category : categories) {
            if (Utils.Str.equals(category.getCategoryUuid(), categoryUuid))
                return category.getSortOrder();
        }
        return -1;
    }

    /**
     * Equality hangs on categoryUuid alone, matching hashCode, so two categories with the same
     * uuid but different names collapse into one key in a HashMap.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProductCategory that = (ProductCategory)object;

        //当判断自定义的子类对象的字段时,直接用==就有点危险了,因为一般在制造很多对象时,比如有两个字符串都叫My test,它们的值虽然一样,但不是同一个引用了
        return (null != categoryUuid) ? categoryUuid.equals(that.categoryUuid) : (null == that.categoryUuid);
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getCategoryUuid() {
        return categoryUuid;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public ProductGroup.List getProductGroups() {
        return productGroups;
    }

    public Stand.ConfigImageSpec getToutImageSpec() {
        return toutImageSpec;
    }

    @Override
    public int hashCode() {
        return (null != categoryUuid) ? categoryUuid.hashCode() : 0;
    }

    /**
     * No groups gives true, and so does a single group whose ProductInfo is a service fee; that
     * fee plus one more group gives false.
     */
    public boolean isEmpty() {
        if (productGroups == null || productGroups.size() == 0)
            return true;
        if (productGroups.size() == 1 && productGroups.get(0).getProductInfo().isServiceFee())
            return true;
        return false;
    }

    public boolean isMajor() {
        return isMajor;
    }

    public void sortItem() {
    }
}
