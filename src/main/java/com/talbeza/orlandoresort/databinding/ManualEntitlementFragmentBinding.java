/*
 * Binds a code-entry form (title, input field, inline error text and submit button) to an
 * EntryFieldViewModel, to a TridionConfig that supplies labels and spoken descriptions, and to an
 * EntitlementCallbacks receiver. Setters and model change notifications only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits and
 * rewrites only the views whose masks they touch. Text typed into the input flows back to the
 * model through codeInputListener, and a submit-button tap reaches handleClick, which hands the
 * current model to the callbacks.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.EntryFieldViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.callbacks.EntitlementCallbacks;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class ManualEntitlementFragmentBinding extends ManualEntitlementBinding5 implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two failure layout views, which carry no binding expressions, to slots 5 and 6 of
     * the seven-slot bindings array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.item_view_wallet_failure_container, 5);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.item_view_wallet_failure_header, 6);
    }

    /**
     * The single click listener, with source id 1, is created in the constructor and attached to
     * submitButton only during a full rebind (bit 0x80).
     */
    private final View.OnClickListener callback;
    // Writes the text typed into codeInput back to the entitlement model
    private InverseBindingListener codeInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String codeInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(codeInput);
            EntryFieldViewModel entitlementModelObject = entitlementModel;
            boolean entitlementModelJavaLangObjectNull = (entitlementModelObject) != (null);
            // The model may not be set yet when the user types; in that case the typed text is not
            // stored anywhere.
            if (entitlementModelJavaLangObjectNull) {
                entitlementModelObject.setText(codeInputandroidTextAttrChanged);
            }
        }
    };
    /**
     * Bit layout: 0x1 model replaced, 0x2 callbacks, 0x4 config, 0x8 textColor, 0x10 text, 0x20
     * backgroundRes, 0x40 error, 0x80 full rebind. Starting at -1 keeps hasPendingBindings true
     * until the constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ManualEntitlementFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: indexes 0 to 4 are views found through their layout tags, and 5 and 6 come
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ManualEntitlementFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the entitlement model registered in
        // setEntitlementModel. Slot mapping: 0 root coordinator, 1 title, 2 input, 3 error text, 4
        // button.
        super(bindingComponent, root, 1, (Button) bindings[4],
                (EditText) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6], (CoordinatorLayout) bindings[0], (TextView) bindings[1]);
        // Clears the tags that mapBindings used to locate these views.
        submitButton.setTag(null);
        codeInput.setTag(null);
        errorText.setTag(null);
        coordinatorLayout.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        callback = new ClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        EntitlementCallbacks entitlementCallbacks = this.entitlementCallbacks;
        EntryFieldViewModel entitlementModel = this.entitlementModel;

        boolean entitlementCallbacksJavaLangObjectNull = (entitlementCallbacks) != (null);
        if (entitlementCallbacksJavaLangObjectNull) {
            // entitlementCallbacks.onFieldChanged(entitlementModel)
            entitlementCallbacks.onFieldChanged(entitlementModel);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so one pass rewrites all views and
            // reattaches the listeners. It replaces the flags rather than ORing, which drops finer
            // bits that this pass covers anyway.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot. A true result tells the base class that the change
        // matters and a rebind is due.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelField((EntryFieldViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelField(EntryFieldViewModel ViewModel, int fieldId) {
        // Each model field id maps to its own bit, so a change to one property refreshes only the
        // view that shows it. Ids not listed return false and cause no rebind.
        if (fieldId == 1257) { // textColor
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 1255) { // text
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 1256) { // backgroundRes
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 1141) { // error
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 0) { // whole model
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids match the ones the setters below pass to notifyPropertyChanged. An unknown id
        // returns false and leaves every field unchanged.
        boolean variableSet = true;
        if (693 == variableId) {
            setEntitlementCallbacks((EntitlementCallbacks) variable);
        } else if (283 == variableId) {
            setEntitlementModel((EntryFieldViewModel) variable);
        } else if (1309 == variableId) {
            setTridionConfig((TridionConfig) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntitlementModel(EntryFieldViewModel ViewModel) {
        // Moves the change listener from the previous model to this one, so notifications from the
        // old model no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.entitlementModel = ViewModel;
        synchronized (this) {
            // 0x1 is in every model mask, so replacing the model refreshes error, text, background
            // and color together. With a null model they fall back to false, null, 0 and 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setEntitlementCallbacks(EntitlementCallbacks entitlementCallbacks) {
        this.entitlementCallbacks = entitlementCallbacks;
        synchronized (this) {
            // No view update tests 0x2. handleClick reads the callbacks field at tap time, so a
            // new receiver takes effect without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(693);
        super.requestRebind();
    }

    @Override
    public void setTridionConfig(TridionConfig tridionConfig) {
        this.tridionConfig = tridionConfig;
        synchronized (this) {
            // 0x4 only drives the six config strings in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock means a change that arrives while
        // views are being updated sets fresh bits and schedules another pass, instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EntryFieldViewModel entitlementModel = this.entitlementModel;
        TridionConfig tridionConfig = this.tridionConfig;
        boolean entitlementModelerror = false;
        java.lang.String entitlementModeltext = null;
        int entitlementModelbackgroundRes = 0;
        int entitlementModeltextColor = 0;

        // Worked case: a text notification sets only 0x10. 0x10 & 0xf9 is nonzero, but only the
        // 0x91 read and the codeInput write match, so the other three views keep their current
        // state.
        if ((dirtyFlags & 0xf9L) != 0) {
            // read entitlementModel.error
            entitlementModelerror = ((dirtyFlags & 0xc1L) != 0 && entitlementModel != null) ? entitlementModel.isError() : false;
            // read entitlementModel.text
            entitlementModeltext = ((dirtyFlags & 0x91L) != 0 && entitlementModel != null) ? entitlementModel.getText() : null;
            // read entitlementModel.backgroundRes
            entitlementModelbackgroundRes = ((dirtyFlags & 0xa1L) != 0 && entitlementModel != null) ? entitlementModel.getBackgroundRes() : 0;
            // read entitlementModel.textColor
            entitlementModeltextColor = ((dirtyFlags & 0x89L) != 0 && entitlementModel != null) ? entitlementModel.getTextColor() : 0;
        }
        java.lang.String stringManualInlineError = null;
        java.lang.String stringManualTitle = null;
        java.lang.String stringManualCtaVoiceOver = null;
        java.lang.String stringManualCta = null;
        java.lang.String stringManualTitleVoiceOver = null;
        java.lang.String stringManualInlineErrorVoiceOver = null;
        // When tridionConfig is null, the six strings stay null and the 0x84 block below writes
        // null text and null descriptions.
        if ((dirtyFlags & 0x84L) != 0 && tridionConfig != null) {
            stringManualTitle = tridionConfig.getWalletManualScanEntitlementEnterTicketLabel();
            stringManualCtaVoiceOver = tridionConfig.getGeneralContinueVoiceOver();
            stringManualCta = tridionConfig.getGeneralContinue();
            stringManualTitleVoiceOver = tridionConfig.getWalletManualScanEntitlementEnterTicketLabelVoiceOver();
            stringManualInlineErrorVoiceOver = tridionConfig.getWalletManualScanEntitlementInlineErrorVoiceOver();
            stringManualInlineError = tridionConfig.getWalletManualScanEntitlementInlineError();
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Content descriptions are set only when getBuildSdkInt() reports 4 or higher; the
            // text below is written either way.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.submitButton.setContentDescription(stringManualCtaVoiceOver);
                this.errorText.setContentDescription(stringManualInlineErrorVoiceOver);
                this.titleText.setContentDescription(stringManualTitleVoiceOver);
            }
            TextViewBindingAdapter.setText(this.submitButton, stringManualCta);
            TextViewBindingAdapter.setText(this.errorText, stringManualInlineError);
            TextViewBindingAdapter.setText(this.titleText, stringManualTitle);
        }
        // Listeners are attached only on a full rebind, so they are wired once after invalidateAll
        // rather than on every property change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.submitButton.setOnClickListener(this.callback);
            // Passing only the after-change listener makes every edit call codeInputListener,
            // which copies the text into the model.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeInputListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, entitlementModeltext);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Bindings.setViewBackground receives 0 when there is no model.
            Bindings.setViewBackground(this.codeInput, entitlementModelbackgroundRes);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // errorText visibility follows isError(), and is passed false when there is no model.
            ViewExtensions.setVisible(this.errorText, entitlementModelerror);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            Bindings.setTextColor(this.titleText, entitlementModeltextColor);
        }
    }

}
