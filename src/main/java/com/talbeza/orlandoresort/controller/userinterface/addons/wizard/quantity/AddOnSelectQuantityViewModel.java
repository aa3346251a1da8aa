/*
 * Backs the add-on quantity step by building one selector item per display age from an
 * AddOnsState, holding the items in a data-bound ItemAdapter and mirroring each count in
 * quantityMap. updateQuantityControls first seeds any missing starting quantity into the state,
 * then reads counts, labels, prices and bounds into new items, sorts adults ahead of children and
 * pushes them to the adapter. Taps arrive through itemCallback, which enforces the party-total
 * limits, updates quantityMap, refreshes the adapter and reports to the listener given at
 * construction.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.TicketGroupOrder;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.parceler.Parcel;

@Parcel
public class AddOnSelectQuantityViewModel extends BaseBindingItem {
    private static final int DEFAULT_MIN_QUANTITY = 1;
    private static final int MIN_TOTAL_PARTY_MEMBERS = 1;
    public static final int DEFAULT_MAX_QUANTITY = 20;
    ItemAdapter dataBoundAdapter;
    List<AddOnSelectQuantityItemViewModel> selectors = new ArrayList<>();
    Map<String, Integer> quantityMap = new HashMap<>();
    /**
     * Upper bound on the summed counts of all selectors for an increment to go through; it stays
     * 20 until setMaxTotal changes it.
     */
    int maxTotal = DEFAULT_MAX_QUANTITY;
    AddOnQuantityChangeListener actionCallback;

    /**
     * itemCallback is a field initializer, so it is already set when setActionCallback builds the
     * adapter around it.
     */
    public AddOnSelectQuantityViewModel(AddOnQuantityChangeListener actionCallback){
        this.actionCallback = actionCallback;
        setActionCallback();
    }

    private static final int QUANTITY_DEFAULT_ADULT = 2;
    private static final int QUANTITY_DEFAULT_CHILD = 0;
    private static final int QUANTITY_DEFAULT_ALL_AGES = 2;

    /**
     * Leaves actionCallback and dataBoundAdapter null. The Parcelable reader uses this constructor
     * and then fills only maxTotal, selectors and quantityMap, so update() and clear() skip the
     * adapter on such an instance.
     */
    AddOnSelectQuantityViewModel(){}

    /**
     * Orders ADULT before CHILD, ignoring case. Every other pair, including nulls, compares equal,
     * and because Collections.sort is stable those items keep their insertion order.
     */
    Comparator<AddOnSelectQuantityItemViewModel> mAddOnQuantityViewModelComparator = new Comparator<AddOnSelectQuantityItemViewModel>() {
        @Override
        public int compare(AddOnSelectQuantityItemViewModel first, AddOnSelectQuantityItemViewModel second) {
            if(first != null && second != null) {
                if (first.getAgesKey().equalsIgnoreCase("ADULT")
                        && second.getAgesKey().equalsIgnoreCase("CHILD")){
                    return -1;
                }
                if (first.getAgesKey().equalsIgnoreCase("CHILD")
                        && second.getAgesKey().equalsIgnoreCase("ADULT")) {
                    return 1;
                }
            }
            return 0;
        }
    };

    /**
     * ADULT takes the product's age minimum, then its SKU minimum. If neither exists, the minimum
     * is 0 when the state holds more than zero children and 1 otherwise. CHILD is 0 unless the
     * state holds a non-null ADULT count of 0 or less, in which case it is 1. Any other age key
     * gets 1.
     */
    private int getMinQuantity(String ageKey, AddOnsState state) {
        if ("ADULT".equalsIgnoreCase(ageKey)) {
            Integer minQuantity = null;
            if (state.getPersonalizationExtrasProduct() != null) {
                minQuantity = state.getPersonalizationExtrasProduct().getMinQuantityByAge(ageKey);

                if(minQuantity == null){
                    minQuantity = state.getPersonalizationExtrasProduct().getSkuMinQuantityByAge(ageKey);
                }
            }
            if (minQuantity != null) {
                return minQuantity;
            } else {
                if (state.getAgeQuantityMap().containsKey("CHILD") && state.getAgeQuantityMap().get("CHILD") != null && state.getAgeQuantityMap().get("CHILD") > 0) {
                    return 0;
                } else {
                    return DEFAULT_MIN_QUANTITY;
                }
            }
        } else if ("CHILD".equalsIgnoreCase(ageKey)) {
            if (!state.getAgeQuantityMap().containsKey("ADULT") || state.getAgeQuantityMap().get("ADULT") == null || state.getAgeQuantityMap().get("ADULT") > 0) {
                return 0;
            } else {
                return DEFAULT_MIN_QUANTITY;
            }
        } else {
            return DEFAULT_MIN_QUANTITY;
        }
    }


    /**
     * Acts only when the state has no count yet under the upper-cased key. Group-order ticket
     * counts win. The product's starting quantity is used only when there is no group order or
     * when it has zero adult and zero child tickets. Zeros fall back to 2 adults, 0 children and 2
     * all-ages, and each figure is then clamped to the minimum and to maxGuests.
     */
    private void setStartingQuantity(String ageKey, AddOnsState state, TicketGroupOrder groupOrder) {
        int maxGuests = getMaxGuests(state);
        if(state.getAgeQuantityMap().get(ageKey.toUpperCase(Locale.US)) != null) {
            return;
        }
        int quantityAdult = 0;
        int quantityChild = 0;
        int quantityAllAges = 0;

        if (groupOrder != null) {
            quantityAdult = groupOrder.getMaxNumberOfAdultParkTickets();
            quantityChild = groupOrder.getMaxNumberOfChildParkTickets();
        }

        if (state.getPersonalizationExtrasProduct() != null && (groupOrder == null || (quantityAdult==0&&quantityChild==0))) {
            Integer startingQuantity = state.getPersonalizationExtrasProduct().getStartingQuantityByAge(ageKey);
            if (startingQuantity != null) {
                if ("ADULT".equalsIgnoreCase(ageKey)) {
                    quantityAdult = startingQuantity;
                } else if ("CHILD".equalsIgnoreCase(ageKey)) {
                    quantityChild = startingQuantity;
                } else {
                    quantityAllAges = startingQuantity;
                }
            }
        }

        if (quantityAdult == 0) {
            quantityAdult = QUANTITY_DEFAULT_ADULT;
        }

        if (quantityChild == 0) {
            quantityChild = QUANTITY_DEFAULT_CHILD;
        }

        if (quantityAllAges == 0) {
            quantityAllAges = QUANTITY_DEFAULT_ALL_AGES;
        }

        // Example for key ADULT with a group order of 3 adults and 1 child, a minimum of 1 and no
        // product maximum: max(1, 3) = 3 and min(20, 3) = 3, so the adult quantity becomes 3.
        int quantityAdultBounded = Math.min(maxGuests, Math.max(getMinQuantity(ageKey, state),quantityAdult));
        int quantityChildBounded = Math.min(maxGuests, quantityChild);
        int quantityAllAgesBounded = Math.min(maxGuests,  Math.max(getMinQuantity(ageKey, state),quantityAllAges));

        if ("ADULT".equalsIgnoreCase(ageKey)) {
            state.setAdultQuantity(quantityAdultBounded);
        } else if ("CHILD".equalsIgnoreCase(ageKey)) {
            state.setChildQuantity(quantityChildBounded);
        } else {
            // For any other key, 3 adults and 2 children sum to 5, which is above 2, so
            // min(maxGuests, 5) is stored. With no group order the sum is the default 2 + 0 = 2,
            // so the clamped all-ages figure is stored instead, for example a product starting
            // quantity of 4.
            int quantityTotalAgesBounded = quantityAdultBounded + quantityChildBounded;

            if (quantityTotalAgesBounded > QUANTITY_DEFAULT_ALL_AGES) {
                quantityTotalAgesBounded = Math.min(maxGuests, quantityAdultBounded + quantityChildBounded);
                state.setAllAgesQuantity(quantityTotalAgesBounded);
            } else {
                state.setAllAgesQuantity(quantityAllAgesBounded);
            }
        }
    }

    /**
     * Uses the product's maxGuests when both the product and that value are present, and 20
     * otherwise.
     */
    private int getMaxGuests(AddOnsState state) {
        int maxGuests = DEFAULT_MAX_QUANTITY;

        if (state.getPersonalizationExtrasProduct() != null) {
            Integer maxGuestsFromResponse = state.getPersonalizationExtrasProduct().getMaxGuests();

            if (maxGuestsFromResponse != null) {
                maxGuests = maxGuestsFromResponse;
            }
        }
        return maxGuests;
    }

    public ItemAdapter getDataBoundAdapter() {
        return dataBoundAdapter;
    }

    private void setDataBoundAdapter(ItemAdapter dataBoundAdapter) {
        this.dataBoundAdapter = dataBoundAdapter;
        // data binding property id
        notifyPropertyChanged(284);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_on_select_quantity;
    }

    private void setActionCallback() {
        setDataBoundAdapter(new ItemAdapter(itemCallback));
        update();
    }

    /**
     * Replaces the adapter's items with the current selectors, and does nothing before an adapter
     * exists.
     */
    private void update() {
        if (dataBoundAdapter != null) {
            dataBoundAdapter.clearItems();
            dataBoundAdapter.addItems(selectors.toArray());
        }
    }

    public void clear() {
        selectors.clear();
        if (dataBoundAdapter != null) {
            dataBoundAdapter.clearItems();
        }
    }

    public int getTotalOfAllCounters() {
        int total = 0;

        for (AddOnSelectQuantityItemViewModel selector : selectors) {
            total += selector.getCount();
        }

        return total;
    }

    public void toggleStartingFromLabel(String ageKey, boolean visible) {
        for (AddOnSelectQuantityItemViewModel qty : selectors) {
            if (ageKey.equalsIgnoreCase(qty.getAgesKey())) {
                qty.setShowStartingFromLabel(visible);
            }
        }
    }

    public Map<String, Integer> getQuantityMap() {
        return quantityMap;
    }

    /**
     * Formats the price with CurrencyUtils and applies it to every selector whose ages key
     * matches, ignoring case; if nothing matches, nothing changes.
     */
    public void updatePrice(String ageKey, BigDecimal price){
        for (AddOnSelectQuantityItemViewModel qty : selectors) {
            if (ageKey.equalsIgnoreCase(qty.getAgesKey())) {
                qty.setPrice(CurrencyUtils.formatCurrency(price));
            }
        }
    }

    /**
     * Drops the existing items and rebuilds one per display age key. state.getProductTridionSpec()
     * is dereferenced for each age, so it must be non-null whenever any display age exists.
     */
    public void updateQuantityControls (AddOnsState state, TicketGroupOrder groupOrder) {
        List<AddOnSelectQuantityItemViewModel> items = new ArrayList<>();

        Set<String> ages = state.getDisplayAgePartNumberMap().keySet();
        for (String a : ages) {
            // Runs before the count is read below, so an age the state had no count for shows the
            // seeded quantity.
            setStartingQuantity(a, state, groupOrder);
            AddOnSelectQuantityItemViewModel item = new AddOnSelectQuantityItemViewModel(a);

            int minQuantity = getMinQuantity(a, state);
            String ageLabel;
            String priceTextBelowPrimary;
            // Every key other than CHILD takes the primary label and price text, and only CHILD
            // takes the secondary ones.
            if ("ADULT".equalsIgnoreCase(a) || !"CHILD".equalsIgnoreCase(a)) {
                ageLabel = state.getProductTridionSpec().getQuantitySelectorBelowLabel1();
                priceTextBelowPrimary = state.getProductTridionSpec().getPriceTextBelowPrimary();
            } else {
                ageLabel = state.getProductTridionSpec().getQuantitySelectorBelowLabel2();
                priceTextBelowPrimary = state.getProductTridionSpec().getPriceTextBelowSecondary();
            }
            Integer count = state.getAgeQuantityMap().get(a.toUpperCase(Locale.US));
            state.setInventoryResponse(null);
            BigDecimal unitSellPrice = state.getPriceByAge(false, a);
            int maxGuests = getMaxGuests(state);

            item.setCount(count);
            item.setAgesLabel(ageLabel);
            item.setStartingFromLabel(state.getProductTridionSpec().getPriceTextAbove());
            item.setPrice(CurrencyUtils.formatCurrency(unitSellPrice));
            item.setUnitLabel(priceTextBelowPrimary);
            item.setMaxValue(maxGuests);
            item.setMinValue(minQuantity);
            item.setShowPrice(!state.isCabana());

            quantityMap.put(a.toUpperCase(Locale.US), count);

            items.add(item);
        }



        Collections.sort(items, mAddOnQuantityViewModelComparator);
        updateSelectors(items);
    }

    /**
     * Null or empty input leaves the selector list empty, and the adapter is refreshed either way.
     */
    protected void updateSelectors(List<AddOnSelectQuantityItemViewModel> items) {
        selectors.clear();

        if (items != null && !items.isEmpty()) {
            selectors.addAll(items);
        }

        update();
    }

    public void setMaxTotal(int maxTotal) {
        this.maxTotal = maxTotal;
    }

    private int getTotalPartyMembers(){
        int total = 0;

        for (AddOnSelectQuantityItemViewModel item : selectors) {
            total += item.getCount();
        }

        return total;
    }

    final AddOnQuantityItemCallback itemCallback = new AddOnQuantityItemCallback() {
        @Override
        public void onIncrement(AddOnSelectQuantityItemViewModel item) {
            // Increments only while the summed counts are below maxTotal. With maxTotal 20 and
            // counts of 12 and 8, the tap is ignored and the listener is not called.
            if(getTotalPartyMembers()<maxTotal) {
                item.setCount(item.getCount() + 1);
                quantityMap.put(item.getAgesKey(), item.getCount());
                dataBoundAdapter.notifyDataSetChanged();

                actionCallback.onQuantitiesChanged(AddOnSelectQuantityViewModel.this);
            }
        }

        @Override
        public void onDecrement(AddOnSelectQuantityItemViewModel item) {
            // Decrements only while the summed counts exceed 1, so this path never takes the whole
            // party below one; with 1 adult and 0 children the tap is ignored. The guard checks
            // the party total, not the tapped item's own count.
            if(getTotalPartyMembers()>MIN_TOTAL_PARTY_MEMBERS) {
                item.setCount(item.getCount() - 1);
                quantityMap.put(item.getAgesKey(), item.getCount());
                dataBoundAdapter.notifyDataSetChanged();

                actionCallback.onQuantitiesChanged(AddOnSelectQuantityViewModel.this);
            }
        }
    };
}
