/*
 * Shows a location-selection screen. Three text views display the title, summary and
 * select-location label of an AddOnSelectLocationViewModel, and an included item layout receives
 * the model's location item view model. Setting the model, or a change notification from the model
 * or its item model, sets a bit in mDirtyFlags and requests a rebind: 0x1 for the model, 0x2 for
 * the item model, 0x4 for a full invalidation. executeBindings takes and clears those bits under
 * the lock, reads only the values they call for, writes them to the views, and then runs the
 * included binding's pending work at once.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationViewModel;

public class AddOnSelectLocationBinding extends SelectLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static
    {
        // The six slots match the count passed to mapBindings. The single include sits inside the
        // view at index 1, and its binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        String[] includeLayouts = {"item_add_on_select_location"};
        int[] includeIds = {5};
        int[] includeLayoutRes = {R.layout.item_add_on_select_location};
        sIncludes.setIncludes( 1, includeLayouts, includeIds, includeLayoutRes);
        sViewsWithIds = null;
    }
    // views
    private final NestedScrollView mBoundView0;
    private final LinearLayout mBoundView1;
    private final TextView mSelectLocationLabelView;
    private final TextView mSummaryView;
    private final AddOnSelectLocationItemBinding mItemLayout;
    private final TextView mTitleView;
    // runtime
    private long mDirtyFlags = -1L;

    public AddOnSelectLocationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddOnSelectLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds the screen model and slot 1 the
        // item view model, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mBoundView0 = (NestedScrollView) bindings[0];
        this.mBoundView0.setTag(null);
        this.mBoundView1 = (LinearLayout) bindings[1];
        this.mBoundView1.setTag(null);
        this.mItemLayout = (AddOnSelectLocationItemBinding) bindings[5];
        // Registers the item binding as a child of this one; invalidateAll, hasPendingBindings and
        // executeBindings below each forward to it as well.
        setContainedBinding(mItemLayout);
        this.mSelectLocationLabelView = (TextView) bindings[4];
        this.mSelectLocationLabelView.setTag(null);
        this.mSummaryView = (TextView) bindings[3];
        this.mSummaryView.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every view even before any model is
        // set; with no model the texts are cleared.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding counts as pending if work is pending here or in the included item binding;
        // the item binding is checked outside the lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mItemLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 alone is enough, because both masks tested in
            // executeBindings (0x7 and 0x5) contain it, so every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        mItemLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Notifications from any other slot
        // are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((AddOnSelectLocationViewModel) object, fieldId);
            case 1 :
                return onChangeItemModel((AddOnSelectLocationItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(AddOnSelectLocationViewModel Model, int fieldId) {
        // Only fieldId 0 marks the model dirty. Any other field id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModel(AddOnSelectLocationItemViewModel ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddOnSelectLocationViewModel Model) {
        // Moves the slot-0 observer to the new model, so notifications from the previous model
        // stop dirtying this binding.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 283 is accepted. Any other id returns false, telling the caller the
        // variable is not part of this layout.
        if (283 == variableId) {
            setViewModel((AddOnSelectLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelTitleViewModel = null;
        AddOnSelectLocationItemViewModel viewModelLocationItemViewModel = null;
        String viewModelSummaryViewModel = null;
        String viewModelSelectLocationLabelViewModel = null;

        synchronized(this) {
            // Copies and clears the flags under the lock. Bits set by another thread during the
            // rest of this pass stay in place for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // viewModel
        AddOnSelectLocationViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // The texts are read only for a model change or a full invalidation (mask 0x5), so an
            // item-model change alone (0x2) skips them. With a null model the strings stay null
            // and the text views are cleared.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                // read viewModel.getTitle()
                viewModelTitleViewModel = viewModel.getTitle();
                // read viewModel.getSelectLocationLabel()
                viewModelSelectLocationLabelViewModel = viewModel.getSelectLocationLabel();
                // read viewModel.getSummary()
                viewModelSummaryViewModel = viewModel.getSummary();
            }
            if (viewModel != null) {
                // read viewModel.getLocationItemViewModel()
                viewModelLocationItemViewModel = viewModel.getLocationItemViewModel();
            }

            // Re-registers slot 1 on whatever item model the screen model now returns, or on null.
            // This means later notifications from that item set bit 0x2.
            updateRegistration(1, viewModelLocationItemViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: an item-model notification leaves dirtyFlags at 0x2. Since 0x2 & 0x7 is
            // nonzero, the item binding receives the model again; since 0x2 & 0x5 is zero, the
            // three texts are left untouched.
            this.mItemLayout.setViewModel(viewModelLocationItemViewModel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mSelectLocationLabelView, viewModelSelectLocationLabelViewModel);
            TextViewBindingAdapter.setText(this.mSummaryView, viewModelSummaryViewModel);
            TextViewBindingAdapter.setText(this.mTitleView, viewModelTitleViewModel);
        }
        // Runs the item binding's pending work within this pass rather than waiting for its own
        // scheduled rebind.
        ViewDataBinding.executeBindingsOn(mItemLayout);
    }
}
