package com.talbeza.orlandoresort.controller.userinterface.explore;

import android.view.View;

import androidx.annotation.DrawableRes;

import com.talbeza.orlandoresort.view.buttons.FilterTabButton;

import java.io.Serializable;

/**
 * One tab of the filter bar and the filter it stands for: the rows whose column holds one of the
 * tab's values (for the sub-type and option columns, shares a bit with one of them). A tab on the
 * sub-type column names in compareType the POI type its bits belong to.
 */
public class FilterBarTabOption implements Serializable {

    private final String tabText;
    @DrawableRes
    private final int imageDrawableResId;
    private boolean checked;
    private final String columnName;
    private final int compareType;
    private final String[] columnValues;
    private final int viewId = View.generateViewId();
    /**
     * The button showing this tab, once the filter bar has added it.
     */
    private transient FilterTabButton tabButton;

    public FilterBarTabOption(String tabText, @DrawableRes int imageDrawableResId, boolean checked,
                              String columnName, int compareType, String... columnValues) {
        this.tabText = tabText;
        this.imageDrawableResId = imageDrawableResId;
        this.checked = checked;
        this.columnName = columnName;
        this.compareType = compareType;
        this.columnValues = columnValues;
    }

    public String getTabText() {
        return tabText;
    }

    public int getImageDrawableResId() {
        return imageDrawableResId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getColumnName() {
        return columnName;
    }

    public int getCompareType() {
        return compareType;
    }

    public String[] getColumnValues() {
        return columnValues;
    }

    public int getViewId() {
        return viewId;
    }

    public FilterTabButton getTabButton() {
        return tabButton;
    }

    public void setTabButton(FilterTabButton tabButton) {
        this.tabButton = tabButton;
    }
}
