/*
 * Binds a PartySelectionObservable and a click listener to a constraint layout with a title text
 * and an action text between two guidelines. Model changes set bits 1, 4, 8 and 16, and
 * executeBindings re-reads only the matching property: the title text, the action text or the
 * action visibility. The action view's own listener, mCallback1, is attached only on a full rebind
 * and forwards each click through handleClick to whatever click listener is set at that moment. A
 * new click listener therefore needs no view update: its bit 2 is checked by no mask in
 * executeBindings.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;

public class PartySizeBindingImpl extends VirtualLineBinding3 implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the two guidelines, found by id into slots 3 and 4, since they carry no binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vl_party_size_selection_guideline_left, 3);
        sViewsWithIds.put(R.id.vl_party_size_selection_guideline_right, 4);
    }
    private final ConstraintLayout mboundView0;
    /**
     * Built once in the constructor with this binding as its handler and source id 1, then
     * attached to actionText on a full rebind.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Bit 1 is the model, 2 the click listener, 4 field 794, 8 field 793, 16 field 355, and 32 a
     * full rebind; -1 keeps bindings pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public PartySizeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 the root, 1 the title text, 2 the action text, 3 and 4 the guidelines.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartySizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields, matching the single registration in slot 0 for
        // the model.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[2]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // Runs after mCallback1 exists, because the full rebind it triggers attaches that callback
        // to actionText.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 32 is in every mask, including 0x20, which alone sets the click callback.
                mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVirtualLineViewModel((com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.PartySelectionObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVirtualLineViewModel(com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.PartySelectionObservable VirtualLineViewModel, int fieldId) {
        // Field id 0 covers the whole object; bit 1 is in every read mask, so all three properties
        // are re-read.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 794) {
            // Bit 4 matches only 0x25, refreshing just the title text.
            synchronized (this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        else if (fieldId == 793) {
            // Bit 8 matches only 0x29, refreshing just the action text.
            synchronized (this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        else if (fieldId == 355) {
            // Bit 16 matches only 0x31, refreshing just the action visibility.
            synchronized (this) {
                    mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Two variable ids are accepted, 799 for the listener and 283 for the model; any other id
        // returns false.
        if (799 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (283 == variableId) {
            setVirtualLineViewModel((com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.PartySelectionObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVirtualLineViewModel(com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.PartySelectionObservable VirtualLineViewModel) {
        // Moves the slot 0 listener from the old model to this one, so only the current model's
        // changes reach onFieldChange.
        updateRegistration(0, VirtualLineViewModel);
        this.mVirtualLineViewModel = VirtualLineViewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Nothing registers for the listener; handleClick reads this field on every click, so a
        // replacement takes effect on the next click without any rebinding.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(799);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets bits set during binding schedule another
            // pass instead of vanishing.
            mDirtyFlags = 0;
        }
            com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.PartySelectionObservable VirtualLineViewModel = this.mVirtualLineViewModel;
        // With a null model these defaults bind: false visibility and null texts.
        boolean enabled = false;
        String partySelectionEditText = null;
        String partySelectionText = null;

        // 0x3d is 32|16|8|4|1; it leaves out bit 2, so a listener change alone reads nothing from
        // the model.
        boolean judge = (dirtyFlags & 0x3dL) != 0;
        if (judge) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (VirtualLineViewModel != null) {
                    // read VirtualLineViewModel.enabled
                    enabled = VirtualLineViewModel.isEnabled();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (VirtualLineViewModel != null) {
                    // read VirtualLineViewModel.partySelectionEditText
                    partySelectionEditText = VirtualLineViewModel.getPartySelectionEditText();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (VirtualLineViewModel != null) {
                    // read VirtualLineViewModel.partySelectionText
                    partySelectionText = VirtualLineViewModel.getPartySelectionText();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only when bit 32 is set, which happens in the constructor's invalidateAll
            // and in later full invalidations.
            this.actionText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, partySelectionEditText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The action text's visibility follows the model's enabled value and is false when the
            // model is null.
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.actionText, enabled);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, partySelectionText);
        }
    }
    // forwards clicks on the bound view to the click listener variable
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Uses the listener from the time of the click; sourceId is not consulted.
        boolean ClickListenerJavaLangObjectNull = false;
        android.view.View.OnClickListener ClickListener = this.mClickListener;
        ClickListenerJavaLangObjectNull = (ClickListener) != (null);
        // With no listener set the click is dropped.
        if (ClickListenerJavaLangObjectNull) {
            ClickListener.onClick(callbackArg_0);
        }
    }
}
