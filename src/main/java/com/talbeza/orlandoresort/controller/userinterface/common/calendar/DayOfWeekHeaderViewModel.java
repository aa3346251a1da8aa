/*
 * Weekday label cell for the calendar header row, whose text is fixed at construction and shown
 * with the header options layout; it has no setter, so it never fires a change.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.calendar;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

public class DayOfWeekHeaderViewModel extends BaseBindingItem {

    private String text;

    public DayOfWeekHeaderViewModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_calendar_header_options;
    }

}
