/*
 * Builds a menu item group from one item JSON object: its ProductInfo, its sellable variants split
 * from its modifier variants, its combo groups and a type of regular, build-your-own or combo.
 * createProductGroup is the entry point; it links the ProductInfo and the group to each other and
 * points each sellable variant at the ProductInfo. The category and modifier-category maps start
 * empty and are filled afterwards by the two mapping methods, which ask each category for the
 * group's sort order. A group can also be packed into, and restored from, a JSON object holding a
 * base64 string of the whole object.
 */
package com.cynetor.vnfmdata.data;

import com.cynetor.vncoredata.BaseEntity;
import com.cynetor.vncoredata.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductGroup extends BaseEntity implements Comparable<ProductGroup> {

    public static class List extends ArrayList<ProductGroup> {
        private static final long serialVersionUID = 1L;

        public List() {
        }

        /**
         * Copies each group through the copy constructor; the copies are new objects but keep the
         * same ProductInfo, variant list, maps and combo groups as their sources.
         */
        public List(List list) {
            for (int i = 0; i < list.size(); ++i) {
                ProductGroup productGroup = list.get(i);
                add(new ProductGroup(productGroup));
            }
        }

        protected List(JSONArray jsonArray) {
            load(jsonArray);
        }

        protected static List fromJSON(JSONArray jsonArray) {
            return (jsonArray != null) ? new List(jsonArray) : null;
        }

        /**
         * Matches against getMenuItemUuid(), so for regular and build-your-own groups the first
         * variant's uuid is compared, not the stored menu_item_uuid.
         */
        public ProductGroup getProductGroup(String menuItemUuid) {
            for (ProductGroup productGroup : this) {
                if (Utils.Str.equals(menuItemUuid, productGroup.getMenuItemUuid()))
                    return productGroup;
            }
            return null;
        }

        protected void load(JSONArray jsonArray) {
            clear();
            int count = (jsonArray != null) ? jsonArray.length() : 0;
            for (int i = 0; i < count; ++i) {
                ProductGroup productGroup = ProductGroup.createProductGroup(jsonArray.optJSONObject(i));
                if (productGroup != null)
                    add(productGroup);
            }
        }

    }

    public static class Type {
        public static final int UNKNOWN = -1;
        public static final int REGULAR = 0;
        public static final int BYO = 1;
        public static final int COMBO = 2;
    }

    private ProductInfo productInfo;

    private Map<ProductCategory, Integer> productCategories;
    private Map<ModifierCategory, Integer> modifiersCategories;

    private int sortOrder = 0;
    private int type = Type.UNKNOWN;
    private Product.List productVariants;
    private String menuItemUuid;
    private ComboGroup.List comboGroups;

    private ModifierGroup modifierGroup;

    public ProductGroup(ProductGroup productGroup) {
        // sortOrder and modifierGroup are not passed on, so a copy starts at sortOrder 0 with no
        // modifier group. menuItemUuid is read from the field rather than the getter, because the
        // getter substitutes the first variant's uuid for regular and build-your-own groups.
        this(productGroup.getInitialJSONData(), productGroup.getProductInfo(), productGroup.getProductCategories(),
                productGroup.getModifiersCategories(), productGroup.getType(), productGroup.getProductVariants(),
                productGroup.menuItemUuid, productGroup.getComboGroups());
    }

    public ProductGroup(JSONObject jsonObject, ProductInfo productInfo, Map<ProductCategory, Integer> productCategories, Map<ModifierCategory, Integer> modifiersCategories, int type, Product.List productVariants, String menuItemUuid, ComboGroup.List comboGroups) {
        super(jsonObject);
        this.productInfo = productInfo;
        this.productCategories = productCategories;
        this.modifiersCategories = modifiersCategories;
        this.type = type;
        this.productVariants = productVariants;
        this.menuItemUuid = menuItemUuid;
        this.comboGroups = comboGroups;
    }

    public static ProductGroup createProductGroup(JSONObject jsonObject) {
        ProductInfo productInfo = new ProductInfo(jsonObject);
        Product.List data = null;
        Map<String, Product> modifierMap = null;
        ArrayList<String> modifierCategory = null;
        Product.List modifierList = null;
        try {
            // getJSONArray throws when "item_variants" is absent or not an array, so that case
            // ends in the catch below.
            JSONArray itemVariants = jsonObject.getJSONArray("item_variants");
            if (itemVariants != null) {
                data = new Product.List();
                modifierList = new Product.List();
                modifierMap = new HashMap<>();
                modifierCategory = new ArrayList<>();
                // Variants without a menu item uuid are dropped; the rest go to data, or to the
                // modifier list and map when flagged "modifier". Modifier categories are kept once
                // each in first-seen order, so modifiers in categories x, x, y give [x, y]. A
                // non-object element makes the cast throw and discards the whole list, not only
                // that element.
                for (int i = 0; i < itemVariants.length(); i++) {
                    JSONObject jo = (JSONObject) itemVariants.get(i);
                    Product product = new Product(jo);
                    if (product.getMenuItemUuid() != null) {
                        boolean isModifier = Utils.JSON.optBoolean(jo, "modifier", false);
                        if (isModifier) {
                            modifierMap.put(product.getMenuItemUuid(), product);
                            modifierList.add(product);
                            if (!modifierCategory.contains(product.getModifierCategory()))
                                modifierCategory.add(product.getModifierCategory());
                        } else {
                            data.add(product);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // a failed parse leaves no variants and keeps the info's modifiers unset
            data = null;
        }
        // Each sellable variant is pointed at the shared ProductInfo, so a variant can reach the
        // group-level modifiers set just above.
        if (data != null) {
            try {
                productInfo.setProductModifiers(modifierMap);
                productInfo.setProductModifiersList(modifierList);
                productInfo.setModifiersCategories(modifierCategory);
                for (Product product : data) {
                    product.productInfo = productInfo;
                }
            } catch (Exception e) {
            }
        }

        Map<ProductCategory, Integer> productCategories = new HashMap<>();
        Map<ModifierCategory, Integer> modifiersCategories = new HashMap<>();
        String stackId = Utils.JSON.optString(jsonObject, "menu_item_uuid", null);
        ComboGroup.List comboGroups = ComboGroup.List.fromJSON(jsonObject.optJSONArray("combo_meal_groups"));
        // The combo flag wins over modifier groups: a combo item that also has modifier groups is
        // COMBO, a non-combo item with at least one modifier group is BYO, and anything else is
        // REGULAR.
        int productType = Type.REGULAR;
        if (productInfo.isCombo()) {
            productType = Type.COMBO;
        } else if (productInfo.getModifierGroups().size() > 0) {
            productType = Type.BYO;
        }

        ProductGroup productGroup = new ProductGroup(jsonObject, productInfo, productCategories, modifiersCategories, productType, data, stackId, comboGroups);
        productInfo.setProductGroup(productGroup);
        return productGroup;
    }

    /**
     * Reverses toJson by decoding the base64 string under "data" into an object and casting it; a
     * null input or missing key gives null, and a payload of another type makes the cast throw
     * ClassCastException.
     */
    public static ProductGroup restoreFromJson(JSONObject json) {
        if (json == null) return null;
        String base64Str = Utils.JSON.optString(json, "data", null);
        if (base64Str != null)
            return (ProductGroup) Utils.Crypto.toObject(base64Str);
        return null;
    }

    /**
     * Records this group under every category that reports a sort order of 0 or more, leaving out
     * those that report -1. Entries already present are overwritten, and since keys compare by
     * uuid, two categories sharing a uuid end up as one entry.
     */
    public void applyCategoriesMapping(ProductCategory.List productCategories) {
        if (productCategories == null)
            return;
        for (ProductCategory productCategory : productCategories) {
            int sortOrder = productCategory.containsProductGroup(this);
            if (sortOrder >= 0)
                this.productCategories.put(productCategory, sortOrder);
        }
    }

    public void applyModifiersCategoriesMapping(ModifierCategory.List modifiersCategories) {
        if (modifiersCategories == null)
            return;
        for (ModifierCategory modifiersCategory : modifiersCategories) {
            int sortOrder = modifiersCategory.containsProductGroup(this);
            if (sortOrder >= 0)
                this.modifiersCategories.put(modifiersCategory, sortOrder);
        }
    }

    @Override
    public int compareTo(ProductGroup another) {
        return new Integer(sortOrder).compareTo(another.sortOrder);
    }

    /**
     * Compares sortOrder, type and the stored menuItemUuid field, not getMenuItemUuid(). Because
     * setSortOrder changes both equals and hashCode, a group must not be re-sorted while it sits
     * in a hash-based set or serves as a map key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductGroup)) return false;
        ProductGroup pdGroup = (ProductGroup) o;
        if (sortOrder != pdGroup.sortOrder) return false;
        if (type != pdGroup.type) return false;
        return menuItemUuid != null ? menuItemUuid.equals(pdGroup.menuItemUuid) : pdGroup.menuItemUuid == null;
    }

    public ComboGroup.List getComboGroups() {
        return comboGroups;
    }

    /**
     * REGULAR and BYO take the uuid from the first variant, and give null when there is none.
     * COMBO uses the stored menu_item_uuid.
     */
    public String getMenuItemUuid() {
        String menuItemUuid = null;
        switch (type) {
            case Type.REGULAR:
            case Type.BYO:
                if (productVariants != null && !productVariants.isEmpty())
                    menuItemUuid = productVariants.get(0).getMenuItemUuid();
                break;
            case Type.COMBO:
                menuItemUuid = this.menuItemUuid;
                break;
            default:
                break;
        }
        return menuItemUuid;
    }

    public ModifierGroup getModifierGroup() {
        return modifierGroup;
    }

    public Map<ModifierCategory, Integer> getModifiersCategories() {
        return modifiersCategories;
    }

    /**
     * For regular and build-your-own groups, a single free variant gives "Free"; otherwise a
     * positive default price wins, then the single variant's price, and a price not above zero
     * gives null. For example, 0 cents default with one variant at 3.50 gives the formatted 3.50,
     * while two variants with a 0 default give null. Combos always format the default price, even
     * zero, and any other type gives null.
     */
    public String getPriceLabel() {
        String price = null;
        switch (type) {
            case Type.REGULAR:
            case Type.BYO:
                Product variant = null;
                if (getProductVariants() != null && getProductVariants().size() == 1) variant = getProductVariants().get(0);
                boolean free = variant != null && variant.isFree();

                if (free) {
                    price = "Free";
                } else {
                    BigDecimal absPrice = new BigDecimal(0);
                    if (getProductInfo().getDefaultPrice().compareTo(BigDecimal.ZERO) > 0) {
                        absPrice = getProductInfo().getDefaultPrice();
                    } else if (variant != null) {
                        absPrice = variant.getPrice();
                    }
                    if (absPrice.compareTo(BigDecimal.ZERO) > 0)
                        price = Utils.Str.formatPrice(absPrice);
                }
                break;
            case Type.COMBO:
                price = Utils.Str.formatPrice(productInfo.getDefaultPrice());
                break;
            default:
                break;
        }
        return price;
    }

    public Map<ProductCategory, Integer> getProductCategories() {
        return productCategories;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public Product.List getProductVariants() {
        return productVariants;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        int result = sortOrder;
        result = 31 * result + type;
        result = 31 * result + (menuItemUuid != null ? menuItemUuid.hashCode() : 0);
        return result;
    }

    /**
     * True when at least one variant reports available inventory; a null or empty variant list
     * gives false.
     */
    public boolean isInventoryStateAvailable() {
        if (productVariants == null) return false;
        for (Product product : productVariants) {
            if (product.isInventoryStateAvailable())
                return true;
        }
        return false;
    }

    public void setModifierGroup(ModifierGroup modifierGroup) {
        this.modifierGroup = modifierGroup;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Packs the whole group as a base64 string under "data" for restoreFromJson; if the put fails,
     * the error is printed and an empty object is returned.
     */
    @Override
    public JSONObject toJson() {
        String base64Str = Utils.Crypto.toBase64String(this);
        JSONObject json = new JSONObject();
        try {
            json.put("data", base64Str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

}
