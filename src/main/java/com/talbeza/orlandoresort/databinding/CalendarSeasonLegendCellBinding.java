package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.view.custom_calendar.CalendarLegendSeason;

/**
 * Binds one season of the ticket calendar's legend (calendar_season_legend_cell): its colour
 * swatch, name and description. The season is a plain value, so a new one is set to change it.
 */
public class CalendarSeasonLegendCellBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    public final View swatchView;
    public final TextView labelText;
    public final TextView descriptionText;

    protected CalendarLegendSeason mSeason;

    // 0x1: the season, 0x2: a full rebind
    private long mDirtyFlags = -1L;

    public CalendarSeasonLegendCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CalendarSeasonLegendCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swatchView = (View) bindings[1];
        this.swatchView.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (283 == variableId) {
            setSeason((CalendarLegendSeason) variable);
            return true;
        }
        return false;
    }

    public void setSeason(CalendarLegendSeason season) {
        this.mSeason = season;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CalendarLegendSeason season = mSeason;
            // A missing season empties the cell and leaves the swatch without colour.
            this.swatchView.setBackgroundColor(season != null ? season.getColor() : 0);
            TextViewBindingAdapter.setText(this.labelText, season != null ? season.getLabel() : null);
            TextViewBindingAdapter.setText(this.descriptionText, season != null ? season.getDescription() : null);
        }
    }
}
