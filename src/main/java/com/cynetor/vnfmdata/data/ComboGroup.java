/*
 * Models one selectable group inside a combo product, built from a JSON object with a name,
 * minimum and maximum pick counts, a secondary price threshold count and a "menu_items" array of
 * item UUIDs. Parsing only stores those UUIDs. The actual ProductGroup objects are attached later,
 * when the owning List's fillCombosData resolves each UUID against the menu's full product list.
 * Equality and hashing use the group name alone.
 */
package com.cynetor.vnfmdata.data;

import com.cynetor.vncoredata.BaseEntity;
import com.cynetor.vncoredata.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ComboGroup extends BaseEntity {
    private String groupName;
    private int minCount;
    private int maxCount;
    /**
     * Starts empty and is filled only by fillCombosData. Until that runs, getItems returns an
     * empty list even when the JSON listed items.
     */
    private ProductGroup.List items = new ProductGroup.List();
    private int secondaryPriceThresholdCount;

    /**
     * Raw UUIDs read from "menu_items". They are kept so the items can be resolved once the menu's
     * product list exists.
     */
    private java.util.List<String> itemsUuids;

    public ComboGroup(final JSONObject jsonData) {
        super(jsonData);
        load(jsonData);
    }

    private void addComboItem(final ProductGroup menuItem) {
        items.add(menuItem);
    }

    protected static ComboGroup fromJSON(final JSONObject jsonObject) {
        return jsonObject != null ? new ComboGroup(jsonObject) : null;
    }

    private void load(final JSONObject jsonObject) {
        groupName = Utils.JSON.optString(jsonObject, "group_name", null);
        minCount = Utils.JSON.optInt(jsonObject, "minimum_count", 0);
        maxCount = Utils.JSON.optInt(jsonObject, "maximum_count", 0);
        secondaryPriceThresholdCount = Utils.JSON.optInt(jsonObject,
                "secondary_price_threshold_count", 0);

        JSONArray jsonArray = jsonObject.optJSONArray("menu_items");
        itemsUuids = Utils.JSON.optList(jsonArray);
    }

    /**
     * Only groupName is compared, so two groups with the same name but different counts or items
     * are equal. Two groups whose names are both null are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ComboGroup)) return false;

        ComboGroup that = (ComboGroup) o;

        return groupName != null ? groupName.equals(that.groupName) : that.groupName == null;

    }

    @Override
    public int hashCode() {
        return groupName != null ? groupName.hashCode() : 0;
    }

    public String getGroupName() {
        return groupName;
    }

    public ProductGroup.List getItems() {
        return items;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getSecondaryPriceThresholdCount() {
        return secondaryPriceThresholdCount;
    }

    /**
     * A group with minimum_count 0, or with the key missing (default 0), is optional.
     */
    public boolean isRequired() {
        return minCount > 0;
    }

    /**
     * True only for an exact-one pick, where min and max are both 1. For example, min 0 and max 1
     * gives false.
     */
    public boolean isSingleSelection() {
        return maxCount == 1 && minCount == 1;
    }

    public static class List extends ArrayList<ComboGroup> {
        public List () {
        }

        protected List (final JSONArray jsonArray) {
            load(jsonArray);
        }

        public static List fromJSON(final JSONArray jsonArray) {
            return jsonArray != null ? new List(jsonArray) : null;
        }

        /**
         * Walks every group in this list and looks up each stored UUID in menuItems. It appends
         * each match to that group's items. The items list is not cleared first, so each call
         * appends again.
         */
        public void fillCombosData(final ProductGroup.List menuItems) {
            for (ComboGroup comboGroup : this) {
                for (String itemUuid : comboGroup.itemsUuids) {
                    // A UUID with no matching product in menuItems is skipped, so a group can end
                    // up with fewer items than its JSON listed.
                    ProductGroup menuItem = menuItems.getProductGroup(itemUuid);
                    if (menuItem != null) {
                        comboGroup.addComboItem(menuItem);
                    }
                }
            }
        }

        protected void load(final JSONArray jsonArray) {
            // Clears any previous contents so reloading replaces entries rather than appending to
            // them.
            clear();

            final int numItems = jsonArray != null ? jsonArray.length() : 0;
            for (int i = 0; i < numItems; ++i) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // Array entries that are not JSON objects give null here and are dropped. The list
                // therefore keeps only the groups that parsed.
                ComboGroup comboGroup = jsonObject != null ? ComboGroup.fromJSON(jsonObject): null;
                if (comboGroup != null) {
                    add(comboGroup);
                }
            }
        }

        private static final long serialVersionUID = 1;
    }
}
