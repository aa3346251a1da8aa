/*
 * Backs the guest-count filter, with one PartyMemberFilterCallbacks row per age group from a
 * CommerceUIControl, shown through an ItemAdapter. Counts live both in each row and in a map keyed
 * by upper-case age key. The map lets counts set through the public setters or changed by clicks
 * carry over when updateFromControl rebuilds the rows. The inner increase and decrease callbacks
 * change a row, mirror it into the map, redraw the adapter, and notify the
 * PartyMemberFilterListener. The getters read only the map, so they return null for an age group
 * that has never been stored.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.party_members;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceUIControl;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.UIControlField;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class PartyMemberFilterItem extends BaseBindingItem {

    private ItemAdapter adapter;
    private List<PartyMemberFilterCallbacks> items;
    /**
     * Keys are always upper-case, whether written by updateFromControl or by the setters, which
     * use upper-case literals; values may be null when a setter received null.
     */
    private Map<String, Integer> countsByAgeKey;
    private PartyMemberFilterListener listener;

    private final PartyMemberFilterViewModel callbacks = new PartyMemberFilterViewModel() {
        @Override
        public void onIncreaseClicked(PartyMemberFilterCallbacks item) {
            item.setCount(item.getCount() + 1);
            countsByAgeKey.put(item.getAgesKey(), item.getCount());
            adapter.notifyDataSetChanged();
            listener.onPartyMembersChanged(PartyMemberFilterItem.this);
        }

        @Override
        public void onDecreaseClicked(PartyMemberFilterCallbacks item) {

            // Refuses when the party total is 1 or less, so the party keeps at least one guest.
            // For example, 1 adult and 0 children totals 1 and nothing changes, while 1 adult and
            // 1 child totals 2 and allows the adult to drop to 0.
            if (getTotalPartyMembers() > 1) {
                item.setCount(item.getCount() - 1);
                countsByAgeKey.put(item.getAgesKey(), item.getCount());
                adapter.notifyDataSetChanged();
                listener.onPartyMembersChanged(PartyMemberFilterItem.this);
            }
        }
    };

    PartyMemberFilterItem() {
        items = new ArrayList<>();
        countsByAgeKey = new HashMap<>();
    }

    public PartyMemberFilterItem(PartyMemberFilterListener listener) {
        this();
        this.listener = listener;
        setActionCallback();
    }

    /**
     * Sums only the current rows, so map entries for age groups absent from the control do not
     * count.
     */
    private int getTotalPartyMembers() {
        int total = 0;
        for (PartyMemberFilterCallbacks item : items) {
            total += item.getCount();
        }
        return total;
    }

    private void setActionCallback() {
        setDataBoundAdapter(new ItemAdapter(callbacks));
        update();
    }

    private void setDataBoundAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(284);
    }

    private void update() {
        if (adapter != null) {
            adapter.clearItems();
            adapter.addItems(items.toArray());
        }
    }

    private void updateSelectors(List<PartyMemberFilterCallbacks> items) {
        this.items.clear();
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
        update();
    }

    public ItemAdapter getDataBoundAdapter() {
        return adapter;
    }

    /**
     * Upper-cases the query to match the stored keys; returns null when nothing was stored under
     * it.
     */
    private Integer getCountForAgeKey(String ageKey) {
        return countsByAgeKey.get(ageKey.toUpperCase(Locale.US));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_party_members;
    }

    public Integer getAdultCount() {
        return getCountForAgeKey("ADULT");
    }

    public Integer getGeneralAdmissionCount() {
        return getCountForAgeKey("GA");
    }

    public Integer getChildCount() {
        return getCountForAgeKey("CHILD");
    }

    public String getGuestsLabel() {
        return CartInventoryErrors.getTridionConfig().getNoOfGuestsLabel();
    }

    /**
     * Only the map changes, not the rows; the value is picked up as the existing count at the next
     * updateFromControl. A null value makes that rebuild fall back to the default.
     */
    public void setGeneralAdmissionCount(Integer gaCount) {
        countsByAgeKey.put("GA", gaCount);
    }

    public void updateFromControl(CommerceUIControl control) {

        List<PartyMemberFilterCallbacks> newItems = new ArrayList<>();

        List<UIControlField> fields = control.getFields();

        // A control with no fields, or more than two, is only logged; processing continues with
        // whatever fields exist.
        if (fields == null || fields.size() < 1 || fields.size() > 2) {
            Timber.e(new IllegalStateException("Unexpected party member control"));
        }

        if (fields != null) {
            for (UIControlField field : fields) {
                // The field's display value serves as the age key. For ADULT and for any key other
                // than CHILD, the count defaults to 2; for CHILD it defaults to 0. For example,
                // with an empty map, fields CHILD and ADULT give counts 0 and 2. A stored count
                // always wins over the default.
                String ageKey = field.getDisplayValue();
                PartyMemberFilterCallbacks item = new PartyMemberFilterCallbacks(ageKey);

                Integer existingCount = countsByAgeKey.get(ageKey.toUpperCase(Locale.US));

                int newCount;
                if ("ADULT".equalsIgnoreCase(ageKey)) {
                    newCount = existingCount != null ? existingCount : 2;
                    item.setCount(newCount);
                    item.setAgesLabel(CartInventoryErrors.getTridionConfig().getAdultsAgeLabel());
                } else if ("CHILD".equalsIgnoreCase(ageKey)) {
                    newCount = existingCount != null ? existingCount : 0;
                    item.setCount(newCount);
                    item.setAgesLabel(CartInventoryErrors.getTridionConfig().getChildrenAgeLabel());
                } else {
                    newCount = existingCount != null ? existingCount : 2;
                    item.setCount(newCount);
                    item.setAgesLabel(CartInventoryErrors.getTridionConfig().getAllAgesLabel());
                }

                // Writing the chosen count back means defaults are remembered too, so the getters
                // return them after the first rebuild.
                countsByAgeKey.put(ageKey.toUpperCase(Locale.US), newCount);
                newItems.add(item);
            }
        }

        // Adult option is placed before the child option
        Collections.sort(newItems, new Comparator<PartyMemberFilterCallbacks>() {
            @Override
            public int compare(PartyMemberFilterCallbacks o1, PartyMemberFilterCallbacks o2) {
                // Only an ADULT–CHILD pair gets an order; every other pair compares equal. Because
                // Collections.sort is stable, other keys keep the order of the fields.
                if (o1 != null && o2 != null) {
                    if (o1.getAgesKey().equalsIgnoreCase("ADULT") && o2.getAgesKey().equalsIgnoreCase("CHILD")) {
                        return -1;
                    } else if (o1.getAgesKey().equalsIgnoreCase("CHILD") && o2.getAgesKey().equalsIgnoreCase("ADULT")) {
                        return 1;
                    }
                }
                return 0;
            }
        });

        updateSelectors(newItems);
    }

    /**
     * Only the map changes; the rows show the new value after the next updateFromControl.
     */
    public void setAdultCount(Integer adultCount) {
        countsByAgeKey.put("ADULT", adultCount);
    }

    /**
     * Only the map changes; the rows show the new value after the next updateFromControl.
     */
    public void setChildCount(Integer childCount) {
        countsByAgeKey.put("CHILD", childCount);
    }
}
