/*
 * Pairs a category UUID with a sort order, read from a JSON object's "uuid" and "sort_order" keys.
 * The nested List turns a JSON array of such objects into a list of mappers.
 */
package com.cynetor.vnfmdata.data;

import com.cynetor.vncoredata.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemCategoriesMapper implements Serializable {
    private String categoryUuid;
    private int sortOrder;

    public ItemCategoriesMapper(String categoryUuid, int sortOrder) {
        this.categoryUuid = categoryUuid;
        this.sortOrder = sortOrder;
    }

    public String getCategoryUuid() {
        return categoryUuid;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * A missing "uuid" becomes null and a missing "sort_order" becomes 0. A mapper is created even
     * when both keys are absent.
     */
    public static ItemCategoriesMapper fromJSON(final JSONObject jsonData) {
        final String categoryUuid = Utils.JSON.optString(jsonData, "uuid", null);
        final int sortOrder = Utils.JSON.optInt(jsonData, "sort_order", 0);
        return new ItemCategoriesMapper(categoryUuid, sortOrder);
    }

    public static class List extends ArrayList<ItemCategoriesMapper> {
        public List() {

        }

        protected List(final JSONArray jsonArray) {
            final int itemsCount = jsonArray != null ? jsonArray.length() : 0;
            for (int itemIndex = 0; itemIndex < itemsCount; ++itemIndex) {
                // optJSONObject gives null for non-object entries. What the mapper gets then
                // depends on how Utils.JSON treats a null object.
                final JSONObject jsonItem = jsonArray.optJSONObject(itemIndex);
                final ItemCategoriesMapper group = ItemCategoriesMapper.fromJSON(jsonItem);

                if (group != null) {
                    this.add(group);
                }
            }
        }

        /**
         * Unlike the other lists here, a null array gives an empty list rather than null, so
         * callers can iterate the result directly.
         */
        public static List fromJSON(final JSONArray jsonArray) {
            return jsonArray != null ? new List(jsonArray) : new List();
        }

        private static final long serialVersionUID = 1;
    }
}
