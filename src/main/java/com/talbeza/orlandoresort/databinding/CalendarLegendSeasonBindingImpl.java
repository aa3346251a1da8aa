/*
 * Fills a season legend row with a colour swatch and two text labels, all drawn from one season
 * object. setSeason stores the object and marks it dirty. executeBindings later reads the colour,
 * description and label and pushes them into the views. The season is not observed, so edits made
 * inside it appear only after another setSeason or invalidateAll call.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CalendarLegendSeasonBindingImpl extends CalendarLegendBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
	// views
	private final android.widget.LinearLayout mboundView0;

	public CalendarLegendSeasonBindingImpl(DataBindingComponent bindingComponent, View root) {
		// The layout holds four bound views, so mapBindings returns a four-slot array. No included
		// layouts and no id lookups are used.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private CalendarLegendSeasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 is the count of observed objects, because this binding watches none.
		super(bindingComponent, root, 0
			, (android.view.View) bindings[1]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[2]
			);
		this.colorSwatch.setTag(null);
		this.startLabel.setTag(null);
		this.endLabel.setTag(null);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Invalidate through binding
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 is the full-refresh bit. Assigning it replaces the initial all-ones value,
				// and the 0x3 mask in executeBindings catches it.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are copied and cleared under the lock. A setSeason that arrives during
			// binding then sets fresh bits and schedules another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.talbeza.orlandoresort.view.custom_calendar.CalendarLegendSeason season = calendarLegend;
		int seasonColorValue = 0;
		java.lang.String seasonItemDescription = null;
		java.lang.String seasonItemHeader = null;

		if ((dirtyFlags & 0x3L) != 0) {

				// With a null season the locals keep their defaults, colour 0 and null texts. The
				// views are therefore reset rather than left showing the previous season.
				if (season != null) {
					// read season.getDescription()
					seasonItemDescription = season.getDescription();
					// read season.getColor()
					seasonColorValue = season.getColor();
					// read season.getLabel()
					seasonItemHeader = season.getLabel();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

				androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.colorSwatch, androidx.databinding.adapters.Converters.convertColorToDrawable(seasonColorValue));
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startLabel, seasonItemDescription);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endLabel, seasonItemHeader);
		}
	}
	@Override
	public void setSeason(com.talbeza.orlandoresort.view.custom_calendar.CalendarLegendSeason Season) {
		this.calendarLegend = Season;
		synchronized(this) {
			// Bit 0x1 marks the season. Together with 0x2 it forms the mask 0x3 tested in
			// executeBindings.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(283);
		super.requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 283 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (283 == variableId) {
            setSeason((com.talbeza.orlandoresort.view.custom_calendar.CalendarLegendSeason) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): season
	    flag 1 (0x2L): null
	flag mapping end*/
}
