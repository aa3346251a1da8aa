/*
 * List row that carries a fixed header string and is shown with the item_filter_header layout;
 * FilterViewModel puts one at the top of its rows.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

public class FilterHeaderViewModel extends BaseBindingItem {
    private String text;

    public FilterHeaderViewModel(String text) {
        this.text = text;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_header;
    }

    public String getText() {
        return text;
    }
}
