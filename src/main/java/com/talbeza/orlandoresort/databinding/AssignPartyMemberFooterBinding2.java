/*
 * Binds a footer layout holding one action button to a footer view model and an actions listener.
 * Setters and observed property changes set bits in mDirtyFlags under the object's lock, then
 * request a rebind. executeBindings later takes and clears those bits and refreshes only the
 * button properties whose bits are set: the enabled state and label from the view model. A click
 * goes through doneClickListener to handleClick, which reads the listener when the click happens.
 * The click listener is attached only on a full invalidation, which the constructor triggers.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.AssignPartyMemberActions;
import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class AssignPartyMemberFooterBinding2 extends AssignPartyMemberFooterBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private final View.OnClickListener doneClickListener;
    /**
     * Pending-update bits: 1 means the view model was replaced or wholly changed, 2 the listener
     * was replaced, 4 and 8 two observed view model properties changed, and 16 a full refresh.
     * Every access is under synchronized(this).
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private static final SparseIntArray sViewsWithIds = null;

    public AssignPartyMemberFooterBinding2(DataBindingComponent bindingComponent, View root2) {
        // mapBindings collects the layout's 2 bound views into the array: index 0 is the root
        // LinearLayout and index 1 the action button.
        this(bindingComponent, root2, ViewDataBinding.mapBindings(bindingComponent, root2, 2, sIncludes, sViewsWithIds));
    }

    private AssignPartyMemberFooterBinding2(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        // The 1 reserves a single observed slot, which setViewModel fills through
        // updateRegistration(0, …).
        super(bindingComponent, root2, 1, (Button) bindings[1]);
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root2);
        // The id 1 given here comes back as the first argument of handleClick, which ignores it
        // because this layout has only one clickable view.
        this.doneClickListener = new ClickListener(this, 1);
        // Replaces the initial -1 with only bit 16 and schedules the first bind, which sets the
        // click listener, the enabled state and the label.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AssignPartyMemberFooterViewModel) object, i);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 (the whole object) sets bit 1. Property 336 sets bit 4, which executeBindings ties
     * only to the enabled state. Property 337 sets bit 8, tied only to the label. Any other
     * property returns false, so no rebind follows.
     */
    private boolean onChangeViewModel(AssignPartyMemberFooterViewModel assignPartyMemberFooterViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 336) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 337) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override // com.talbeza.orlandoresort.databinding.AssignPartyMemberFooterBinding
    public void setListener(AssignPartyMemberActions listener) {
        this.mPartyMemberListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override // com.talbeza.orlandoresort.databinding.AssignPartyMemberFooterBinding
    public void setViewModel(AssignPartyMemberFooterViewModel viewModel) {
        // Slot 0 starts observing the new model and drops the previous one, so later property
        // changes arrive in onFieldChange.
        updateRegistration(0, viewModel);
        this.mFooterViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared in one locked step, so changes flagged while views are
        // updated mark a new rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean viewModelDoneEnabled = false;
        String viewModelDoneLabel = null;
        AssignPartyMemberFooterViewModel viewModel = this.mFooterViewModel;
        // Mask 29 covers bits 1, 4, 8 and 16. Mask 21 (16|4|1) governs the enabled state and 25
        // (16|8|1) the label. For example, property 337 sets only bit 8: 8 & 21 is 0 and 8 & 25 is
        // 8, so only the label is reread. A null view model leaves the button disabled with a null
        // label.
        if ((dirtyFlags & 29) != 0) {
            if ((dirtyFlags & 21) != 0 && viewModel != null) {
                viewModelDoneEnabled = viewModel.isDoneEnabled();
            }
            if ((dirtyFlags & 25) != 0 && viewModel != null) {
                viewModelDoneLabel = viewModel.getDoneLabel();
            }
        }
        if ((dirtyFlags & 21) != 0) {
            this.actionButton.setEnabled(viewModelDoneEnabled);
        }
        if ((dirtyFlags & 16) != 0) {
            this.actionButton.setOnClickListener(this.doneClickListener);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelDoneLabel);
        }
    }

    @Override // com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler
    public final void handleClick(int label, View v) {
        AssignPartyMemberActions partyMemberActionsListener = this.mPartyMemberListener;
        // With no listener set, the click does nothing.
        boolean partyMemberActionsListenerJavaLangObjectNull = partyMemberActionsListener != null;
        if (partyMemberActionsListenerJavaLangObjectNull) {
            partyMemberActionsListener.onDone();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 147 selects the listener and 283 the view model. Any other id returns false,
        // telling the caller this binding has no such variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (147 == variableId) {
            setListener((AssignPartyMemberActions) variable);
        } else if (283 != variableId) {
            return false;
        } else {
            setViewModel((AssignPartyMemberFooterViewModel) variable);
        }
        return true;
    }
}
