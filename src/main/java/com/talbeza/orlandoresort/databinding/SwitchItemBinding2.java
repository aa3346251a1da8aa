/*
 * Binds a list row that has a label and a switch: an observable item supplies the label text and
 * checked state, and a listener object receives toggle events. Setters and item property changes
 * OR bits into a dirty mask. executeBindings copies and clears that mask, then updates the switch
 * and label as the set bits require. The check-change listener is installed once, on the first
 * full pass, and forwards each toggle together with the item held at that moment.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.talbeza.orlandoresort.generated.callback.CheckedChangeListener;
import com.talbeza.orlandoresort.view.listitem.ItemListWithToggleBaseObservable;
import com.talbeza.orlandoresort.view.listitem.ItemListWithToggleClickListener;

public class SwitchItemBinding2 extends ItemListWithToggleBinding implements CheckedChangeListener.CheckedChangeHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Dirty mask: bit 1 means the item was replaced or wholly changed, 2 that the listener was
     * set, 4 that item property 611 changed, and 8 a full invalidation.
     */
    private long dirtyFlags;
    
    public SwitchItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Three views: index 0 is the root, 1 the label and 2 the switch.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private SwitchItemBinding2(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        // Bindings 2 and 1 become the base class's toggleSwitch and labelText used below; the 1
        // declares observable slot 0 for the item.
        super(bindingComponent, view, 1, (SwitchMaterial) bindings[2], (TextView) bindings[1]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        toggleSwitch.setTag(null);
        labelText.setTag(null);
        setRootTag(view);
        // Source id 1 comes back as sourceId in handleCheckedChanged.
        checkedChangeListener = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask that writes a view, so this forces a full pass.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onObservableChanged((ItemListWithToggleBaseObservable) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bits belonging to the changed property of the item.
    private boolean onObservableChanged(ItemListWithToggleBaseObservable item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        }
        // Property 611 refreshes only the label through mask 0xd; the checked state is re-read
        // only on bits 1 or 8.
        if (fieldId == 611) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleCheckedChanged(int sourceId, CompoundButton button, boolean checked) {
        ItemListWithToggleClickListener listener = itemClickListener;
        ItemListWithToggleBaseObservable observable = itemObservable;
        boolean hasListener = false;
        // Only the listener must be non-null; the item is passed even when null, and both are read
        // at toggle time.
        hasListener = listener != null;
        if (hasListener)
            listener.onCheckedChanged(checked, observable);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (147 == variableId) {
            setListener((ItemListWithToggleClickListener) variable);
        } else
        if (283 == variableId) {
            setObservable((ItemListWithToggleBaseObservable) variable);
        } else {
            return false;
        }
        return true;
    }

    
    public void setListener(ItemListWithToggleClickListener listener) {
        // Bit 2 is in no executeBindings mask, because handleCheckedChanged reads this field
        // directly.
        itemClickListener = listener;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    
    public void setObservable(ItemListWithToggleBaseObservable observable) {
        // Moves slot 0's observation to the new item so property 611 and whole-object changes
        // reach onObservableChanged.
        updateRegistration(0, observable);
        itemObservable = observable;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ItemListWithToggleBaseObservable observable = itemObservable;
        boolean checked = false;
        String label = null;
        if ((0xdL & flags) != 0L) {
            if ((9L & flags) != 0L && observable != null)
                checked = observable.isSwitchChecked();
            
            // The label is read whenever bit 1, 4 or 8 is set; a null item leaves it null.
            if (observable != null)
                label = observable.getLabel();
            
        }
        // CompoundButtonBindingAdapter.setChecked writes only when the value differs from the
        // switch's current state.
        if ((9L & flags) != 0L)
            CompoundButtonBindingAdapter.setChecked(toggleSwitch, checked);
        // Installed once through the constructor's invalidateAll; the null argument means no
        // inverse-binding listener is attached.
        if ((8L & flags) != 0L)
            CompoundButtonBindingAdapter.setListeners(toggleSwitch, checkedChangeListener, null);
        if ((0xdL & flags) != 0L)
            TextViewBindingAdapter.setText(labelText, label);
    }
    
}
