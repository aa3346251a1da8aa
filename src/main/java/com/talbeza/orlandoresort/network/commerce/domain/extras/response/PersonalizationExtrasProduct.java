package com.talbeza.orlandoresort.network.commerce.domain.extras.response;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnSku;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.PersonalizationExtrasResultAttribute;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCardItem;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceGroup;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.parceler.Parcel;

/**
 * A product that is personalized before it goes into the cart (an add-on, an event, a
 * variable-priced ticket): its attributes (UI_WIDGET, UI_DEFINING_ATTRIBUTE, MAX_QUANTITY,
 * MIN_QUANTITY, STARTING_QUANTITY, ROLLING_AVAILABILITY, CALENDAR_START_DATE, START_DATE,
 * END_DATE, TCMID1, ...) and its skus, one per age and option.
 */
@Parcel
public class PersonalizationExtrasProduct extends GsonObject {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    @SerializedName("name")
    String name;

    @SerializedName("partNumber")
    String partNumber;

    @SerializedName("attributes")
    List<PersonalizationExtrasResultAttribute> attributes;

    @SerializedName("skus")
    List<PersonalizationExtrasResultSku> skus;

    public String getName() {
        return name;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public List<PersonalizationExtrasResultAttribute> getPersonalizationExtrasResultAttributes() {
        return attributes;
    }

    /**
     * Never null: a product without skus has an empty list.
     */
    public List<PersonalizationExtrasResultSku> getPersonalizationExtrasResultSkus() {
        if (skus == null) {
            skus = new ArrayList<>();
        }
        return skus;
    }

    public String getAttributeValue(String attributeName) {
        return CommerceAttributes.getAttributeValue(attributeName, attributes);
    }

    /**
     * The UI widgets the product's wizard shows (QUANTITY, DATE, TIME, ADA, ...), from its
     * UI_WIDGET attributes, each of which may name several separated by '/'.
     */
    public List<String> getUiWidgets() {
        List<String> widgets = new ArrayList<>();
        for (String value : CommerceAttributes.getUiWidgets(attributes)) {
            for (String widget : value.split("/")) {
                if (!TextUtils.isEmpty(widget.trim())) {
                    widgets.add(widget.trim().toUpperCase(Locale.US));
                }
            }
        }
        return widgets;
    }

    public boolean hasUiWidget(String widget) {
        return getUiWidgets().contains(widget.toUpperCase(Locale.US));
    }

    /**
     * The sku attribute whose values are the options the guest picks between (a sku selector per
     * value), as UI_DEFINING_ATTRIBUTE names it; null when the product has none.
     */
    public String getSkuDefiningAttribute() {
        return getAttributeValue("UI_DEFINING_ATTRIBUTE");
    }

    /**
     * One selector per value of the defining attribute, in the order the skus give them, with the
     * part numbers of every sku of that value. Empty when the product has no defining attribute.
     */
    public List<AddOnSku> getSkuSelectors() {
        List<AddOnSku> selectors = new ArrayList<>();
        String definingAttribute = getSkuDefiningAttribute();
        if (TextUtils.isEmpty(definingAttribute)) {
            return selectors;
        }
        Map<String, AddOnSku> byValue = new LinkedHashMap<>();
        for (PersonalizationExtrasResultSku sku : getPersonalizationExtrasResultSkus()) {
            String value = sku != null ? sku.getAttributeValue(definingAttribute) : null;
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            AddOnSku selector = byValue.get(value);
            if (selector == null) {
                selector = new AddOnSku();
                selector.setDisplayValue(value);
                selector.setPartNumbers(new ArrayList<String>());
                selector.setBuyable(true);
                selector.setDefaultInUiWizard("Y".equalsIgnoreCase(sku.getAttributeValue("UI_DEFAULT")));
                selector.setDatePriceListLimit(CurrencyUtils.parseInteger(sku.getAttributeValue("DATE_PRICE_LIST_LIMIT")));
                byValue.put(value, selector);
            }
            selector.getPartNumbers().add(sku.getPartNumber());
        }
        selectors.addAll(byValue.values());
        return selectors;
    }

    /**
     * The value of the given sku attribute that a selector shows as displayValue; null when no
     * sku has it.
     */
    public String getAttributeValueForSkuDisplay(String skuAttribute, String displayValue) {
        if (TextUtils.isEmpty(skuAttribute) || displayValue == null) {
            return null;
        }
        for (PersonalizationExtrasResultSku sku : getPersonalizationExtrasResultSkus()) {
            String value = sku != null ? sku.getAttributeValue(skuAttribute) : null;
            if (displayValue.equalsIgnoreCase(value)) {
                return value;
            }
        }
        return null;
    }

    public Integer getRollingAvailability() {
        return CommerceAttributes.getRollingAvailability(attributes);
    }

    public Date getCalendarStartDate() {
        return CommerceAttributes.getCalendarStartDate(attributes);
    }

    /**
     * The first day the product is sold for (START_DATE, yyyy-MM-dd); null when open.
     */
    public Date getStartDate() {
        return DateUtils.parseDate(DATE_FORMAT, getAttributeValue("START_DATE"));
    }

    /**
     * The last day the product is sold for (END_DATE, yyyy-MM-dd); null when open.
     */
    public Date getEndDate() {
        return DateUtils.parseDate(DATE_FORMAT, getAttributeValue("END_DATE"));
    }

    /**
     * The most guests one purchase may hold (MAX_QUANTITY); null when the product sets none.
     */
    public Integer getMaxGuests() {
        return CommerceAttributes.getMaxQuantity(attributes);
    }

    public Integer getMinQuantityByAge(String age) {
        return CommerceAttributes.getMinQuantityForAge(attributes, age);
    }

    /**
     * The MIN_QUANTITY of the first sku sold for the age; null when none sets one.
     */
    public Integer getSkuMinQuantityByAge(String age) {
        for (PersonalizationExtrasResultSku sku : getPersonalizationExtrasResultSkus()) {
            if (sku != null && sku.isAge(age)) {
                Integer min = CommerceAttributes.getMinQuantityForAge(sku.getPersonalizationExtrasResultAttributes(), age);
                if (min != null) {
                    return min;
                }
            }
        }
        return null;
    }

    /**
     * The quantity the wizard starts the age at (STARTING_QUANTITY, one value for every age or
     * "adult | child"); null when the product sets none.
     */
    public Integer getStartingQuantityByAge(String age) {
        String value = getAttributeValue("STARTING_QUANTITY");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String[] values = value.split(" \\| ");
        if (values.length == 2) {
            return CurrencyUtils.parseInteger("CHILD".equalsIgnoreCase(age) ? values[1] : values[0]);
        }
        return values.length == 1 ? CurrencyUtils.parseInteger(values[0]) : null;
    }

    public boolean isAllAgesOnly() {
        return CommerceAttributes.hasOnlyAllAgesSkus(getPersonalizationExtrasResultSkus());
    }

    public boolean isComboProduct() {
        return CommerceAttributes.hasComboSku(getPersonalizationExtrasResultSkus());
    }

    public boolean isCabana() {
        return CommerceAttributes.isCabanaItem(attributes);
    }

    /**
     * The part numbers of the combo skus by upper-case age ("ADULT", "CHILD", "ALL").
     */
    public Map<String, List<String>> getComboQuantitySelectors() {
        Map<String, List<String>> byAge = new LinkedHashMap<>();
        for (PersonalizationExtrasResultSku sku : getPersonalizationExtrasResultSkus()) {
            if (sku == null || !sku.isComboSku()) {
                continue;
            }
            String age = sku.isAllAges() ? "ALL" : sku.getAge().toUpperCase(Locale.US);
            List<String> partNumbers = byAge.get(age);
            if (partNumbers == null) {
                partNumbers = new ArrayList<>();
                byAge.put(age, partNumbers);
            }
            partNumbers.add(sku.getPartNumber());
        }
        return byAge;
    }

    public String getTcmId1() {
        String tcmId = CommerceAttributes.getTcmId1FromList(attributes);
        if (tcmId == null && !getPersonalizationExtrasResultSkus().isEmpty()) {
            tcmId = getPersonalizationExtrasResultSkus().get(0).getTcmId1();
        }
        return tcmId;
    }

    /**
     * The product's details page as HTML: the title and details of its content labels.
     */
    public String getCommerceCardDetailsHtmlString(Context context) {
        TridionLabelSpec spec = ContentLabelResolver.getLabelSpec(getTcmId1());
        StringBuilder html = new StringBuilder();
        String title = spec.getLabel("title") != null ? spec.getLabel("title") : name;
        if (!TextUtils.isEmpty(title)) {
            html.append("<h2>").append(title).append("</h2>");
        }
        if (!TextUtils.isEmpty(spec.getDetails())) {
            html.append(spec.getDetails());
        }
        return html.toString();
    }

    /**
     * The flex option's details as HTML: the details label of the product's first sku that is
     * not dated on the calendar.
     */
    public String getHtmlStringForMdvp() {
        for (PersonalizationExtrasResultSku sku : getPersonalizationExtrasResultSkus()) {
            if (sku != null && !sku.isMdvpItem()) {
                return ContentLabelResolver.getLabelSpec(sku.getTcmId1()).getDetails();
            }
        }
        return null;
    }

    /**
     * A product of the card items of a ticket group: a sku per item, and the first item's
     * attributes as the product's.
     */
    public static PersonalizationExtrasProduct fromCommerceGroup(CommerceGroup commerceGroup) {
        return fromCardItems(commerceGroup != null ? commerceGroup.getCardItems() : null, null);
    }

    /**
     * The variable-priced options of a ticket group: one product per number of days (the items'
     * DAYS attribute), fewest days first, each with the items of that length as its skus.
     */
    public static List<PersonalizationExtrasProduct> getMdvpProducts(Context context, CommerceGroup commerceGroup) {
        Map<Integer, List<CommerceCardItem>> byDays = new LinkedHashMap<>();
        if (commerceGroup != null && commerceGroup.getCardItems() != null) {
            for (CommerceCardItem item : commerceGroup.getCardItems()) {
                if (item == null) {
                    continue;
                }
                Integer days = CurrencyUtils.parseInteger(CommerceAttributes.getDays(item.getAttributeMap()));
                int key = days != null ? days : 0;
                List<CommerceCardItem> items = byDays.get(key);
                if (items == null) {
                    items = new ArrayList<>();
                    byDays.put(key, items);
                }
                items.add(item);
            }
        }
        List<Integer> dayCounts = new ArrayList<>(byDays.keySet());
        Collections.sort(dayCounts);
        List<PersonalizationExtrasProduct> products = new ArrayList<>();
        for (Integer days : dayCounts) {
            products.add(fromCardItems(byDays.get(days), days > 0 ? String.valueOf(days) : null));
        }
        return products;
    }

    private static PersonalizationExtrasProduct fromCardItems(List<CommerceCardItem> items, String name) {
        PersonalizationExtrasProduct product = new PersonalizationExtrasProduct();
        product.name = name;
        product.skus = new ArrayList<>();
        if (items != null) {
            for (CommerceCardItem item : items) {
                if (item == null) {
                    continue;
                }
                PersonalizationExtrasResultSku sku = new PersonalizationExtrasResultSku();
                sku.partNumber = item.getPartNumber();
                sku.attributes = toAttributes(item.getAttributeMap());
                product.skus.add(sku);
                if (product.attributes == null) {
                    product.attributes = sku.attributes;
                    product.partNumber = item.getPartNumber();
                }
            }
        }
        return product;
    }

    /**
     * A card item's attributes, grouped or flat, as a list of attributes.
     */
    private static List<PersonalizationExtrasResultAttribute> toAttributes(Map<String, ? extends Map<String, String>> attributeMap) {
        List<PersonalizationExtrasResultAttribute> list = new ArrayList<>();
        if (attributeMap != null) {
            for (Map<String, String> group : attributeMap.values()) {
                if (group == null) {
                    continue;
                }
                for (Map.Entry<String, String> entry : group.entrySet()) {
                    list.add(new PersonalizationExtrasResultAttribute(entry.getKey(), entry.getValue(), entry.getKey()));
                }
            }
        }
        return list;
    }
}
