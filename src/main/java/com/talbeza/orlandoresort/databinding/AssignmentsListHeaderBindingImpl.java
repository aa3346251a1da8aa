/*
 * Keeps a header's title and intro TextViews in step with an AssignmentsListHeaderViewModel.
 * setModel, or setVariable with id 283, stores the model and watches it through observer slot 0.
 * Notifications from the model reach onFieldChange and onChangeModel, which only set dirty bits. A
 * later executeBindings pass rewrites just the views whose masks match those bits: 0x1 for a
 * replaced or wholly changed model, 0x2 and 0x4 for single properties, and 0x8 for a full
 * invalidate.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsListHeaderViewModel;

@SuppressWarnings("unchecked")
public class AssignmentsListHeaderBindingImpl extends AssignmentsListHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Every bit stays set until invalidateAll replaces the flags with 0x8.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private final LinearLayout rootLayout;
    @Nullable
    private final TextView titleView;
    @Nullable
    private final TextView introTextView;

    public AssignmentsListHeaderBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills a three-slot array: the root LinearLayout at 0 and the two TextViews
        // at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AssignmentsListHeaderBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the number of observer slots, and setModel uses that single slot 0.
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.introTextView = (android.widget.TextView) bindings[2];
        this.introTextView.setTag(null);
        setRootTag(root);
        // Called last so the first executeBindings pass sees bit 0x8, which is in both masks, and
        // fills both views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so this stays true from a notification until executeBindings
            // zeroes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((AssignmentsListHeaderViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(final AssignmentsListHeaderViewModel Model, final int fieldId) {
        // Field id 0 raises 0x1, which both masks in executeBindings contain, so both texts are
        // re-read.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 777) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 776) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(final int variableId, @Nullable final Object object) {
        boolean variableSet = true;
        // 283 is the only id this binding accepts; any other id returns false so the caller knows
        // nothing was set.
        if (283 == variableId) {
            setModel((AssignmentsListHeaderViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable final AssignmentsListHeaderViewModel Model) {
        // The slot-0 observer moves to the new model before the field is stored, so onChangeModel
        // hears only from the current model.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding are told under 283, the same id that setVariable routes here.
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a notification that arrives while views
        // are written sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field ViewModel.pageHeaderAETitle
        String ViewModelPageHeaderAETitle = null;
        // field ViewModel.pageHeaderAEIntroText
        String ViewModelPageHeaderAEIntroText = null;
        // ViewModel
        AssignmentsListHeaderViewModel ViewModel = mViewModel;

        // Example: a 776 notification leaves 0x4. Then 0x4 & 0xf passes, 0x4 & 0xb is 0 so the
        // title is skipped, and 0x4 & 0xd passes, so only the intro is read and set.
        if ((dirtyFlags & 0xfL) != 0) {


            // With a null model both strings stay null, and the views are still handed null when
            // their masks match.
            if (((dirtyFlags & 0xbL) != 0) && (ViewModel != null)) {
                // read ViewModel.pageHeaderAETitle
                ViewModelPageHeaderAETitle = ViewModel.getPageHeaderAETitle();
            }
            if (((dirtyFlags & 0xdL) != 0) && (ViewModel != null)) {
                // read ViewModel.pageHeaderAEIntroText
                ViewModelPageHeaderAEIntroText = ViewModel.getPageHeaderAEIntroText();
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ViewModelPageHeaderAETitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introTextView, ViewModelPageHeaderAEIntroText);
        }
    }
}
