/*
 * Binds an AccountHeaderViewModel to a ConstraintLayout that holds a list and an empty-state text.
 * Setting the view model registers it for change callbacks in observed slot 0. Each reported
 * property change sets one bit in a shared dirty mask: 0x1 for the whole model, 0x2 for the title,
 * 0x4 for the adapter and 0x8 for a full pass. executeBindings takes and clears that mask under
 * the object lock, calls only the getters whose bits are set, then pushes the results into
 * itemList and emptyText.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.account.AccountHeaderViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;

import org.cocos2dx.lib.R;

public class AccountBindingImpl extends AccountListFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the guideline's id to binding slot 3, so mapBindings still collects that view even
     * though no expression binds it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
    }
    // views
    private final ConstraintLayout mboundView0;

    public AccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: 0 is the root layout, 1 emptyText, 2 itemList and 3 the
        // guideline, matching the indexes cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects, matching the single slot 0 that setViewModel
        // registers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once the views are mapped, so the views' tag field is left free for
        // other use.
        this.mboundView0.setTag(null);
        this.itemList.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // The first pass runs with every step enabled, including the one-time divider setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 lies inside every mask that executeBindings tests
                // (0xf, 0xb, 0xd, 0x8), so the next pass runs every read and every setter.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any other id returns false, telling the caller that this layout has no such variable.
        boolean variableSet = true;
            // 283 is the view model variable id
            if (283 == variableId) {
                setViewModel((AccountHeaderViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(AccountHeaderViewModel ViewModel) {
        // Swaps the object watched in slot 0, so later property changes from the new model reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mAccountViewModel = ViewModel;
        synchronized(this) {
            // 0x1 falls inside both 0xb and 0xd, so a new model makes the next pass re-read both
            // the title and the adapter.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that variable 283 was replaced.
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 is ever registered, so any other slot is ignored and returns false.
            case 0 :
                return onChangeAccountViewModel((AccountHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountViewModel(AccountHeaderViewModel AccountViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change to every property, so it sets the same bit as
            // replacing the whole model.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // title
            case 1274: {
                // 0x2 falls only inside 0xb. A title change therefore re-reads getTitle and resets
                // emptyText, and the adapter is left alone.
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // binding adapter
            case 13: {
                // 0x4 falls only inside 0xd, so only the adapter is re-read and reattached.
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Other field ids return false, so no rebind is scheduled for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null when the view model is null, and that null is then pushed into
        // the views.
        java.lang.String accountViewModelTitle = null;
        com.solranex.core.binding.DiffAdapter accountViewModelBinding = null;
        com.talbeza.orlandoresort.controller.userinterface.account.AccountHeaderViewModel accountViewModel = mAccountViewModel;

        // 0xf covers all four bits. Example: mask 0x2 passes here, passes 0xb because 0x2 & 0xb =
        // 0x2, and fails 0xd because 0x2 & 0xd = 0.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (accountViewModel != null) {
                    // read accountViewModel.title
                    accountViewModelTitle = accountViewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (accountViewModel != null) {
                    // read accountViewModel.binding
                    accountViewModelBinding = accountViewModel.getBinding();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.itemList.setAdapter(accountViewModelBinding);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full pass (0x8), not on model changes, so the divider is applied once
            // per invalidateAll.
            Bindings.setDividerItemDecoration(this.itemList, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.itemList.getContext(), com.talbeza.hollywoodresort.R.drawable.shape_divider_gray));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, accountViewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
