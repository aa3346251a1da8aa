/*
 * Holds one age group's guest counter: its age key, label and count, plus increase and decrease
 * flags derived from the count. Both flags stay false until setCount is first called.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.party_members;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

import java.util.Locale;

import timber.log.Timber;

public class PartyMemberFilterCallbacks extends BaseBindingItem {

    private int count;
    private String agesKey;
    private String agesLabel;
    private boolean increaseEnabled;
    private boolean decreaseEnabled;

    public PartyMemberFilterCallbacks(String agesKey) {
        this.agesKey = agesKey;
    }

    /**
     * Returns the key upper-cased with the US locale, which is the form PartyMemberFilterItem uses
     * for its count map.
     */
    public String getAgesKey() {
        return agesKey.toUpperCase(Locale.US);
    }

    public String getAgesLabel() {
        return agesLabel;
    }

    public int getCount() {
        return count;
    }

    public String getCountString() {

        return Integer.toString(count);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_party_members_options;
    }

    public boolean isDecreaseEnabled() {
        return decreaseEnabled;
    }

    public boolean isIncreaseEnabled() {
        return increaseEnabled;
    }

    public void setAgesLabel(String agesLabel) {
        this.agesLabel = agesLabel;
    }

    /**
     * Increase is enabled below 10 and decrease above 0, so a count of 0 disables decrease and 10
     * disables increase. A null count is only logged, leaving the count and flags unchanged. No
     * property-change notification is raised here; PartyMemberFilterItem redraws rows with
     * notifyDataSetChanged.
     */
    public void setCount(Integer count) {

        if (count != null) {
            this.count = count;
            increaseEnabled = this.count < 10;
            decreaseEnabled = this.count > 0;
        } else {
            Timber.d("setCount() called with: count = null");
        }
    }
}
