/*
 * Binds one selectable cabana tier row to an AddOnSelectCabanaTierItemViewModel and reports taps
 * on the row to a CabanaTierItemCallback. setModel registers the model in observer slot 0, and
 * setListener stores the callback; setVariable reaches them through ids 283 and 147. Model
 * notifications only raise dirty bits. executeBindings later writes the radio button's checked
 * state, the three texts and, on a full invalidate, the row click listener. A tap goes from the
 * ClickListener built with id 1 into handleClick, which hands the current model to the callback.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CabanaTierItemBindingImpl extends CabanaTierItemBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Every bit stays set until invalidateAll replaces the flags with 0x8.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tierNameView;
    @NonNull
    private final android.widget.TextView maxCapacityView;
    @NonNull
    private final android.widget.TextView availabilityView;

    public CabanaTierItemBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills five slots: the root layout at 0, the radio button at 1, and the tier
        // name, max capacity and availability texts at 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CabanaTierItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The radio button is passed to the base class, which exposes it as radioButton; the 1 is
        // the count of observer slots.
        super(bindingComponent, root, 1, (android.widget.RadioButton) bindings[1]);
        this.radioButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tierNameView = (android.widget.TextView) bindings[2];
        this.tierNameView.setTag(null);
        this.maxCapacityView = (android.widget.TextView) bindings[3];
        this.maxCapacityView.setTag(null);
        this.availabilityView = (android.widget.TextView) bindings[4];
        this.availabilityView.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll so the first pass has one to attach, and
        // its id 1 is the id handleClick receives.
        this.clickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the first-bind bit. It is in every mask in executeBindings, and on its own it sets the row
            // click listener.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(final com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel Model, final int fieldId) {
        // Field id 0 raises 0x1, which is in both the 0xd and the 0x9 mask, so the radio button
        // and all three texts are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 1039) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void handleClick(final int id, final View view) {
        // mCallbacks != null
        final boolean javaLangObjectNull = (mCallbacks != null);
        // The id is not checked because only one listener exists. The current mViewModel is passed
        // as it is, even if null, and without a callback the tap is dropped.
        if (javaLangObjectNull) {
            mCallbacks.onTierItemSelected(mViewModel);
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object object) {
        boolean variableSet = true;
        // 147 routes to the listener and 283 to the model; any other id returns false.
        if (147 == variableId) {
            setListener((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.CabanaTierItemCallback) object);
        } else if (283 == variableId) {
            setModel((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable final com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.CabanaTierItemCallback Listener) {
        mCallbacks = Listener;
        synchronized (this) {
            // 0x2 is in no mask in executeBindings. The listener is read only when the row is clicked.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setModel(@Nullable final com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel Model) {
        // The slot-0 observer moves onto the new model first, so onChangeModel only hears from the
        // model now shown.
        updateRegistration(0, Model);
        mViewModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock; anything that changes while views are written
        // sets new bits and leads to a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field Model.selected
        boolean ModelSelected = false;
        // field Model.maxCapacity
        String ModelMaxCapacity = null;
        // field Model.tierName
        String ModelTierName = null;
        // field Model.availability
        String aailability = null;
        // Model
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel Model = mViewModel;

        if ((dirtyFlags & 0xdL) != 0) {


            // No inner mask test is needed here, because the outer test already uses 0xd, the same
            // mask that guards setChecked.
            if (Model != null) {
                // read Model.selected
                ModelSelected = Model.isSelected();
            }
            // Example: after setModel the flags hold 0x1. Then 0x1 & 0x9 passes, so all three
            // texts are read and set, while 0x1 & 0x8 is 0, so the click listener is not attached
            // again.
            if (((dirtyFlags & 0x9L) != 0) && (Model != null)) {
                // read Model.maxCapacity
                ModelMaxCapacity = Model.getMaxCapacity();
                // read Model.tierName
                ModelTierName = Model.getTierName();
                // read Model.availability
                aailability = Model.getAvailability();
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // With a null model ModelSelected stays false, so the radio button is set unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, ModelSelected);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tierNameView, ModelTierName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxCapacityView, ModelMaxCapacity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availabilityView, aailability);
        }
    }
}
