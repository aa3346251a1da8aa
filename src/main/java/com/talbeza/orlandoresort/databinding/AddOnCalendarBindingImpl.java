/*
 * Binds an add-on date-selection screen's views to an AddOnCalendarViewModel, a LoadingViewModel
 * and a date callback object, and forwards presses on the previous and next arrows to that
 * callback. The setters and property-change notifications only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock, then reads only the
 * properties and updates only the views whose masks overlap them. The included loading layout has
 * its own binding, which is invalidated, checked for pending work and executed together with this
 * one. The calendar view model is registered as local field 0 and the loading model as local field
 * 1, so onFieldChange routes notifications by that slot number.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.date.AddOnCalendarViewModel;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.date.AddOnDateSelectionCallback;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarActionCallback;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

public class AddOnCalendarBindingImpl extends AddOnSelectDateBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots match the mapBindings call below; slot 0 hosts the include_loading
        // layout, whose binding lands in slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"include_loading"}, new int[]{14}, new int[]{R.layout.include_loading});
        // No view is looked up by id; every bound view is reached through its slot in the bindings
        // array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final CommonBinding mIncludeLoading;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public AddOnCalendarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and the included binding
        // indexed by slot, which the private constructor then casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AddOnCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields and matches the registration slots 0 and
        // 1 used by the two view model setters; the five views passed here become the base fields
        // rootLayout, prevArrow, nextArrow, monthList and dayList.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[13]
            );
        // Each setTag(null) clears the tag that mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.prevArrow.setTag(null);
        this.nextArrow.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mIncludeLoading = (CommonBinding) bindings[14];
        // Registering the included binding ties it to this binding, so it follows this binding's
        // rebinds.
        setContainedBinding(this.mIncludeLoading);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.monthList.setTag(null);
        this.dayList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with just the full-rebind bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading the flags under the same lock the setters use ensures that a change made on
        // another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included loading layout can still have work pending after this binding's own flags
        // are clear.
        if (mIncludeLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10000 is set, yet every view mask in executeBindings includes it, so
                // the next pass reads every property and sets every view; for example 0x10000 &
                // 0x10c01 is nonzero, so the available-times row is recomputed.
                mDirtyFlags = 0x10000L;
        }
        mIncludeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the calendar view model and 1 is the loading model, as the setters
        // register them; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((AddOnCalendarViewModel) object, fieldId);
            case 1 :
                return onChangeLoading((LoadingViewModel) object, fieldId);
        }
        return false;
    }
    // Marks the dirty flag that belongs to the changed view model property
    private boolean onChangeModel(AddOnCalendarViewModel Model, int fieldId) {
        // Field id 0 means the whole object changed, so it sets the same bit as assigning a new
        // view model, and every calendar mask includes that bit; each other id sets the one bit
        // that its property's read and view update test in executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 302) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1031) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 845) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 733) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 284) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1073) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 146) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 647) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Unrecognised property ids return false and leave the flags untouched.
        return false;
    }
    private boolean onChangeLoading(LoadingViewModel Loading, int fieldId) {
        // 0x2 covers the loading model as a whole and 0x8000 its loading property; mask 0x18002
        // tests both to drive the content visibility.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 666) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // addOnDateCallbacks != null
                boolean addOnDateCallbacksJavaLangObjectNull = false;
                // addOnDateCallbacks
                CalendarActionCallback addOnDateCallbacks = mAddOnDateCallbacks;
                // addOnCalendarViewModel
                AddOnCalendarViewModel addOnCalendarViewModel = mAddOnCalendarViewModel;

                addOnDateCallbacksJavaLangObjectNull = (addOnDateCallbacks) != (null);
                if (addOnDateCallbacksJavaLangObjectNull) {
                    // sourceId 1 belongs to mCallback1, which executeBindings attaches to
                    // nextArrow.
                    addOnDateCallbacks.onNextMonthClick(addOnCalendarViewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // addOnDateCallbacks != null
                boolean addOnDateCallbacksJavaLangObjectNull = false;
                // addOnDateCallbacks
                CalendarActionCallback addOnDateCallbacks = mAddOnDateCallbacks;
                // addOnCalendarViewModel
                AddOnCalendarViewModel addOnCalendarViewModel = mAddOnCalendarViewModel;

                addOnDateCallbacksJavaLangObjectNull = (addOnDateCallbacks) != (null);
                if (addOnDateCallbacksJavaLangObjectNull) {
                    // sourceId 2 belongs to mCallback2, attached to prevArrow; the current view
                    // model is passed along even when it is null.
                    addOnDateCallbacks.onPreviousMonthClick(addOnCalendarViewModel);
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the three handled here, so the caller can tell that
        // this layout has no such variable.
        boolean variableSet = true;
        if (147 == variableId) {
            setAddOnCalendarCallbacks((AddOnDateSelectionCallback) variable);
        }
        else if (283 == variableId) {
            setAddOnCalendarViewModel((AddOnCalendarViewModel) variable);
        }
        else if (667 == variableId) {
            setCommonViewModel((LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddOnCalendarCallbacks(@Nullable AddOnDateSelectionCallback AddOnCalendarCallbacks) {
        // The callback object is not observed, and bit 0x4 appears in no executeBindings mask
        // because handleClick reads the field at click time; the rebind this requests changes no
        // view.
        this.mAddOnDateCallbacks = AddOnCalendarCallbacks;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setAddOnCalendarViewModel(@Nullable AddOnCalendarViewModel AddOnCalendarViewModel) {
        // updateRegistration stops observing the previous view model and observes the new one in
        // slot 0, so its notifications reach onChangeModel.
        updateRegistration(0, AddOnCalendarViewModel);
        this.mAddOnCalendarViewModel = AddOnCalendarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setCommonViewModel(@Nullable LoadingViewModel CommonViewModel) {
        // Slot 1 sends this model's notifications to onChangeLoading.
        updateRegistration(1, CommonViewModel);
        this.mCommonViewModel = CommonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a change arriving during the pass
        // sets bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddOnCalendarViewModel addOnCalendarViewModel = mAddOnCalendarViewModel;
        LoadingViewModel commonViewModel = mCommonViewModel;
        String addOnCalendarViewModelTitle = null;
        String addOnCalendarViewModelCalenderLegendLabel = null;
        boolean addOnCalendarViewModelPreviousEnabled = false;
        ItemAdapter addOnCalendarViewModelLegendAdapter = null;
        boolean addOnCalendarViewModelNextEnabled = false;
        String addOnCalendarViewModelAvailableTimesLabel = null;
        String addOnCalendarViewModelAvailableTimes = null;
        boolean addOnCalendarViewModelAvailableTimesNotEmpty = false;
        String addOnCalendarViewModelDescription = null;
        ItemAdapter addOnCalendarViewModelDataBoundAdapter = null;
        String addOnCalendarViewModelSelectDateLabel = null;
        String addOnCalendarViewModelCalendarLabel = null;

        // 0x17ff9 is the union of every bit that needs a calendar view model read; with a null
        // model each read is skipped, and the views get null text, null adapters and false enabled
        // states.
        if ((dirtyFlags & 0x17ff9L) != 0) {
            if ((dirtyFlags & 0x10009L) != 0 && addOnCalendarViewModel != null) {
                // read addOnCalendarViewModel.title
                addOnCalendarViewModelTitle = addOnCalendarViewModel.getTitle();
            }
            if ((dirtyFlags & 0x12001L) != 0 && addOnCalendarViewModel != null) {
                // read addOnCalendarViewModel.calenderLegendLabel
                addOnCalendarViewModelCalenderLegendLabel = addOnCalendarViewModel.getCalenderLegendLabel();
            }
            if ((dirtyFlags & 0x10041L) != 0 && addOnCalendarViewModel != null) {
                // read addOnCalendarViewModel.previousEnabled
                addOnCalendarViewModelPreviousEnabled = addOnCalendarViewModel.isPreviousEnabled();
            }
            if ((dirtyFlags & 0x14001L) != 0 && addOnCalendarViewModel != null) {
                // read addOnCalendarViewModel.legendAdapter
                addOnCalendarViewModelLegendAdapter = addOnCalendarViewModel.getLegendAdapter();
            }
            if ((dirtyFlags & 0x10101L) != 0 && addOnCalendarViewModel != null) {
                // read addOnCalendarViewModel.nextEnabled
                addOnCalendarViewModelNextEnabled = addOnCalendarViewModel.isNextEnabled();
            }
            if ((dirtyFlags & 0x11001L) != 0 && addOnCalendarViewModel != null) {
                // read addOnCalendarViewModel.availableTimesLabel
                addOnCalendarViewModelAvailableTimesLabel = addOnCalendarViewModel.getAvailableTimesLabel();
            }
            // availableTimes is read even when only showAvailableTimes changed, because both feed
            // the row's visibility.
            if ((dirtyFlags & 0x10c01L) != 0) {
                if (addOnCalendarViewModel != null) {
                    // read addOnCalendarViewModel.availableTimes
                    addOnCalendarViewModelAvailableTimes = addOnCalendarViewModel.getAvailableTimes();
                }
                // read !TextUtils.isEmpty(addOnCalendarViewModel.availableTimes)
                addOnCalendarViewModelAvailableTimesNotEmpty = !TextUtils.isEmpty(addOnCalendarViewModelAvailableTimes);
                // The emptiness result is kept as an extra local bit: 0x40000 marks that
                // showAvailableTimes must be read below, and that read is skipped otherwise.
                if (addOnCalendarViewModelAvailableTimesNotEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x10011L) != 0 && addOnCalendarViewModel != null) {
                // read addOnCalendarViewModel.description
                addOnCalendarViewModelDescription = addOnCalendarViewModel.getDescription();
            }
            if ((dirtyFlags & 0x10201L) != 0 && addOnCalendarViewModel != null) {
                // read addOnCalendarViewModel.dataBoundAdapter
                addOnCalendarViewModelDataBoundAdapter = addOnCalendarViewModel.getDataBoundAdapter();
            }
            if ((dirtyFlags & 0x10021L) != 0 && addOnCalendarViewModel != null) {
                // read addOnCalendarViewModel.selectDateLabel
                addOnCalendarViewModelSelectDateLabel = addOnCalendarViewModel.getSelectDateLabel();
            }
            if ((dirtyFlags & 0x10081L) != 0 && addOnCalendarViewModel != null) {
                // read addOnCalendarViewModel.calendarLabel
                addOnCalendarViewModelCalendarLabel = addOnCalendarViewModel.getCalendarLabel();
            }
        }

        boolean commonViewModelNotLoading = false;
        if ((dirtyFlags & 0x18002L) != 0) {
            // read !commonViewModel.loading
            commonViewModelNotLoading = !(commonViewModel != null ? commonViewModel.isLoading() : false);
        }
        boolean addOnCalendarViewModelShowAvailableTimes = false;
        if ((dirtyFlags & 0x40000L) != 0 && addOnCalendarViewModel != null) {
            // read addOnCalendarViewModel.showAvailableTimes
            addOnCalendarViewModelShowAvailableTimes = addOnCalendarViewModel.isShowAvailableTimes();
        }
        // The row is shown only when the times text is non-empty and showAvailableTimes is true;
        // for example, an empty string gives notEmpty false, showAvailableTimes is never read, and
        // rootLayout is hidden.
        boolean availableTimesVisible = false;
        if ((dirtyFlags & 0x10c01L) != 0 && addOnCalendarViewModelAvailableTimesNotEmpty) {
            availableTimesVisible = addOnCalendarViewModelShowAvailableTimes;
        }

        if ((dirtyFlags & 0x10c01L) != 0) {
            ViewExtensions.setVisible(this.rootLayout, availableTimesVisible);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            this.nextArrow.setEnabled(addOnCalendarViewModelNextEnabled);
        }
        // Click listeners are attached only on a full rebind; after that they stay on mCallback1
        // and mCallback2, which read the current fields at click time.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.prevArrow.setOnClickListener(mCallback2);
            this.nextArrow.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            this.prevArrow.setEnabled(addOnCalendarViewModelPreviousEnabled);
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            // Hands the loading model to the included binding's variable, which it then binds on
            // its own.
            this.mIncludeLoading.setCommonCallbacks(commonViewModel);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            // mboundView1 holds the calendar content and is shown only while not loading.
            ViewExtensions.setVisible(this.mboundView1, commonViewModelNotLoading);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, addOnCalendarViewModelAvailableTimesLabel);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, addOnCalendarViewModelAvailableTimes);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, addOnCalendarViewModelCalenderLegendLabel);
        }
        if ((dirtyFlags & 0x10009L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, addOnCalendarViewModelTitle);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            // The description goes through the app's own Bindings.setText rather than the platform
            // TextView adapter used by the other labels.
            Bindings.setText(this.mboundView3, addOnCalendarViewModelDescription);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, addOnCalendarViewModelSelectDateLabel);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, addOnCalendarViewModelCalendarLabel);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            this.monthList.setAdapter(addOnCalendarViewModelDataBoundAdapter);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            this.dayList.setAdapter(addOnCalendarViewModelLegendAdapter);
        }
        // The included loading layout's pending bindings run after this layout's views are
        // updated.
        ViewDataBinding.executeBindingsOn(mIncludeLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addOnCalendarViewModel
        flag 1 (0x2L): commonViewModel
        flag 2 (0x4L): addOnDateCallbacks
        flag 3 (0x8L): addOnCalendarViewModel.title
        flag 4 (0x10L): addOnCalendarViewModel.description
        flag 5 (0x20L): addOnCalendarViewModel.selectDateLabel
        flag 6 (0x40L): addOnCalendarViewModel.previousEnabled
        flag 7 (0x80L): addOnCalendarViewModel.calendarLabel
        flag 8 (0x100L): addOnCalendarViewModel.nextEnabled
        flag 9 (0x200L): addOnCalendarViewModel.dataBoundAdapter
        flag 10 (0x400L): addOnCalendarViewModel.availableTimes
        flag 11 (0x800L): addOnCalendarViewModel.showAvailableTimes
        flag 12 (0x1000L): addOnCalendarViewModel.availableTimesLabel
        flag 13 (0x2000L): addOnCalendarViewModel.calenderLegendLabel
        flag 14 (0x4000L): addOnCalendarViewModel.legendAdapter
        flag 15 (0x8000L): commonViewModel.loading
        flag 16 (0x10000L): null
        flag 17 (0x20000L): !TextUtils.isEmpty(addOnCalendarViewModel.availableTimes) ? addOnCalendarViewModel.showAvailableTimes : false
        flag 18 (0x40000L): !TextUtils.isEmpty(addOnCalendarViewModel.availableTimes) ? addOnCalendarViewModel.showAvailableTimes : false
    flag mapping end*/
}
