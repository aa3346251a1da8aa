/*
 * Binds an action card layout whose root ConstraintLayout holds a FrameLayout with an included
 * card layout, and drives it from an ActionCardComponent view model. Setting the view model or a
 * change notification sets bits in a dirty-flag mask. On the next rebind, executeBindings reads
 * the card model and four padding values from the view model. It pushes the card model into the
 * included binding, applies the padding to the root, and then runs the included binding's own
 * pending updates. The dirtyFlags field is shared under a lock by every setter, change handler and
 * the rebind pass.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.ActionCardComponent;
import com.solranex.globaldesign.baseobservable.cardview.ActionCardObservable;
import com.solranex.globaldesign.databinding.CardItemBinding2;
import com.solranex.globaldesign.util.ViewExtensions;

public class ActionCardViewBindingImpl extends ObservableFrameBinding {

    /**
     * Three binding slots: the FrameLayout at index 1 hosts the include, whose binding is stored
     * in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(1, new String[]{"upr_action_card_view"}, new int[]{2}, new int[]{R.layout.upr_action_card_view});
        viewsWithIds = null;
    }
    private final ConstraintLayout container;

    public ActionCardViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view to fill a three-element array: slot 0 is the root
        // container, 1 the frame, 2 the included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ActionCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.solranex.globaldesign.databinding.CardItemBinding2) bindings[2]
            , (FrameLayout) bindings[1]
            );
        // Registers the included binding as a child so its lifecycle and rebinding follow this
        // one.
        this.setContainedBinding(globalDesignContent);
        this.containerLayout.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        // Sets the full-refresh bit 0x80 so that the first executeBindings reads every value.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Still pending when only the included layout has work queued, even if this binding's own
        // flags are clear.
        if (globalDesignContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 lies in both masks 0x83 and 0xfa, so every
                // expression is reevaluated.
                dirtyFlags = 0x80L;
        }
        globalDesignContent.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the card model, 1 the view
        // model, 2 the included layout.
        switch (localFieldId) {
            case 0: {
                return onChangeCardModel((ActionCardObservable) object, fieldId);
            }
            case 1: {
                return onChangeViewModel((ActionCardComponent) object, fieldId);
            }
            case 2: {
                return onChangeIncludedLayout((com.solranex.globaldesign.databinding.CardItemBinding2) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeCardModel(ActionCardObservable cardModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ActionCardComponent viewModel, int fieldId) {
        // Each listed property id maps to its own bit. Ids 628, 1290, 952 and 127 set 0x8 to 0x40,
        // which only the padding mask 0xfa covers. Id 8 sets 0x1, the card model bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 628) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1290) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 952) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedLayout(com.solranex.globaldesign.databinding.CardItemBinding2 includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is outside 0xfb, so an included-layout change reads nothing here and
                    // is handled only by executeBindingsOn at the end of executeBindings.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 283 is accepted; any other id returns false so a caller can tell it
            // was ignored.
            if (283 == variableId) {
                setViewModel((ActionCardComponent) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(ActionCardComponent viewModel) {
        // Re-registers slot 1 so that the previous view model stops notifying onFieldChange and
        // the new one starts.
        updateRegistration(1, viewModel);
        this.mObservableComponent = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means any change that arrives during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.solranex.globaldesign.baseobservable.cardview.ActionCardObservable cardModel = null;
        int viewModelPaddingEnd = 0;
        int viewModelPaddingStart = 0;
        int viewModelPaddingTop = 0;
        com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.ActionCardComponent viewModel = mObservableComponent;
        int viewModelPaddingBottom = 0;

        if ((dirtyFlags & 0xfbL) != 0) {

            // Example: setViewModel sets 0x2, which matches both 0x83 and 0xfa, so the card model
            // and the padding are both refreshed. A change to id 628 sets 0x8, which matches only
            // 0xfa, so the card model is not reread.
            if ((dirtyFlags & 0x83L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardModel
                    cardModel = viewModel.getActionCard();
                }

                // Registers the card model at slot 0 even when it is null, so its changes return
                // through onChangeCardModel as bit 0x1.
                updateRegistration(0, cardModel);
            }
            if ((dirtyFlags & 0xfaL) != 0) {

                // With no view model, all four paddings stay 0.
                if (viewModel != null) {
                    // read viewModel.paddingEnd
                    viewModelPaddingEnd = viewModel.getEndMargin();
                    // read viewModel.paddingStart
                    viewModelPaddingStart = viewModel.getStartMargin();
                    // read viewModel.paddingTop
                    viewModelPaddingTop = viewModel.getTopMargin();
                    // read viewModel.paddingBottom
                    viewModelPaddingBottom = viewModel.getBottomMargin();
                }
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.globalDesignContent.setCardModel(cardModel);
        }
        if ((dirtyFlags & 0xfaL) != 0) {
            // Passes the values in the order bottom, start, end, top.
            ViewExtensions.setPadding(this.container, viewModelPaddingBottom, viewModelPaddingStart, viewModelPaddingEnd, viewModelPaddingTop);
        }
        // Runs unconditionally so the included layout applies its own pending updates even when no
        // bit here was set.
        ViewDataBinding.executeBindingsOn(this.globalDesignContent);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
