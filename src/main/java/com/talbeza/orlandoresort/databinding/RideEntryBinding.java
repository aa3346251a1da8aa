/*
 * Binds one selectable queue-group row to a QueueGroupItemBaseObservable and reports taps on the
 * row to a GroupSelectorItemCallback. The observable's checked flag drives the
 * CheckableLinearLayout and its group name fills the CheckedTextView. The observable is watched in
 * slot 0, so its property notices set bits in dirtyFlags; the callback is only stored and read
 * when a click arrives. executeBindings snapshots and clears the bits and updates only the views
 * whose masks match.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.baseobservables.GroupSelectorBaseObservable;
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.baseobservables.QueueGroupItemBaseObservable;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.layout.CheckableLinearLayout;

public class RideEntryBinding extends RideReservationBaseBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final CheckableLinearLayout checkableLayout;
    @NonNull
    private final CheckedTextView checkedTextView;
    @Nullable
    private final View.OnClickListener onClickListener;
    // dirty bits: 0x1 observables, 0x2 state callback, 0x4 checked, 0x8 group name, 0x10 full rebind
    private long dirtyFlags = -1;

    public RideEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the array mapBindings returns; slots 0 to 2 are cast in the next
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private RideEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the base class; all three are held in fields here.
        super(bindingComponent, root, 1);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.checkableLayout = (CheckableLinearLayout) bindings[1];
        this.checkableLayout.setTag(null);
        this.checkedTextView = (CheckedTextView) bindings[2];
        this.checkedTextView.setTag(null);
        // Here root is the constructor parameter, not the field of the same name set above.
        setRootTag(root);
        // Created once with source id 1 and reused for every bind; a click lands in handleClick.
        this.onClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((QueueGroupItemBaseObservable) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only these two ids are accepted; any other returns false.
        if (283 == variableId) {
            setObservables((QueueGroupItemBaseObservable) variable);
        } else if (147 == variableId) {
            setStateObservables((GroupSelectorBaseObservable.GroupSelectorItemCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        GroupSelectorBaseObservable.GroupSelectorItemCallback stateObservables = this.stateObservables;
        QueueGroupItemBaseObservable observables = this.observables;
        boolean stateObservablesJavaLangObjectNull = false;
        // With no callback the tap does nothing; the observable passed on is read at click time
        // and may be null.
        stateObservablesJavaLangObjectNull = (stateObservables) != (null);
        if (stateObservablesJavaLangObjectNull) {
            stateObservables.onGroupSelected(observables);
        }
    }

    private boolean onChangeViewModel(QueueGroupItemBaseObservable viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks every property as changed and sets the same bit as new observables;
            // 190 and 912 each set the bit of one property.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            case 190:
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            case 912:
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            default:
                return false;
        }
    }

    public void setObservables(@Nullable QueueGroupItemBaseObservable observables) {
        // Moves the slot 0 listener to the new observable so its notices reach onFieldChange.
        updateRegistration(0, observables);
        this.observables = observables;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    public void setStateObservables(@Nullable GroupSelectorBaseObservable.GroupSelectorItemCallback stateObservables) {
        // The callback is not observed and only matters in handleClick, so its bit 0x2 is tested
        // by no mask in executeBindings.
        this.stateObservables = stateObservables;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so notices arriving during the update set bits again
            // and get another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable
        java.lang.String checkedTextViewValue = null;
        boolean checkedValue = false;
        QueueGroupItemBaseObservable observables = this.observables;
        if ((dirtyFlags & 0x1dL) != 0) {
            // Example: a notice with field id 190 sets 0x4; 0x4 & 0x15 is nonzero, so checked is
            // reread and applied, but 0x4 & 0x19 is zero, so the name is not touched. With no
            // observable, checked stays false and the row is unchecked.
            if ((dirtyFlags & 0x15L) != 0) {
                if (observables != null) {
                    checkedValue = observables.getChecked();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (observables != null) {
                    checkedTextViewValue = observables.getQueueGroupName();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.root.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.checkableLayout.setChecked(checkedValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.checkedTextView, checkedTextViewValue);
        }
    }

}
