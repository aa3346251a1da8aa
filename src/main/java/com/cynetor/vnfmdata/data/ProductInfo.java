/*
 * Parses the item-level fields of one menu item JSON object: names, category mappers, flags,
 * price, modifier limits, image urls, descriptions, nutrition, modifier groups and dining plan
 * eligibilities. The constructor reads everything it can from JSON. The modifier map, modifier
 * list and modifier categories are instead pushed in by ProductGroup.createProductGroup through
 * the setters, along with the back-reference to the owning group. getDefaultModifiers and
 * getModifiersForCategory depend on that modifier list, so the group must be built before they are
 * used, and getDefaultModifiers also changes the default set and the minimum count.
 */
package com.cynetor.vnfmdata.data;

import com.cynetor.vncoredata.BaseEntity;
import com.cynetor.vncoredata.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ProductInfo extends BaseEntity {

    private String name;
    private ItemCategoriesMapper.List categories;
    private String categoryType;
    private String categoryName;
    private String specialType;
    private boolean serviceFee;
    private boolean alcohol;
    private boolean showQuantity;
    private boolean canEnterNotes;
    private String variantGroupName;
    private String variantSelectionText;
    private int defaultPriceInCents;
    private BigDecimal defaultPrice;
    private Set<String> defaultModifiers;
    private int minModifiersCount;
    private int maxModifiersCount;
    private ArrayList<String> listImageUrls;
    private ArrayList<String> detailImageUrls;
    private ArrayList<String> featuredImageImageUrls;
    private String description;
    private String marketingDescription;
    private String ingredients;
    private NutritionData nutritionData;
    private ModifierGroup.List modifierGroups;
    private Map<String, Product> productModifiers;
    private Product.List productModifiersList;
    private boolean isCombo;
    private List<String> modifiersCategories;
    private ProductGroup productGroup;
    private DinningPlan.List dinningPlanEligibilities;

    public ProductInfo(JSONObject jsonObject) {
        super(jsonObject);

        name = Utils.JSON.optString(jsonObject, "name", null);
        // Categories come from "item_categories" mappers when that key exists, otherwise from a
        // plain uuid list in which each uuid gets sort order 0.
        if (jsonObject.has("item_categories")) {
            categories = ItemCategoriesMapper.List.fromJSON(jsonObject.optJSONArray("item_categories"));
        } else {
            List<String> names = Utils.JSON.optList(jsonObject.optJSONArray("item_category_uuids"));
            categories = new ItemCategoriesMapper.List();
            for (String name : names) {
                categories.add(new ItemCategoriesMapper(name, 0));
            }
        }
        // An item with no categories is filed under Menu.DEFAULT_CATEGORY_UUID with sort order 0,
        // so categories holds at least one mapper after construction.
        if (categories.size() == 0) {
            categories.add(new ItemCategoriesMapper(Menu.DEFAULT_CATEGORY_UUID, 0));
        }
        categoryType = Utils.JSON.optString(jsonObject, "category_type", null);
        categoryName = Utils.JSON.optString(jsonObject, "category_name", null);
        specialType = Utils.JSON.optString(jsonObject, "special_type", null);
        // serviceFee is read from "delivery_fee"; ProductCategory.isEmpty uses it to ignore a lone
        // fee group.
        serviceFee = Utils.JSON.optBoolean(jsonObject, "delivery_fee", false);
        alcohol = Utils.JSON.optBoolean(jsonObject, "alcohol", false);
        showQuantity = Utils.JSON.optBoolean(jsonObject, "show_quantity", false);
        canEnterNotes = Utils.JSON.optBoolean(jsonObject, "can_enter_notes", false);
        variantGroupName = Utils.JSON.optString(jsonObject, "variant_group_name", null);
        variantSelectionText = Utils.JSON.optString(jsonObject, "variant_selection_text", null);
        defaultPriceInCents = Utils.JSON.optInt(jsonObject, "default_price_in_cents", 0);
        // Converts cents to a decimal amount by moving the point two places: 1299 becomes 12.99
        // and 0 stays 0.
        defaultPrice = new BigDecimal(defaultPriceInCents).movePointLeft(2);
        defaultModifiers = Utils.JSON.optSet(jsonObject, "default_menu_item_uuids", new HashSet<String>());
        // -1 marks a limit missing from the JSON; escapeDefaultModifiers acts only when the
        // minimum is above zero.
        minModifiersCount = Utils.JSON.optInt(jsonObject, "min_modifier_count", -1);
        maxModifiersCount = Utils.JSON.optInt(jsonObject, "max_modifier_count", -1);
        listImageUrls = Utils.JSON.optStringList(jsonObject, "menu_list_image_urls", new ArrayList<String>());
        detailImageUrls = Utils.JSON.optStringList(jsonObject, "menu_detail_image_urls", new ArrayList<String>());
        featuredImageImageUrls = Utils.JSON.optStringList(jsonObject, "menu_featured_image_urls", new ArrayList<String>());
        description = Utils.JSON.optString(jsonObject, "description", null);
        marketingDescription = Utils.JSON.optString(jsonObject, "marketing_description", null);
        ingredients = Utils.JSON.optString(jsonObject, "ingredients", null);
        JSONObject jsonNutritionalObject = jsonObject.optJSONObject("nutritional_attributes");
        if (jsonNutritionalObject != null)
            nutritionData = new NutritionData(jsonNutritionalObject);
        modifierGroups = ModifierGroup.List.fromJSON(null, jsonObject.optJSONObject("modifiers"));
        // Sorted once at load by ModifierGroup's own ordering.
        Collections.sort(modifierGroups);
        isCombo = Utils.JSON.optBoolean(jsonObject, "combo_meal", false);
        dinningPlanEligibilities = DinningPlan.List.fromJSON(jsonObject.optJSONArray("dining_plan_eligibilities"));
    }

    /**
     * Fills in defaults when too few are configured. The minimum is first clamped to the number of
     * modifiers, and that change to the field sticks, so getMinModifiersCount can return less
     * after the first getDefaultModifiers call. When the minimum is positive and fewer defaults
     * exist than required, the defaults are replaced by the uuids of the first minimum-count
     * modifiers in list order: min 2, defaults {a} and modifiers [p, q, r] give {p, q}. Defaults
     * already meeting the minimum are kept.
     */
    private void escapeDefaultModifiers() {
        if (productModifiersList == null)
            return;
        if (minModifiersCount > productModifiersList.size()) minModifiersCount = productModifiersList.size();
        if (minModifiersCount > 0) {
            if (defaultModifiers.size() < minModifiersCount)
                defaultModifiers = new HashSet<>();
            if (defaultModifiers.size() == 0) {
                for (int i = 0; i < minModifiersCount; i++) {
                    Product product = productModifiersList.get(i);
                    if (product != null)
                        defaultModifiers.add(product.getMenuItemUuid());
                }
            }
        }
    }

    public ItemCategoriesMapper.List getCategories() {
        return categories;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Prefers categoryType and falls back to categoryName when the type is null or empty; the
     * result may still be null.
     */
    public String getCategoryString() {
        return categoryType != null && categoryType.length() > 0 ? categoryType : categoryName;
    }

    public String getCategoryType() {
        return categoryType;
    }

    /**
     * A non-null description wins even when it is empty; only a null one falls back to the
     * marketing description, which may itself be null.
     */
    public String getCombinedDescription() {
        String message = "";
        if (getDescription() != null)
            message = getDescription();
        else
            message = getMarketingDescription();
        return message;
    }

    /**
     * Runs the default-filling step on every call and then returns the field itself, so edits made
     * by the caller persist.
     */
    public Set<String> getDefaultModifiers() {
        escapeDefaultModifiers();
        return defaultModifiers;
    }

    public BigDecimal getDefaultPrice() {
        return defaultPrice;
    }

    public int getDefaultPriceInCents() {
        return defaultPriceInCents;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<String> getDetailImageUrls() {
        return detailImageUrls;
    }

    public DinningPlan.List getDinningPlanEligibilities() {
        return dinningPlanEligibilities;
    }

    public ArrayList<String> getFeaturedImageUrls() {
        return featuredImageImageUrls;
    }

    public String getIngredients() {
        return ingredients;
    }

    public ArrayList<String> getListImageUrls() {
        return listImageUrls;
    }

    public String getMarketingDescription() {
        return marketingDescription;
    }

    public int getMaxModifiersCount() {
        return maxModifiersCount;
    }

    public int getMinModifiersCount() {
        return minModifiersCount;
    }

    public List<String> getModifierCategories() {
        return modifiersCategories;
    }

    public ModifierGroup.List getModifierGroups() {
        return modifierGroups;
    }

    /**
     * Returns null for a null or empty category, otherwise a new list, possibly empty, of the
     * modifiers in that category in list order. It iterates productModifiersList, so the group
     * must have set that list first.
     */
    public Product.List getModifiersForCategory(String category) {
        if (category == null || category.length() <= 0) {
            return null;
        }
        Product.List modifier = new Product.List();
        for (Product product : productModifiersList) {
            if (product.modifierCategory == null)
                continue;
            if (category.equals(product.getModifierCategory())) {
                modifier.add(product);
            }
        }
        return modifier;
    }

    public String getName() {
        return name;
    }

    public NutritionData getNutritionData() {
        return nutritionData;
    }

    public Map<String, Product> getProductModifiers() {
        return productModifiers;
    }

    public Product.List getProductModifiersList() {
        return productModifiersList;
    }

    public String getSpecialType() {
        return specialType;
    }

    public String getVariantGroupName() {
        return variantGroupName;
    }

    public String getVariantSelectionText() {
        return variantSelectionText;
    }

    /**
     * Nutrition counts as present only when some detail has a gfIdentifierValue above zero;
     * details that are all zero give false.
     */
    public boolean hasNutritionData() {
        NutritionData nutritionData = getNutritionData();
        if (nutritionData != null) {
            if (nutritionData.nutritionDetails != null && !nutritionData.nutritionDetails.isEmpty()) {
                for (NutritionData.NutritionDetail nutritionDetail : nutritionData.nutritionDetails) {
                    if (nutritionDetail.gfIdentifierValue > 0)
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Label matching ignores case, so "Vegan" matches "vegan"; an empty name, no nutrition data or
     * no labels give false.
     */
    public boolean hasNutritionLabel(String labelName) {
        if (Utils.Str.isEmpty(labelName))
            return false;
        if (getNutritionData() == null) return false;
        List<String> nutritionLabels = getNutritionData().labels;
        if (nutritionLabels == null || nutritionLabels.size() == 0)
            return false;
        for (String label : nutritionLabels) {
            if (label.equalsIgnoreCase(labelName))
                return true;
        }
        return false;
    }

    public boolean isAlcohol() {
        return alcohol;
    }

    public boolean isCanEnterNotes() {
        return canEnterNotes;
    }

    public boolean isCombo() {
        return isCombo;
    }

    public boolean isServiceFee() {
        return serviceFee;
    }

    public boolean isShowQuantity() {
        return showQuantity;
    }

    /**
     * Set by ProductGroup.createProductGroup with the distinct modifier categories in first-seen
     * order.
     */
    public void setModifiersCategories(List<String> modifiersCategories) {
        this.modifiersCategories = modifiersCategories;
    }

    public void setProductGroup(ProductGroup productGroup) {
        this.productGroup = productGroup;
    }

    public void setProductModifiers(Map<String, Product> productModifiers) {
        this.productModifiers = productModifiers;
    }

    /**
     * Backs escapeDefaultModifiers and getModifiersForCategory; until it is set,
     * escapeDefaultModifiers leaves the defaults unchanged.
     */
    public void setProductModifiersList(Product.List productModifiersList) {
        this.productModifiersList = productModifiersList;
    }
}
