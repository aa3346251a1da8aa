package com.talbeza.orlandoresort.controller.userinterface.addons;

import android.text.TextUtils;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.Tier;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.CabanaTier;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasProduct;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasResultSku;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.GetPriceInventoryResponse;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityDate;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityInvEvent;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityPricing;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.CombinedSeasonalTicketsResponse;
import com.talbeza.orlandoresort.utils.CurrencyUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * What the guest has chosen so far in the add-ons wizard, shared by all its steps: the product
 * (and, for a variable-priced ticket, its options), the quantity per age ("ADULT", "CHILD", "ALL"),
 * the sku option, the date and time, the tier, the cabana location and ADA, and the last price and
 * inventory answer. Prices, tiers, locations and labels are read from the product's skus.
 */
public class AddOnsState implements Serializable {

    private static final int DEFAULT_MAX_GUESTS = 20;
    private static final String AGE_ADULT = "ADULT";
    private static final String AGE_CHILD = "CHILD";
    private static final String AGE_ALL = "ALL";
    private static final String LOCATION_RIVER = "RIVER";
    private static final String LOCATION_WAVE = "WAVE";
    private static final String LOCATION_RAIN_FOREST = "RAINFOREST";

    private PersonalizationExtrasProduct personalizationExtrasProduct;
    private List<PersonalizationExtrasProduct> mdvpProducts;

    private final Map<String, Integer> ageQuantityMap = new LinkedHashMap<>();

    private String skuAttribute;
    private String selectedSku;
    private String selectedSkuDisplaytext;
    private List<String> selectedSkuPartNumbers;

    private Date selectedDate;
    private Date selectedTime;
    private boolean clearTime = true;

    private boolean adaSelected;
    private String selectedTier;
    private String selectedTierTcmid2;
    private String selectedLocation;

    private boolean variablePriced;
    private int mdvpStep;
    private boolean mdvpFlex;
    private String mdvpCalendarTcmid1;
    private String mdvpFlexTcmid1;

    private transient GetPriceInventoryResponse inventoryResponse;
    private transient CombinedSeasonalTicketsResponse ticketsByDateResponse;
    private HashMap<String, PersonalizationExtrasResultSku> seasonalPersonalizationExtrasResultSkus;

    public AddOnsState(PersonalizationExtrasProduct product, List<PersonalizationExtrasProduct> mdvpProducts) {
        this.personalizationExtrasProduct = product;
        this.mdvpProducts = mdvpProducts;
    }

    //
    // Product
    //

    public PersonalizationExtrasProduct getPersonalizationExtrasProduct() {
        return personalizationExtrasProduct;
    }

    public List<PersonalizationExtrasProduct> getMdvpProducts() {
        return mdvpProducts;
    }

    /**
     * The variable-priced ticket being bought; its calendar skus and flex skus are both its skus.
     */
    public PersonalizationExtrasProduct getMdvpProduct() {
        return personalizationExtrasProduct;
    }

    public PersonalizationExtrasProduct getMdvpFlexProduct() {
        return personalizationExtrasProduct;
    }

    public boolean isCabana() {
        return personalizationExtrasProduct != null && personalizationExtrasProduct.isCabana();
    }

    public boolean hasAdaUiControl() {
        return personalizationExtrasProduct != null && personalizationExtrasProduct.hasUiWidget("ADA");
    }

    public boolean hasTimeUiControl() {
        return personalizationExtrasProduct != null && personalizationExtrasProduct.hasUiWidget("TIME");
    }

    /**
     * The most guests one purchase holds: the product's limit, or 20.
     */
    public int getMaxGuests() {
        Integer max = personalizationExtrasProduct != null ? personalizationExtrasProduct.getMaxGuests() : null;
        return max != null ? max : DEFAULT_MAX_GUESTS;
    }

    public PersonalizationExtrasResultSku getSkuByPartNumber(String partNumber) {
        if (personalizationExtrasProduct != null && partNumber != null) {
            for (PersonalizationExtrasResultSku sku : personalizationExtrasProduct.getPersonalizationExtrasResultSkus()) {
                if (sku != null && partNumber.equals(sku.getPartNumber())) {
                    return sku;
                }
            }
        }
        return null;
    }

    /**
     * The part numbers of the product's skus by upper-case age; an all-ages sku counts under "ALL".
     */
    public HashMap<String, List<String>> getAgePartNumberMap() {
        HashMap<String, List<String>> map = new LinkedHashMap<>();
        if (personalizationExtrasProduct != null) {
            for (PersonalizationExtrasResultSku sku : personalizationExtrasProduct.getPersonalizationExtrasResultSkus()) {
                if (sku == null) {
                    continue;
                }
                String age = sku.isAllAges() ? AGE_ALL : sku.getAge().toUpperCase(Locale.US);
                List<String> partNumbers = map.get(age);
                if (partNumbers == null) {
                    partNumbers = new ArrayList<>();
                    map.put(age, partNumbers);
                }
                partNumbers.add(sku.getPartNumber());
            }
        }
        return map;
    }

    /**
     * The ages the quantity step shows a counter for: adults and children when the product sells
     * by age, else one counter for all ages. Combo skus are bought through their own selectors and
     * count for no age here.
     */
    public HashMap<String, List<String>> getDisplayAgePartNumberMap() {
        HashMap<String, List<String>> map = new LinkedHashMap<>();
        if (personalizationExtrasProduct != null) {
            for (PersonalizationExtrasResultSku sku : personalizationExtrasProduct.getPersonalizationExtrasResultSkus()) {
                if (sku == null || sku.isComboSku()) {
                    continue;
                }
                String age = sku.isAllAges() ? AGE_ALL : sku.getAge().toUpperCase(Locale.US);
                List<String> partNumbers = map.get(age);
                if (partNumbers == null) {
                    partNumbers = new ArrayList<>();
                    map.put(age, partNumbers);
                }
                partNumbers.add(sku.getPartNumber());
            }
        }
        if (map.size() > 1) {
            map.remove(AGE_ALL);
        }
        return map;
    }

    //
    // Quantities
    //

    /**
     * The live map of quantities by upper-case age.
     */
    public Map<String, Integer> getAgeQuantityMap() {
        return ageQuantityMap;
    }

    /**
     * Takes the given quantities, their ages upper-cased, in place of the ones held.
     */
    public void setAgeQuantityMap(Map<String, Integer> quantities) {
        ageQuantityMap.clear();
        if (quantities != null) {
            for (Map.Entry<String, Integer> entry : quantities.entrySet()) {
                ageQuantityMap.put(entry.getKey().toUpperCase(Locale.US), entry.getValue());
            }
        }
    }

    public void setAdultQuantity(int quantity) {
        ageQuantityMap.put(AGE_ADULT, quantity);
    }

    public void setChildQuantity(int quantity) {
        ageQuantityMap.put(AGE_CHILD, quantity);
    }

    public void setAllAgesQuantity(int quantity) {
        ageQuantityMap.put(AGE_ALL, quantity);
    }

    /**
     * All the guests chosen, over every age.
     */
    public int getTotalQuantity() {
        int total = 0;
        for (Integer quantity : ageQuantityMap.values()) {
            total += quantity != null ? quantity : 0;
        }
        return total;
    }

    //
    // Sku option
    //

    public String getSkuAttribute() {
        return skuAttribute;
    }

    public void setSkuAttribute(String skuAttribute) {
        this.skuAttribute = skuAttribute;
    }

    public String getSelectedSku() {
        return selectedSku;
    }

    public void setSelectedSku(String selectedSku) {
        this.selectedSku = selectedSku;
    }

    public String getSelectedSkuDisplaytext() {
        return selectedSkuDisplaytext;
    }

    public void setSelectedSkuDisplaytext(String selectedSkuDisplaytext) {
        this.selectedSkuDisplaytext = selectedSkuDisplaytext;
    }

    public List<String> getSelectedSkuPartNumbers() {
        return selectedSkuPartNumbers;
    }

    public void setSelectedSkuPartNumbers(List<String> selectedSkuPartNumbers) {
        this.selectedSkuPartNumbers = selectedSkuPartNumbers;
    }

    /**
     * The days of the price list the calendar shows: the selected option's limit, else the
     * product's (DATE_PRICE_LIST_LIMIT); null for the calendar's own default.
     */
    public Integer getDatePriceListLimit() {
        if (personalizationExtrasProduct == null) {
            return null;
        }
        if (selectedSku != null) {
            for (AddOnSku sku : personalizationExtrasProduct.getSkuSelectors()) {
                if (selectedSku.equalsIgnoreCase(sku.getDisplayValue()) && sku.getDatePriceListLimit() != null) {
                    return sku.getDatePriceListLimit();
                }
            }
        }
        return CurrencyUtils.parseInteger(personalizationExtrasProduct.getAttributeValue("DATE_PRICE_LIST_LIMIT"));
    }

    //
    // Date and time
    //

    public Date getSelectedDate() {
        return selectedDate;
    }

    /**
     * A new date drops the time picked for the old one, unless setClearTime(false) asked to keep it.
     */
    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
        if (clearTime) {
            this.selectedTime = null;
        }
    }

    public Date getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(Date selectedTime) {
        this.selectedTime = selectedTime;
    }

    public void setClearTime(boolean clearTime) {
        this.clearTime = clearTime;
    }

    /**
     * The time picked when there is one (it holds the day too), else the date.
     */
    public Date getSelectedDateTime() {
        return selectedTime != null ? selectedTime : selectedDate;
    }

    /**
     * The start times of the available events on the selected date, in the last inventory
     * answer, earliest first; null when there is no date or no answer.
     */
    public List<Date> getShowTimesForSelectedDate() {
        if (selectedDate == null || inventoryResponse == null
                || inventoryResponse.getPriceInventoryEventAvailabilities() == null) {
            return null;
        }
        List<Date> times = new ArrayList<>();
        for (Map<String, PriceInventoryEventAvailabilityDate> dates : inventoryResponse.getPriceInventoryEventAvailabilities()) {
            if (dates == null) {
                continue;
            }
            for (PriceInventoryEventAvailabilityDate date : dates.values()) {
                if (date == null || date.getPriceInventoryEventAvailabilityInvEvents() == null) {
                    continue;
                }
                for (PriceInventoryEventAvailabilityInvEvent event : date.getPriceInventoryEventAvailabilityInvEvents()) {
                    Date start = event != null ? event.getStartDate() : null;
                    if (start != null && event.isInventoryEventAvailable() && isSameDay(start, selectedDate)
                            && !times.contains(start)) {
                        times.add(start);
                    }
                }
            }
        }
        Collections.sort(times);
        return times;
    }

    private static boolean isSameDay(Date a, Date b) {
        Calendar first = Calendar.getInstance();
        first.setTime(a);
        Calendar second = Calendar.getInstance();
        second.setTime(b);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    //
    // ADA, tier, location
    //

    public boolean isAdaSelected() {
        return adaSelected;
    }

    public void setAdaSelected(boolean adaSelected) {
        this.adaSelected = adaSelected;
    }

    public String getSelectedTier() {
        return selectedTier;
    }

    public void setSelectedTier(String selectedTier) {
        this.selectedTier = selectedTier;
    }

    public void setSelectedTierTcmid2(String selectedTierTcmid2) {
        this.selectedTierTcmid2 = selectedTierTcmid2;
    }

    public String getSelectedLocation() {
        return selectedLocation;
    }

    public void setSelectedLocation(String selectedLocation) {
        this.selectedLocation = selectedLocation;
    }

    /**
     * The seat tiers of the product (its skus' SEAT_TIER), each with its adult and child sku and
     * price, in the order the skus give them.
     */
    public List<Tier> getTierList() {
        Map<String, Tier> tiers = new LinkedHashMap<>();
        if (personalizationExtrasProduct != null) {
            for (PersonalizationExtrasResultSku sku : personalizationExtrasProduct.getPersonalizationExtrasResultSkus()) {
                String tierName = sku != null ? sku.getAttributeValue("SEAT_TIER") : null;
                if (TextUtils.isEmpty(tierName)) {
                    continue;
                }
                Tier tier = tiers.get(tierName);
                if (tier == null) {
                    tier = new Tier();
                    tier.setTierName(tierName);
                    tier.setDisplayName(tierName);
                    tiers.put(tierName, tier);
                }
                if (sku.isAge(AGE_CHILD)) {
                    tier.setChildPartNumber(sku.getPartNumber());
                    tier.setChildPrice(getSkuPrice(sku));
                } else {
                    tier.setAdultPartNumber(sku.getPartNumber());
                    tier.setAdultPrice(getSkuPrice(sku));
                }
            }
        }
        return new ArrayList<>(tiers.values());
    }

    /**
     * The cabana types of the product (its skus' SEAT_TIER), each with its skus and the most
     * guests it holds.
     */
    public List<CabanaTier> getCabanaTierList() {
        Map<String, CabanaTier> tiers = new LinkedHashMap<>();
        if (personalizationExtrasProduct != null) {
            for (PersonalizationExtrasResultSku sku : personalizationExtrasProduct.getPersonalizationExtrasResultSkus()) {
                String tierName = sku != null ? sku.getAttributeValue("SEAT_TIER") : null;
                if (TextUtils.isEmpty(tierName)) {
                    continue;
                }
                CabanaTier tier = tiers.get(tierName);
                if (tier == null) {
                    tier = new CabanaTier(new ArrayList<String>());
                    tier.setName(tierName);
                    tier.setMaxCapacity(String.valueOf(sku.getMaxCapacity()));
                    tiers.put(tierName, tier);
                }
                tier.getPartNumber().add(sku.getPartNumber());
            }
        }
        return new ArrayList<>(tiers.values());
    }

    /**
     * The locations (the skus' INV_AREA) the product is sold at.
     */
    public List<String> getAvailableLocations() {
        return getAvailableLocations(null);
    }

    /**
     * The locations the given cabana type is sold at; every location when the type is null.
     */
    public List<String> getAvailableLocations(String tierName) {
        List<String> locations = new ArrayList<>();
        if (personalizationExtrasProduct != null) {
            for (PersonalizationExtrasResultSku sku : personalizationExtrasProduct.getPersonalizationExtrasResultSkus()) {
                if (sku == null || (tierName != null && !sku.hasAttributeValue("SEAT_TIER", tierName))) {
                    continue;
                }
                String location = sku.getAttributeValue(CommerceAttributes.ATTRIBUTE_NAME_INV_AREA);
                if (!TextUtils.isEmpty(location) && !locations.contains(location)) {
                    locations.add(location);
                }
            }
        }
        return locations;
    }

    public static boolean isRiverLocationAvailable(List<String> locations) {
        return containsLocation(locations, LOCATION_RIVER);
    }

    public static boolean isWaveLocationAvailable(List<String> locations) {
        return containsLocation(locations, LOCATION_WAVE);
    }

    public static boolean isRainForestLocationAvailable(List<String> locations) {
        return containsLocation(locations, LOCATION_RAIN_FOREST);
    }

    private static boolean containsLocation(List<String> locations, String location) {
        if (locations != null) {
            for (String candidate : locations) {
                if (candidate != null && candidate.replace(" ", "").equalsIgnoreCase(location)) {
                    return true;
                }
            }
        }
        return false;
    }

    //
    // Variable-priced tickets
    //

    public boolean isVariablePriced() {
        return variablePriced;
    }

    public void setVariablePriced(boolean variablePriced) {
        this.variablePriced = variablePriced;
    }

    public int getMdvpStep() {
        return mdvpStep;
    }

    public void setMdvpStep(int mdvpStep) {
        this.mdvpStep = mdvpStep;
    }

    public boolean isMdvpFlex() {
        return mdvpFlex;
    }

    public void setMdvpFlex(boolean mdvpFlex) {
        this.mdvpFlex = mdvpFlex;
    }

    public String getMdvpCalendarTcmid1() {
        return mdvpCalendarTcmid1;
    }

    public void setMdvpCalendarTcmid1(String mdvpCalendarTcmid1) {
        this.mdvpCalendarTcmid1 = mdvpCalendarTcmid1;
    }

    public String getMdvpFlexTcmid1() {
        return mdvpFlexTcmid1;
    }

    public void setMdvpFlexTcmid1(String mdvpFlexTcmid1) {
        this.mdvpFlexTcmid1 = mdvpFlexTcmid1;
    }

    /**
     * The days a dated variable-priced ticket is good for (its calendar sku's usage window), 0
     * when it has none.
     */
    public int getMdvpUsageWindow() {
        return parseUsageWindow(getUsageWindow(true));
    }

    /**
     * The days a flex ticket is good for (its flex sku's usage window), 0 when it has none.
     */
    public int getMdvpFlexUsageWindow() {
        return parseUsageWindow(getUsageWindow(false));
    }

    private static int parseUsageWindow(String window) {
        try {
            return window != null ? Integer.parseInt(window.trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String getUsageWindow(boolean calendarSku) {
        if (personalizationExtrasProduct != null) {
            for (PersonalizationExtrasResultSku sku : personalizationExtrasProduct.getPersonalizationExtrasResultSkus()) {
                if (sku != null && sku.isMdvpItem() == calendarSku) {
                    String window = CommerceAttributes.getUsageWindow(sku.getPersonalizationExtrasResultSkuAttributesMap());
                    if (window != null) {
                        return window;
                    }
                }
            }
        }
        return null;
    }

    public void setTicketsByDateResponse(CombinedSeasonalTicketsResponse ticketsByDateResponse) {
        this.ticketsByDateResponse = ticketsByDateResponse;
    }

    public CombinedSeasonalTicketsResponse getTicketsByDateResponse() {
        return ticketsByDateResponse;
    }

    /**
     * The skus of the selected day's seasons, by lower-case age.
     */
    public void setSeasonalPersonalizationExtrasResultSkus(HashMap<String, PersonalizationExtrasResultSku> skus) {
        this.seasonalPersonalizationExtrasResultSkus = skus;
    }

    //
    // Inventory and prices
    //

    public GetPriceInventoryResponse getInventoryResponse() {
        return inventoryResponse;
    }

    public void setInventoryResponse(GetPriceInventoryResponse inventoryResponse) {
        this.inventoryResponse = inventoryResponse;
    }

    /**
     * The price of one ticket of the age. With the selection complete: the selected day's
     * seasonal sku, else the price the last inventory answer gives the age's sku, else the sku's
     * own price, the sku being the selected option's one for the age. Otherwise the lowest price
     * of the age's skus ("starting from"). Zero when the age has no priced sku.
     */
    public BigDecimal getPriceByAge(boolean selectionComplete, String age) {
        String ageKey = age != null ? age.toUpperCase(Locale.US) : AGE_ALL;
        if (selectionComplete && seasonalPersonalizationExtrasResultSkus != null) {
            PersonalizationExtrasResultSku seasonal = seasonalPersonalizationExtrasResultSkus.get(ageKey.toLowerCase(Locale.US));
            BigDecimal price = getSkuPrice(seasonal);
            if (price != null) {
                return price;
            }
        }
        BigDecimal lowest = null;
        for (PersonalizationExtrasResultSku sku : getSkusForAge(ageKey)) {
            if (selectionComplete && selectedSkuPartNumbers != null
                    && !selectedSkuPartNumbers.contains(sku.getPartNumber())) {
                continue;
            }
            BigDecimal price = getInventoryPrice(sku.getPartNumber());
            if (price == null) {
                price = getSkuPrice(sku);
            }
            if (price != null && (lowest == null || price.compareTo(lowest) < 0)) {
                lowest = price;
            }
        }
        return lowest != null ? lowest : BigDecimal.ZERO;
    }

    private List<PersonalizationExtrasResultSku> getSkusForAge(String ageKey) {
        List<PersonalizationExtrasResultSku> skus = new ArrayList<>();
        if (personalizationExtrasProduct != null) {
            for (PersonalizationExtrasResultSku sku : personalizationExtrasProduct.getPersonalizationExtrasResultSkus()) {
                if (sku != null && !sku.isComboSku() && sku.isAge(ageKey)) {
                    skus.add(sku);
                }
            }
        }
        return skus;
    }

    private static BigDecimal getSkuPrice(PersonalizationExtrasResultSku sku) {
        if (sku == null || sku.getPersonalizationExtrasResultSkuPrice() == null) {
            return null;
        }
        return CurrencyUtils.parseBigDecimal(sku.getPersonalizationExtrasResultSkuPrice().getValue());
    }

    /**
     * The first price the last inventory answer gives the part number (on the selected day when
     * it has one).
     */
    private BigDecimal getInventoryPrice(String partNumber) {
        if (inventoryResponse == null || partNumber == null) {
            return null;
        }
        Map<String, PriceInventoryEventAvailabilityDate> dates = inventoryResponse.getPartNumberInventoryMap().get(partNumber);
        if (dates == null) {
            return null;
        }
        for (PriceInventoryEventAvailabilityDate date : dates.values()) {
            if (date == null || date.getPriceInventoryEventAvailabilityPricings() == null) {
                continue;
            }
            if (selectedDate != null && date.getPriceInventoryEventAvailabilityInvEvents() != null
                    && !date.getPriceInventoryEventAvailabilityInvEvents().isEmpty()) {
                Date start = date.getPriceInventoryEventAvailabilityInvEvents().get(0).getStartDate();
                if (start != null && !isSameDay(start, selectedDate)) {
                    continue;
                }
            }
            for (PriceInventoryEventAvailabilityPricing pricing : date.getPriceInventoryEventAvailabilityPricings()) {
                if (pricing != null && pricing.getAmount() != null) {
                    return pricing.getAmount();
                }
            }
        }
        return null;
    }

    /**
     * The subtotal: each age's quantity at its price, with the selection complete when
     * selectionComplete is set, else at "starting from" prices.
     */
    public BigDecimal getTotalPrice(boolean selectionComplete) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, Integer> entry : ageQuantityMap.entrySet()) {
            Integer quantity = entry.getValue();
            if (quantity == null || quantity <= 0) {
                continue;
            }
            total = total.add(getPriceByAge(selectionComplete, entry.getKey()).multiply(BigDecimal.valueOf(quantity)));
        }
        return total;
    }

    //
    // Labels
    //

    /**
     * The content labels of the product (its TCMID1); a spec without labels when none loaded.
     */
    public TridionLabelSpec getProductTridionSpec() {
        return ContentLabelResolver.getLabelSpec(personalizationExtrasProduct != null ? personalizationExtrasProduct.getTcmId1() : null);
    }

    /**
     * The content labels of the selected option's sku, else the product's.
     */
    public TridionLabelSpec getSkuTridionSpec() {
        if (selectedSkuPartNumbers != null && !selectedSkuPartNumbers.isEmpty()) {
            PersonalizationExtrasResultSku sku = getSkuByPartNumber(selectedSkuPartNumbers.get(0));
            if (sku != null && sku.getTcmId1() != null) {
                return ContentLabelResolver.getLabelSpec(sku.getTcmId1());
            }
        }
        return getProductTridionSpec();
    }

    public TridionLabelSpec getPassedSkuTridionSpec(String tcmId) {
        return ContentLabelResolver.getLabelSpec(tcmId);
    }

    /**
     * The content labels of the selected tier; null until a tier with labels is picked.
     */
    public TridionLabelSpec getSelectedTierTridionSpec() {
        return selectedTierTcmid2 != null ? ContentLabelResolver.getLabelSpec(selectedTierTcmid2) : null;
    }

    /**
     * The TCMID2 of the sku with the part number.
     */
    public String getProductTcmId2(String partNumber) {
        PersonalizationExtrasResultSku sku = getSkuByPartNumber(partNumber);
        return sku != null ? sku.getTcmId2() : null;
    }
}
