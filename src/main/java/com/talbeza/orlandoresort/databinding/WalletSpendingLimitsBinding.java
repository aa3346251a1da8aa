/*
 * Binds a spending-limit edit form to its view model and a guest callback, using the same
 * dirty-flag scheme. setViewModel and onChangeViewModel set bits, and executeBindings takes and
 * clears them under the lock. It then refreshes each label, the radio group and the amount field
 * only when that view's mask matches. Inverse listeners write text and radio edits back to the
 * view model, and the single confirm-button callback hands the view model to the guest callback.
 * Bit 0x800, set by invalidateAll, is in every mask and is the only bit that attaches the
 * listeners.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletGuestCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.SpendingLimitEditViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class WalletSpendingLimitsBinding extends WalletFormBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These two views have ids but no expressions. At indices 10 and 11 they go to the parent as
     * the radio container and the alert footer.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_view_wallet_edit_spending_limits_radio_container, 10);
        sViewsWithIds.put(R.id.item_view_wallet_spending_limit_alert_footer, 11);
    }
    private final TextView mboundView8;
    /**
     * Built with source id 1, though handleClick never reads the id.
     */
    private final View.OnClickListener mCallback10;
    // Pushes the edited limit text back into the view model
    private InverseBindingListener inputTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is forwarded only when a view model is bound; otherwise the edit stays in
            // the field.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            SpendingLimitEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setSpendingLimitText(callbackArg_0);
            }
        }
    };
    // Pushes the checked radio button id back into the view model
    private InverseBindingListener radioGroupandroidCheckedButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // A value of -1, meaning no button is checked, is forwarded as is.
            int callbackArg_0 = optionGroup.getCheckedRadioButtonId();
            SpendingLimitEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setSelectedOption(callbackArg_0);
            }
        }
    };
    /**
     * invalidateAll in the constructor overwrites this with 0x800 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public WalletSpendingLimitsBinding(DataBindingComponent bindingComponent, View root) {
        // The array holds 12 slots, and its indices must match the layout and the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WalletSpendingLimitsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which holds the view model.
        super(bindingComponent, root, 1
            , (EditText) bindings[7]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[11]
            , (Button) bindings[9]
            , (RadioButton) bindings[6]
            );
        this.editText.setTag(null);
        this.optionOne.setTag(null);
        this.optionTwo.setTag(null);
        this.optionGroup.setTag(null);
        this.containerLayout.setTag(null);
        this.headerText.setTag(null);
        this.infoText.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.confirmButton.setTag(null);
        this.optionThree.setTag(null);
        setRootTag(root);
        mCallback10 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800 alone is enough, since every mask in executeBindings contains
                // it.
                mDirtyFlags = 0x800L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 147 and 283 map to the two setters below. Any other id returns false, meaning the
        // variable was not applied.
        if (147 == variableId) {
            setCallbacks((WalletGuestCallback) variable);
        }
        else if (283 == variableId) {
            setViewModel((SpendingLimitEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallbacks(WalletGuestCallback callbacks) {
        // executeBindings never reads the callback, so its bit 0x2 is in no mask; handleClick
        // reads the callback at tap time.
        this.mGuestCallbacks = callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setViewModel(SpendingLimitEditViewModel viewModel) {
        // Moves observation to the new view model, so only it can trigger onFieldChange. Bit 0x1
        // then refreshes every view-model-driven view.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; a change reported for any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SpendingLimitEditViewModel) object, fieldId);
        }
        return false;
    }
    // Maps changed view model property ids to the dirty bits read in executeBindings
    private boolean onChangeViewModel(SpendingLimitEditViewModel ViewModel, int fieldId) {
        // Field id 0 sets 0x1, which every view-model mask contains, so all view-model-driven
        // views refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 726) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1188) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 653) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 740) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 741) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 354) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 650) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 847) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 133) {
            // Each branch here sets one bit for one view. For example, 133 sets 0x400, which only
            // mask 0xc01 tests, so only confirmButton's label is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Unknown ids leave the flags unchanged and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing together under the lock keeps changes that arrive during the
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SpendingLimitEditViewModel viewModel = mViewModel;
        // Set to true only when the checked id is the custom limit option; any other id, including
        // 0, leaves the amount field disabled.
        boolean viewModelLimitSelected = false;
        String viewModelSpendingLimitText;
        String viewModelEditLimitLabel;
        String viewModelName;
        int viewModelSelectedOption;
        String viewModelSubmitLabel;
        String viewModelNoAccessLabel;
        String viewModelSubheading;
        String viewModelNoLimitLabel;
        String viewModelDenominationLabel;
        // 0xffd is every bit except 0x2, the callback bit. A lone 0x20 change reads only
        // getNoAccessLabel and rewrites optionOne.
        if ((dirtyFlags & 0xffdL) != 0L) {
            viewModelSpendingLimitText = (dirtyFlags & 0x901L) != 0L && viewModel != null ? viewModel.getSpendingLimitText() : null;
            viewModelEditLimitLabel = (dirtyFlags & 0x881L) != 0L && viewModel != null ? viewModel.getEditLimitLabel() : null;
            // getConfirmLabel feeds confirmButton under mask 0xc01.
            viewModelSubmitLabel = (dirtyFlags & 0xc01L) != 0L && viewModel != null ? viewModel.getConfirmLabel() : null;
            viewModelNoAccessLabel = (dirtyFlags & 0x821L) != 0L && viewModel != null ? viewModel.getNoAccessLabel() : null;
            viewModelSubheading = (dirtyFlags & 0x809L) != 0L && viewModel != null ? viewModel.getEditSubheading() : null;
            viewModelNoLimitLabel = (dirtyFlags & 0x841L) != 0L && viewModel != null ? viewModel.getNoLimitLabel() : null;
            viewModelDenominationLabel = (dirtyFlags & 0xa01L) != 0L && viewModel != null ? viewModel.getDenominationLabel() : null;
            if ((dirtyFlags & 0x811L) != 0L) {
                if (viewModel != null) {
                    // A radio view id. With no view model it is 0, which does not match the custom
                    // option, so the field is disabled.
                    viewModelSelectedOption = viewModel.getSelectedOptionId();
                } else {
                    viewModelSelectedOption = 0;
                }
                // The amount field is only editable when the custom limit option is checked
                if (viewModelSelectedOption == R.id.wallet_folio_item_spending_limit_limit) {
                    viewModelLimitSelected = true;
                }
            } else {
                viewModelSelectedOption = 0;
            }
            // Mask 0x805 ties the name to headerText through bit 0x4, which field id 726 sets.
            if ((dirtyFlags & 0x805L) != 0L && viewModel != null) {
                viewModelName = viewModel.getName();
            } else {
                viewModelName = null;
            }
        } else {
            viewModelName = null;
            viewModelSpendingLimitText = null;
            viewModelEditLimitLabel = null;
            viewModelNoAccessLabel = null;
            viewModelSubheading = null;
            viewModelSubmitLabel = null;
            viewModelNoLimitLabel = null;
            viewModelDenominationLabel = null;
            viewModelLimitSelected = false;
            viewModelSelectedOption = 0;
        }
        if ((dirtyFlags & 0x811L) != 0L) {
            // The enabled state and the checked button come from the same id read, so they agree
            // after each pass.
            this.editText.setEnabled(viewModelLimitSelected);
            RadioGroupBindingAdapter.setCheckedButton(this.optionGroup, viewModelSelectedOption);
        }
        if ((dirtyFlags & 0x901L) != 0L) {
            TextViewBindingAdapter.setText(this.editText, viewModelSpendingLimitText);
        }
        if ((dirtyFlags & 0x800L) != 0L) {
            // No per-change text callback is passed, so the view model learns of edits only
            // through setSpendingLimitText from the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, inputTextandroidTextAttrChanged);
            RadioGroupBindingAdapter.setListeners(this.optionGroup, null, radioGroupandroidCheckedButtonAttrChanged);
            // These listeners attach only on passes with bit 0x800, which only invalidateAll sets.
            this.confirmButton.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x821L) != 0L) {
            TextViewBindingAdapter.setText(this.optionOne, viewModelNoAccessLabel);
        }
        if ((dirtyFlags & 0x841L) != 0L) {
            TextViewBindingAdapter.setText(this.optionTwo, viewModelNoLimitLabel);
        }
        if ((dirtyFlags & 0x805L) != 0L) {
            TextViewBindingAdapter.setText(this.headerText, viewModelName);
        }
        if ((dirtyFlags & 0x809L) != 0L) {
            TextViewBindingAdapter.setText(this.infoText, viewModelSubheading);
        }
        if ((dirtyFlags & 0xa01L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelDenominationLabel);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmButton, viewModelSubmitLabel);
        }
        if ((dirtyFlags & 0x881L) != 0L) {
            TextViewBindingAdapter.setText(this.optionThree, viewModelEditLimitLabel);
        }
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // Only the callback is null-checked, so onGuestSelected can receive a null view model when
        // none is bound.
        WalletGuestCallback callbacks = mGuestCallbacks;
        SpendingLimitEditViewModel viewModel = mViewModel;
        if (callbacks != null) {
            callbacks.onGuestSelected(viewModel);
        }
    }
}
