/*
 * Binds one add-on quantity row. It copies text, enabled states and visibility from an
 * AddOnSelectQuantityItemViewModel into seven views inherited from AddOnSelectQuantityBinding5 and
 * two layouts held here. Taps on the minus and plus icons go to an AddOnQuantityItemCallback.
 * setModel registers the model for change events; onFieldChange and onChangeModel turn each
 * changed property into one bit of mDirtyFlags. executeBindings later reads only the properties
 * whose bits are set and writes them to their views. The flag word is shared state guarded by
 * synchronizing on this, and handleClick reads the listener and model at the moment of the tap.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The ClickHandler role receives taps from the two ClickListener objects built in the constructor,
 * each tagged with its own id.
 */
public class AddOnQuantityItemBinding extends com.talbeza.orlandoresort.databinding.AddOnSelectQuantityBinding5 implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public AddOnQuantityItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a nine-slot array, with the root
        // LinearLayout at index 0; both static tables are null because there are no included
        // layouts and no id-only views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AddOnQuantityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single slot 0 that setModel
        // registers; the seven cast slots become inherited view fields such as nameText and
        // totalText.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // mapBindings located each view by its tag, so the tags are cleared once every view has
        // been captured.
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.descriptionText.setTag(null);
        this.minusIcon.setTag(null);
        this.plusIcon.setTag(null);
        // Slots 0 and 5 are kept in this class because only this class binds them: the root, and
        // the container whose visibility follows showPrice.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        // Both callbacks exist before invalidateAll, so the first full pass, driven by bit 0x200,
        // attaches them to the icons.
        mCallback1 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x200 is the invalidate-all bit and is part of every mask in
                // executeBindings, so the next pass rereads every model property and reattaches
                // the click listeners. A plain assignment is enough because this bit already
                // implies all the others.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the listener bit 0x2, which no view reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered by setModel, is observed; any other slot yields
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityItemViewModel) object, fieldId);
        }
        return false;
    }
    // marks the dirty flag of the model property that changed
    private boolean onChangeModel(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityItemViewModel model, int fieldId) {
        // Field id 0 means the whole model changed, and bit 0x1 is in every read mask, so every
        // property is reread. Each named property below sets only its own bit, so only the
        // matching view is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 295) {
            // decreaseEnabled
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 558) {
            // increaseEnabled
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 48) {
            // agesLabel
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1171) {
            // startingFromLabel
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1139) {
            // showStartingFromLabel
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 846) {
            // price
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1315) {
            // unitLabel
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unrecognized property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, and the pass works from the copy. A
            // change that arrives while the pass runs sets new bits and is handled in the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addOnAgesText = null;
        boolean showPriceView = false;
        java.lang.String countString = null;
        boolean showStartingFromLabel = false;
        boolean decreaseEnabled = false;
        java.lang.String addOnQuantityTextStartingFromTextView = null;
        java.lang.String price = null;
        // When the model is null, the defaults above are what the views receive: null text, false
        // visibility and disabled icons.
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityItemViewModel model = mViewModel;
        boolean increaseEnabled = false;
        java.lang.String addOnUnitLabelTextTextView = null;

        // 0x3fd is every bit except the listener bit 0x2, so a listener change alone reads
        // nothing. Example: a change to agesLabel sets 0x10. Because 0x10 & 0x211 is nonzero,
        // agesLabel is reread; because 0x10 & 0x201 is zero, the price container and count text
        // are left alone.
        if ((dirtyFlags & 0x3fdL) != 0) {

                if ((dirtyFlags & 0x211L) != 0) {

                        // read model != null
                        boolean modelJavaLangObjectNull = false;

                        modelJavaLangObjectNull = (model) != (null);
                        if (modelJavaLangObjectNull) {

                            addOnAgesText = model.getAgesLabel();
                        }
                }
                if ((dirtyFlags & 0x201L) != 0) {

                        if (model != null) {
                            // read model.showPrice
                            showPriceView = model.isShowPrice();
                            // read model.countString
                            countString = model.getCountString();
                        }
                }
                if ((dirtyFlags & 0x241L) != 0) {

                        if (model != null) {
                            // read model.showStartingFromLabel
                            showStartingFromLabel = model.isShowStartingFromLabel();
                        }
                }
                if ((dirtyFlags & 0x205L) != 0) {

                        if (model != null) {
                            // read model.decreaseEnabled
                            decreaseEnabled = model.isDecreaseEnabled();
                        }
                }
                if ((dirtyFlags & 0x221L) != 0) {

                        if (model != null) {
                            // read model.startingFromLabel
                            addOnQuantityTextStartingFromTextView = model.getStartingFromLabel();
                        }
                }
                if ((dirtyFlags & 0x281L) != 0) {

                        if (model != null) {
                            // read model.price
                            price = model.getPrice();
                        }
                }
                if ((dirtyFlags & 0x209L) != 0) {

                        if (model != null) {
                            // read model.increaseEnabled
                            increaseEnabled = model.isIncreaseEnabled();
                        }
                }
                if ((dirtyFlags & 0x301L) != 0) {

                        if (model != null) {
                            // read model.unitLabel
                            addOnUnitLabelTextTextView = model.getUnitLabel();
                        }
                }
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // nameText receives the model's agesLabel, and below quantityText receives
            // startingFromLabel; the pairing comes from these calls, not from the view names.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, addOnAgesText);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, price);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, addOnQuantityTextStartingFromTextView);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // quantityText takes its text from bit 0x20 and its visibility from bit 0x40, so each
            // can refresh without the other.
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.quantityText, showStartingFromLabel);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, addOnUnitLabelTextTextView);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            this.minusIcon.setEnabled(decreaseEnabled);
        }
        // Only the invalidate-all bit reattaches the click listeners; the callbacks are final, so
        // ordinary model updates skip this step.
        if ((dirtyFlags & 0x200L) != 0) {

            this.minusIcon.setOnClickListener(mCallback1);
            this.plusIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            this.plusIcon.setEnabled(increaseEnabled);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // showPrice and countString have no property bit of their own, so they refresh only on
            // a whole-model change (0x1) or on invalidate-all (0x200).
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.mboundView5, showPriceView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, countString);
        }
    }

    // 1 is the minus icon, 2 the plus icon
    @Override
    public final void handleClick(int viewId, android.view.View component) {

        switch(viewId) {
                case 1:
                    // The listener and model are read at tap time, so a new listener takes effect
                    // without a rebind. A null listener makes the tap do nothing, while a null
                    // model is still passed on as is.
                    com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnQuantityItemCallback callbackListener = mQuantityListener;
                    com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityItemViewModel mQuantityLis = mViewModel;
                    boolean callbackListenerViewModelJavaLangObjectNullcallbackListenerNull = false;
                    callbackListenerViewModelJavaLangObjectNullcallbackListenerNull = (callbackListener) != (null);

                    if (callbackListenerViewModelJavaLangObjectNullcallbackListenerNull) {

                        callbackListener.onDecrement(mQuantityLis);
                    }
                    break;
                case 2:
                    com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnQuantityItemCallback callbackListener1 = mQuantityListener;
                    com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityItemViewModel mQuantityLis1 = mViewModel;
                    boolean callbackListenerViewModelJavaLangObjectNullcallbackListenerNull1 = false;
                    callbackListenerViewModelJavaLangObjectNullcallbackListenerNull1 = (callbackListener1) != (null);

                    if (callbackListenerViewModelJavaLangObjectNullcallbackListenerNull1) {

                        callbackListener1.onIncrement(mQuantityLis1);
                    }
                    break;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 147 selects the listener and 283 the model; true is returned for them even when the
        // value is null, and false for any other id.
        boolean variableSet = true;
        if (147 == variableId) {
            setListener((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnQuantityItemCallback) variable);
        }
        else if (283 == variableId) {
            setModel((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnQuantityItemCallback Listener) {
        // Bit 0x2 lies outside the 0x3fd mask, so the rebind requested here writes no view; the
        // new listener only becomes visible to handleClick.
        this.mQuantityListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityItemViewModel Model) {
        // Registering first moves change observation from the old model to the new one under slot
        // 0, so later property events arrive through onFieldChange; bit 0x1 then forces every
        // property to be reread from the new model.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
}
