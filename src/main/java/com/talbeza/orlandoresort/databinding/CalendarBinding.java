/*
 * Binds a month calendar panel to a CalendarFilterViewModel and a click callback. Model getters
 * fill labels, enable the previous and next buttons, show or hide containers and feed the date
 * RecyclerView, and four season legends are pushed into included legend cell bindings. Model
 * property changes arrive through onFieldChange as bits in mDirtyFlags, and setCalendarListener
 * and setModel also set bits and request a rebind. executeBindings snapshots the bits, reads only
 * the getters whose masks overlap, updates the matching views and then runs each child legend
 * binding. Three click listeners are routed by id through handleClick to the callback, which is
 * read at click time.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarActionCallback;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.calendar.CalendarFilterCallback;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.calendar.CalendarFilterViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.custom_calendar.CalendarLegendSeason;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * titleLabel and dateList are fields of the parent class; the remaining views, the three listeners
 * and the four child legend bindings are held here.
 */
public class CalendarBinding extends IceTicketsCalendarBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout previousContainer;
    @NonNull
    private final LinearLayout headerContainer;
    @NonNull
    private final LinearLayout legendContainer;
    @NonNull
    private final LinearLayout seasonContainer;
    @NonNull
    private final LinearLayout nextContainer;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final ImageView closeIcon;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView previousButton;
    @NonNull
    private final TextView monthText;
    @NonNull
    private final ImageView nextButton;
    @NonNull
    private final TextView footnoteText;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener previousListener;
    @NonNull
    private final android.view.View.OnClickListener closeListener;
    @NonNull
    private final android.view.View.OnClickListener nextListener;
    /**
     * Child bindings for the included legend cells keep their own views and dirty state. This
     * class forwards invalidation, pending checks and execution to them.
     */
    @Nullable
    private final com.talbeza.orlandoresort.databinding.CalendarSeasonLegendCellBinding seasonLegendOne;
    @Nullable
    private final com.talbeza.orlandoresort.databinding.CalendarSeasonLegendCellBinding seasonLegendTwo;
    @Nullable
    private final com.talbeza.orlandoresort.databinding.CalendarSeasonLegendCellBinding seasonLegendThree;
    @Nullable
    private final com.talbeza.orlandoresort.databinding.CalendarSeasonLegendCellBinding seasonLegendFour;
    // 0x1 marks the view model, 0x2 the callback, 0x4-0x200 model properties, 0x400 a full rebind
    private long mDirtyFlags = -1L;

    static {
        // Slot 12 holds two included legend cell layouts whose bindings land in slots 14 and 15,
        // and slot 13 likewise holds slots 16 and 17. Those slots receive binding objects rather
        // than views, which is why the constructor casts them to CalendarSeasonLegendCellBinding.
        sIncludes.setIncludes(12
                , new String[] {"calendar_season_legend_cell", "calendar_season_legend_cell"}
                , new int[] {14, 15}
                , new int[] {com.talbeza.hollywoodresort.R.layout.calendar_season_legend_cell, com.talbeza.hollywoodresort.R.layout.calendar_season_legend_cell});
        sIncludes.setIncludes(13
                , new String[] {"calendar_season_legend_cell", "calendar_season_legend_cell"}
                , new int[] {16, 17}
                , new int[] {com.talbeza.hollywoodresort.R.layout.calendar_season_legend_cell, com.talbeza.hollywoodresort.R.layout.calendar_season_legend_cell});
        sViewsWithIds = null;
    }

    public CalendarBinding(androidx.databinding.DataBindingComponent bindingComponent,
                           @NonNull View root) {
        // mapBindings fills the 18 slots from the inflated tree, including the bindings of the
        // four included cells.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18,
                sIncludes, sViewsWithIds));
    }
    private CalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // The 1 is the count of observable local fields: only the model in slot 0 is observed, and
        // the callback is a plain field.
        super(bindingComponent, root, 1
                , (TextView) bindings[9]
                , (RecyclerView) bindings[6]
        );
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.titleLabel.setTag(null);
        this.seasonContainer = (LinearLayout) bindings[0];
        this.seasonContainer.setTag(null);
        this.descriptionText = (TextView) bindings[1];
        this.descriptionText.setTag(null);
        this.closeIcon = (ImageView) bindings[10];
        this.closeIcon.setTag(null);
        this.previousContainer = (LinearLayout) bindings[11];
        this.previousContainer.setTag(null);
        this.headerContainer = (LinearLayout) bindings[12];
        this.headerContainer.setTag(null);
        this.seasonLegendOne = (com.talbeza.orlandoresort.databinding.CalendarSeasonLegendCellBinding) bindings[14];
        // Marks the child as contained in this binding, so the child's rebind requests are passed
        // up here and run from executeBindings.
        setContainedBinding(this.seasonLegendOne);
        this.seasonLegendTwo = (com.talbeza.orlandoresort.databinding.CalendarSeasonLegendCellBinding) bindings[15];
        setContainedBinding(this.seasonLegendTwo);
        this.legendContainer = (LinearLayout) bindings[13];
        this.legendContainer.setTag(null);
        this.seasonLegendThree = (com.talbeza.orlandoresort.databinding.CalendarSeasonLegendCellBinding) bindings[16];
        setContainedBinding(this.seasonLegendThree);
        this.seasonLegendFour = (com.talbeza.orlandoresort.databinding.CalendarSeasonLegendCellBinding) bindings[17];
        setContainedBinding(this.seasonLegendFour);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.previousButton = (ImageView) bindings[3];
        this.previousButton.setTag(null);
        this.monthText = (TextView) bindings[4];
        this.monthText.setTag(null);
        this.nextButton = (ImageView) bindings[5];
        this.nextButton.setTag(null);
        this.footnoteText = (TextView) bindings[7];
        this.footnoteText.setTag(null);
        this.nextContainer = (LinearLayout) bindings[8];
        this.nextContainer.setTag(null);
        this.dateList.setTag(null);
        setRootTag(root);
        // listeners
        this.previousListener = new ClickListener(this, 1);
        this.closeListener = new ClickListener(this, 3);
        this.nextListener = new ClickListener(this, 2);
        // Sets only the full-rebind bit and invalidates the four children, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children keep their own dirty bits, so a pending change in any legend cell also counts
        // as pending here.
        if (seasonLegendOne.hasPendingBindings()) {
            return true;
        }
        if (seasonLegendTwo.hasPendingBindings()) {
            return true;
        }
        if (seasonLegendThree.hasPendingBindings()) {
            return true;
        }
        if (seasonLegendFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is in every view mask in executeBindings, so it forces every getter, every
            // view update and the listener attachment.
            mDirtyFlags = 0x400L;
        }
        seasonLegendOne.invalidateAll();
        seasonLegendTwo.invalidateAll();
        seasonLegendThree.invalidateAll();
        seasonLegendFour.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((CalendarFilterViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps model property ids to dirty bits: id 0 (the whole object) sets 0x1, and the other ids
     * set 0x4 through 0x200. Each bit is tested by one mask in executeBindings. For example 1002
     * sets 0x100, which only 0x501 tests, so only the description is reread and the footnote text
     * and visibility redone. No id maps to the season legends or the seasons label, so those
     * refresh only on a new model or a full rebind.
     */
    private boolean onModelFieldChanged(CalendarFilterViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 498) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1180) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 845) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 733) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 284) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1002) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1003) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int viewId, View view) {
        // Each case reads the callback and model fresh at tap time. A missing callback makes the
        // tap a no-op, while a null model is passed to the callback as is.
        switch(viewId) {
            case 1:
                {
                    final CalendarActionCallback callback = this.mCalendarCallback;
                    final CalendarFilterViewModel model = this.mCalendarViewModel;
                    final boolean draw = (callback != null);
                    if (draw) {
                        callback.onPreviousMonthClick(model);
                    }
                    break;
                }
            case 2:
                {
                    final CalendarActionCallback callback = this.mCalendarCallback;
                    final CalendarFilterViewModel model = this.mCalendarViewModel;
                    final boolean draw = (callback != null);
                    if (draw) {
                        callback.onNextMonthClick(model);
                    }
                    break;
                }
            case 3:
                {
                    final CalendarFilterCallback callback = this.mCalendarCallback;
                    final CalendarFilterViewModel model = this.mCalendarViewModel;
                    final boolean draw = (callback != null);
                    if (draw) {
                        callback.onCalendarChanged(model);
                    }
                    break;
                }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 147 is the callback and 283 the model; any other id returns false.
        boolean variableSet = true;
        if (147 == variableId) {
            setCalendarListener((CalendarFilterCallback) variable);
        }
        else if (283 == variableId) {
            setModel((CalendarFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The callback is not registered for changes, and its bit 0x2 is in no view mask, so changing
     * it alone updates no view; later taps simply read the new value.
     */
    public void setCalendarListener(@Nullable CalendarFilterCallback calendarListener) {
        this.mCalendarCallback = calendarListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setModel(@Nullable CalendarFilterViewModel model) {
        // Registers the model in slot 0 so its property changes reach onFieldChange, then sets
        // 0x1, which every model-dependent mask includes.
        updateRegistration(0, model);
        this.mCalendarViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CalendarFilterViewModel calendarViewModel = this.mCalendarViewModel;
        CalendarLegendSeason valueLegend = null;
        CalendarLegendSeason peakLegend = null;
        CalendarLegendSeason regularLegend = null;
        java.lang.String subHeader = null;
        CalendarLegendSeason mixedLegend = null;
        boolean modelIsNextEnabled = false;
        boolean modelIsShowSeasons = false;
        java.lang.String seasonsLabel = null;
        boolean descriptionVisible = false;
        java.lang.String description = null;
        java.lang.String introText = null;
        boolean modelIsPreviousEnabled = false;
        ItemAdapter dataBoundAdapter = null;
        java.lang.String calendarLabel = null;
        // 0x7fd covers every bit except the callback bit 0x2. For example, dirtyFlags of 0x2 skips
        // this block and every view update below, leaving only the child passes.
        boolean draw = ((dirtyFlags & 0x7fdL) != 0);
        if (draw) {
            draw = ((dirtyFlags & 0x401L) != 0);
            if (draw) {
                draw = (calendarViewModel != null);
                if (draw) {
                    // The seasons label and the four legends share mask 0x401, so they are read
                    // together only on a new model or a full rebind.
                    seasonsLabel = calendarViewModel.getSeasonsLabel();
                    valueLegend = calendarViewModel.getValueLegend();
                    peakLegend = calendarViewModel.getPeakLegend();
                    regularLegend = calendarViewModel.getRegularLegend();
                    mixedLegend = calendarViewModel.getMixedLegend();
                }
            }
            draw = ((dirtyFlags & 0x411L) != 0);
            if (draw) {
                draw = (calendarViewModel != null);
                if (draw) {
                    modelIsPreviousEnabled = calendarViewModel.isPreviousEnabled();
                }
            }
            draw = ((dirtyFlags & 0x405L) != 0);
            if (draw) {
                draw = (calendarViewModel != null);
                if (draw) {
                    subHeader = calendarViewModel.getSubHeader();
                }
            }
            draw = ((dirtyFlags & 0x601L) != 0);
            if (draw) {
                draw = (calendarViewModel != null);
                if (draw) {
                    // isShowSeasons is tied to bit 0x200 and drives the containers in slots 11 and
                    // 8.
                    modelIsShowSeasons = calendarViewModel.isShowSeasons();
                }
            }
            draw = ((dirtyFlags & 0x501L) != 0);
            if (draw) {
                draw = (calendarViewModel != null);
                if (draw) {
                    description = calendarViewModel.getDescription();
                }
                // TextUtils.isEmpty treats null and an empty string alike, so with no model or no
                // description the footnote is hidden.
                descriptionVisible = !TextUtils.isEmpty(description);
            }
            draw = ((dirtyFlags & 0x481L) != 0);
            if (draw) {
                draw = (calendarViewModel != null);
                if (draw) {
                    dataBoundAdapter = calendarViewModel.getDataBoundAdapter();
                }
            }
            draw = ((dirtyFlags & 0x409L) != 0);
            if (draw) {
                draw = (calendarViewModel != null);
                if (draw) {
                    introText = calendarViewModel.getIntroText();
                }
            }
            draw = ((dirtyFlags & 0x421L) != 0);
            if (draw) {
                draw = (calendarViewModel != null);
                if (draw) {
                    calendarLabel = calendarViewModel.getCalendarLabel();
                }
            }
            draw = ((dirtyFlags & 0x441L) != 0);
            if (draw) {
                draw = (calendarViewModel != null);
                if (draw) {
                    modelIsNextEnabled = calendarViewModel.isNextEnabled();
                }
            }
        }
        if (((dirtyFlags & 0x401L) != 0)) {
            TextViewBindingAdapter.setText(this.titleLabel, seasonsLabel);
            // Legend values are handed to the children here; the children apply them when
            // executeBindingsOn runs at the end of this pass.
            this.seasonLegendOne.setSeason(valueLegend);
            this.seasonLegendTwo.setSeason(peakLegend);
            this.seasonLegendThree.setSeason(regularLegend);
            this.seasonLegendFour.setSeason(mixedLegend);
        }
        if (((dirtyFlags & 0x405L) != 0)) {
            TextViewBindingAdapter.setText(this.descriptionText, subHeader);
        }
        if (((dirtyFlags & 0x400L) != 0)) {
            // Listeners are attached only on a full rebind; the listener objects are final and
            // never change.
            this.closeIcon.setOnClickListener(this.closeListener);
            this.previousButton.setOnClickListener(this.previousListener);
            this.nextButton.setOnClickListener(this.nextListener);
        }
        if (((dirtyFlags & 0x601L) != 0)) {
            // One flag shows or hides both containers together.
            ViewExtensions.setVisible(this.previousContainer, modelIsShowSeasons);
            ViewExtensions.setVisible(this.nextContainer, modelIsShowSeasons);
        }
        if (((dirtyFlags & 0x409L) != 0)) {
            TextViewBindingAdapter.setText(this.titleText, introText);
        }
        if (((dirtyFlags & 0x411L) != 0)) {
            // With no model this is false, so the button is disabled.
            this.previousButton.setEnabled(modelIsPreviousEnabled);
        }
        if (((dirtyFlags & 0x421L) != 0)) {
            TextViewBindingAdapter.setText(this.monthText, calendarLabel);
        }
        if (((dirtyFlags & 0x441L) != 0)) {
            this.nextButton.setEnabled(modelIsNextEnabled);
        }
        if (((dirtyFlags & 0x501L) != 0)) {
            TextViewBindingAdapter.setText(this.footnoteText, description);
            ViewExtensions.setVisible(this.footnoteText, descriptionVisible);
        }
        if (((dirtyFlags & 0x481L) != 0)) {
            // A null model sets a null adapter on the date list.
            this.dateList.setAdapter(dataBoundAdapter);
        }
        // Runs each child's pending bindings after its season was set above, so the legend cells
        // update in the same pass.
        executeBindingsOn(seasonLegendOne);
        executeBindingsOn(seasonLegendTwo);
        executeBindingsOn(seasonLegendThree);
        executeBindingsOn(seasonLegendFour);
    }
}
