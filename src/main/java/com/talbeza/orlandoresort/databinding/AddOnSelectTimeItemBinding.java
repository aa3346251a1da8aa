/*
 * Binds one selectable time row: the root RelativeLayout's selected state follows the item view
 * model's isSelected(), the TextView shows its getDateString(), and a click on the row is passed
 * to the listener along with that view model. Setters and observed property changes OR bits into
 * mDirtyFlags and request a rebind, and executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. The view model is observed as source 0, while the
 * listener is only stored and read when a click arrives.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemListener;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class AddOnSelectTimeItemBinding extends AddOnTimeItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // pending rebind bits, one per observed source or property
    private long mDirtyFlags = -1L;
    @NonNull
    private final View.OnClickListener mCallback3;

    public AddOnSelectTimeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the bindings array: slot 0 is the root RelativeLayout and slot 1
        // the TextView, cast in that order below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AddOnSelectTimeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed sources, which matches the single slot 0 that
        // setViewModel registers.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // handleClick receives source id 1 but does not check it, because this is the only
        // callback.
        mCallback3 = new ClickListener(this, 1);
        // Sets bit 0x8, so the first pass sets the text and the selection and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops any pending bits, but 0x8 is in every mask that
                // executeBindings tests, so nothing is skipped.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (147 == variableId) {
                setListener((AddOnSelectTimeItemListener) variable);
            }
            else if (283 == variableId) {
                setViewModel((AddOnSelectTimeItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setListener(@Nullable AddOnSelectTimeItemListener Listener) {
        // Kept in the timeViewModel field. No step of executeBindings tests bit 0x2, and
        // handleClick reads the field at click time, so a new listener takes effect from the next
        // click.
        this.timeViewModel = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setViewModel(@Nullable AddOnSelectTimeItemViewModel ViewModel) {
        // Moves observation slot 0 to the new view model, so its later property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.itemViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AddOnSelectTimeItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AddOnSelectTimeItemViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole object as changed and sets 0x1, which refreshes both views.
        // Field 1039 sets only 0x4. Example: 0x4 & 0xd is nonzero, so setSelected runs, but 0x4 &
        // 0x9 is zero, so the text is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1039) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSelected = false;
        String viewModelDateString = null;
        AddOnSelectTimeItemViewModel viewModel = this.itemViewModel;
        if ((dirtyFlags & 0xdL) != 0) {
            // With no view model, the row is unselected and the text is set to null.
            if (viewModel != null) {
                viewModelSelected = viewModel.isSelected();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    viewModelDateString = viewModel.getDateString();
                } else {
                    viewModelDateString = null;
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.rootLayout.setSelected(viewModelSelected);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full refresh, because the callback object never changes.
            this.rootLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelDateString);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        AddOnSelectTimeItemListener timeViewModel = this.timeViewModel;
        // Both fields are read at click time. A null listener makes the click do nothing, and a
        // null view model is passed on as it is.
        AddOnSelectTimeItemViewModel viewModel = this.itemViewModel;
        if (timeViewModel != null) {
            timeViewModel.onTimeSelected(viewModel);
        }
    }
}
