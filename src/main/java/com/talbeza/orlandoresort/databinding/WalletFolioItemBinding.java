/*
 * Binds a folio wallet row's views to a view model, a person listener and a config object, using
 * the androidx data binding dirty-flag scheme. The setters and onChangeWalletViewModel set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, then refreshes only the views whose masks match. Edits to the limit text and the checked
 * radio button flow back into the view model through the two inverse listeners, and four
 * ClickListener callbacks route taps to handleClick by source id. Every mask also contains 0x400,
 * the bit invalidateAll sets, so a full invalidate refreshes every view and attaches the
 * listeners.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.FolioItemViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class WalletFolioItemBinding extends WalletPaymentBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the one view that has an id but no binding expression. It is stored at index 16 of the
     * bindings array, so the constructor can hand it to the parent as an ImageView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wallet_folio_item_spending_limit_close, 16);
    }
    /**
     * Cached across passes so that executeBindings creates at most one TextChangeListener and only
     * swaps the view model it points at.
     */
    private TextChangeListener mWalletViewModelTextChangeListener;
    // Pushes the edited limit text back into the view model
    private InverseBindingListener inputTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is forwarded only when a view model is bound; with none, the edit stays in
            // the view alone.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputText);
            FolioItemViewModel walletViewModel = mWalletViewModel;
            if (walletViewModel != null) {
                walletViewModel.setSpendingLimitText(callbackArg_0);
            }
        }
    };
    // Pushes the checked radio button id back into the view model
    private InverseBindingListener radioGroupandroidCheckedButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getCheckedRadioButtonId returns -1 when no button is checked, and that value is
            // forwarded as is.
            int callbackArg_0 = radioGroup.getCheckedRadioButtonId();
            FolioItemViewModel walletViewModel = mWalletViewModel;
            if (walletViewModel != null) {
                walletViewModel.setSelectedOption(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set, but invalidateAll in the constructor overwrites it with 0x400
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView13;
    private final RelativeLayout mboundView5;
    private final ImageView mboundView7;
    /**
     * Each callback carries the source id that handleClick switches on, as wired in
     * executeBindings: 1 for the subtitle, 2 for the image at mboundView7, 3 for submit and 4 for
     * cancel.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public WalletFolioItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array holds 17 slots. Each view's index decides which field or parent argument it
        // becomes, so the indices here and in the private constructor must stay in step with the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WalletFolioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the parent one observable slot, slot 0. setWalletViewModel registers the
        // view model there and onFieldChange reads it back.
        super(bindingComponent, root, 1
            , (EditText) bindings[12]
            , (TextView) bindings[2]
            , (Button) bindings[15]
            , (ImageView) bindings[16]
            , (Button) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[11]
            , (ProgressBar) bindings[3]
            , (RadioGroup) bindings[8]
            , (TextView) bindings[1]
            );
        this.inputText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.titleText.setTag(null);
        this.cancelButton.setTag(null);
        this.submitButton.setTag(null);
        this.subtitleText.setTag(null);
        this.errorText.setTag(null);
        this.optionOneRadio.setTag(null);
        this.optionTwoRadio.setTag(null);
        this.optionThreeRadio.setTag(null);
        this.loadingProgress.setTag(null);
        this.radioGroup.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Sets bit 0x400 and schedules the first executeBindings, which attaches the click and
        // radio listeners because that bit is set.
        invalidateAll();
    }

    // Maps changed view model property ids to the dirty bits read in executeBindings
    private boolean onChangeWalletViewModel(FolioItemViewModel WalletViewModel, int fieldId) {
        // Field id 0 sets bit 0x1. Every view-model mask in executeBindings contains that bit, so
        // all view-model-driven views refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 726) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 652) {
            // Each branch here sets one bit that selects one view group. For example, 652 sets
            // 0x10, which only mask 0x411 tests, so only titleText is rewritten with the current
            // total text.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 891) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 729) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 384) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 653) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 650) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Unknown ids leave the flags unchanged and return false, so no rebind follows.
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 alone is enough: every refresh mask in
                // executeBindings includes it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWalletViewModel((FolioItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // Source ids come from the four ClickListener instances built in the constructor; an id
        // with no case does nothing.
        switch(sourceId) {
            case 1: {
                // Edit label toggles the spending limit editor
                FolioItemViewModel walletViewModel = mWalletViewModel;
                if (walletViewModel != null) {
                    walletViewModel.setExpanded(!walletViewModel.isExpanded());
                }
                break;
            }
            case 2: {
                // The image tap (source 2) and cancel (source 4) both only set expanded to false;
                // with no view model bound they do nothing.
                FolioItemViewModel walletViewModel = mWalletViewModel;
                if (walletViewModel != null) {
                    walletViewModel.setExpanded(false);
                }
                break;
            }
            case 3: {
                // Only the listener is null-checked, so onPersonClicked can receive a null view
                // model when none is bound.
                WalletItemsAdapter.OnPersonListener walletActions = mWalletActions;
                FolioItemViewModel walletViewModel = mWalletViewModel;
                if (walletActions != null) {
                    walletActions.onPersonClicked(walletViewModel);
                }
                break;
            }
            case 4: {
                FolioItemViewModel walletViewModel = mWalletViewModel;
                if (walletViewModel != null) {
                    walletViewModel.setExpanded(false);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 283, 651 and 1309 map to the three setters below. Any other id returns false so the
        // caller can tell the variable was not applied.
        if (283 == variableId) {
            setWalletViewModel((FolioItemViewModel) variable);
        }
        else if (651 == variableId) {
            setWalletActions((WalletItemsAdapter.OnPersonListener) variable);
        }
        else if (1309 == variableId) {
            setTridionConfig((TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWalletViewModel(FolioItemViewModel walletViewModel) {
        // Registering in slot 0 drops the previous view model's registration, so only the current
        // one can trigger onFieldChange.
        updateRegistration(0, walletViewModel);
        this.mWalletViewModel = walletViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1, set just above, makes the requested pass refresh every view-model-driven view.
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setWalletActions(WalletItemsAdapter.OnPersonListener walletActions) {
        // The listener is read only at click time. Its bit 0x2 is in no refresh mask, so this
        // setter's pass updates no views.
        this.mWalletActions = walletActions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }
    public void setTridionConfig(TridionConfig tridionConfig) {
        // The config is not observed, so changes inside it appear only after this setter or
        // invalidateAll runs again. Its bit 0x4 drives the 0x404 label block.
        this.mTridionConfig = tridionConfig;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a change arriving during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both variables are read into locals once, so the whole pass works from one view model
        // and one config.
        FolioItemViewModel walletViewModel = mWalletViewModel;
        TridionConfig tridionConfig = mTridionConfig;
        String walletViewModelCurrentTotalText;
        int walletViewModelSelectedOption;
        boolean walletViewModelOptionThreeSelected;
        TextChangeListener walletViewModelTextChangeListener;
        String walletViewModelSpendingLimitText;
        boolean walletViewModelExpanded;
        String walletViewModelName;
        int meterBarColor;
        int walletViewModelProgress;
        // 0x7f9 is the union of every view-model mask. A lone 0x20 change enters this block, reads
        // only getProgress and leaves the other values at defaults; those defaults are never
        // applied because their views are skipped below.
        if ((dirtyFlags & 0x7f9L) != 0L) {
            walletViewModelCurrentTotalText = (dirtyFlags & 0x411L) != 0L && walletViewModel != null ? walletViewModel.getCurrentTotalText() : null;
            // An over-limit view model picks red for the meter and anything else picks green. With
            // no view model it counts as not over limit, so the bar turns green.
            long overLimitFlags = dirtyFlags & 0x441L;
            if (overLimitFlags != 0L) {
                boolean walletViewModelOverLimit;
                if (walletViewModel != null) {
                    walletViewModelOverLimit = walletViewModel.isOverLimit();
                } else {
                    walletViewModelOverLimit = false;
                }
                if (overLimitFlags != 0L) {
                    dirtyFlags |= walletViewModelOverLimit ? 0x1000L : 0x800L;
                }
                meterBarColor = walletViewModelOverLimit ? getColorFromResource (loadingProgress, R.color.red)
                        : getColorFromResource (loadingProgress, R.color.green);
            } else {
                meterBarColor = 0;
            }
            // The text listener is refreshed only when the view model itself is replaced or on a
            // full invalidate. setValue returns null for a null view model, and the else branch
            // also yields null, so the watcher then gets no text callback.
            if ((dirtyFlags & 0x401L) != 0L && walletViewModel != null) {
                TextChangeListener textChangeListener = this.mWalletViewModelTextChangeListener;
                if (textChangeListener == null) {
                    textChangeListener = new TextChangeListener();
                    this.mWalletViewModelTextChangeListener = textChangeListener;
                }
                // Reuses the cached listener and points it at the current view model.
                walletViewModelTextChangeListener = textChangeListener.setValue(walletViewModel);
            } else {
                walletViewModelTextChangeListener = null;
            }
            walletViewModelSpendingLimitText = (dirtyFlags & 0x601L) != 0L && walletViewModel != null ? walletViewModel.getSpendingLimitText() : null;
            // Mask 0x481 pairs the expanded state with the container at mboundView5. When the mask
            // misses, false is a placeholder that is never applied.
            walletViewModelExpanded = (dirtyFlags & 0x481L) != 0L && walletViewModel != null ? walletViewModel.isExpanded() : false;
            if ((dirtyFlags & 0x501L) != 0L) {
                if (walletViewModel != null) {
                    // Returns a radio button view id. With no view model the id is 0, which is not
                    // the third option's id, so the amount field ends up disabled.
                    walletViewModelSelectedOption = walletViewModel.getSelectedOption();
                } else {
                    walletViewModelSelectedOption = 0;
                }
                // The amount field is only editable when the third option is checked
                walletViewModelOptionThreeSelected = walletViewModelSelectedOption == R.id.wallet_folio_item_spending_limit_limit_3;
            } else {
                walletViewModelSelectedOption = 0;
                walletViewModelOptionThreeSelected = false;
            }
            walletViewModelName = (dirtyFlags & 0x409L) != 0L && walletViewModel != null ? walletViewModel.getName() : null;
            walletViewModelProgress = (dirtyFlags & 0x421L) != 0L && walletViewModel != null ? walletViewModel.getProgress() : 0;
        } else {
            walletViewModelExpanded = false;
            walletViewModelProgress = 0;
            meterBarColor = 0;
            walletViewModelSelectedOption = 0;
            walletViewModelOptionThreeSelected = false;
            walletViewModelCurrentTotalText = null;
            walletViewModelSpendingLimitText = null;
            walletViewModelTextChangeListener = null;
            walletViewModelName = null;
        }
        // Labels refresh on bit 0x4 or on a full invalidate. A null config still enters the apply
        // block below and sets all eight labels to null text.
        long configFlags = dirtyFlags & 0x404L;
        String confirmLabel;
        String dailySpendingLimitSelectionLabel;
        String cancelLabel;
        String editLabel;
        String priceDenomination;
        String dailySpendingLimitOption2Label;
        String dailySpendingLimitOption1Label;
        String dailySpendingLimitOption3Label;
        if (configFlags != 0L && tridionConfig != null) {
            dailySpendingLimitSelectionLabel = tridionConfig.getDailySpendingLimitSelectionLabel();
            cancelLabel = tridionConfig.getCancelLabel();
            editLabel = tridionConfig.getEditLabel();
            priceDenomination = tridionConfig.getPriceDenomination();
            dailySpendingLimitOption2Label = tridionConfig.getDailySpendingLimitOption2Label();
            dailySpendingLimitOption1Label = tridionConfig.getDailySpendingLimitOption1Label();
            dailySpendingLimitOption3Label = tridionConfig.getDailySpendingLimitOption3Label();
            confirmLabel = tridionConfig.getConfirmLabel();
        } else {
            confirmLabel = null;
            dailySpendingLimitSelectionLabel = null;
            cancelLabel = null;
            editLabel = null;
            priceDenomination = null;
            dailySpendingLimitOption2Label = null;
            dailySpendingLimitOption1Label = null;
            dailySpendingLimitOption3Label = null;
        }
        // Enabling the amount field and checking the radio button both come from the same id read,
        // so the two agree after each pass.
        if ((dirtyFlags & 0x501L) != 0L) {
            this.inputText.setEnabled(walletViewModelOptionThreeSelected);
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, walletViewModelSelectedOption);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(this.inputText, walletViewModelSpendingLimitText);
        }
        if ((dirtyFlags & 0x401L) != 0L) {
            // Installs the view-model text callback and the inverse listener together. The first
            // forwards each raw change; the second writes the resulting text into the view model.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, walletViewModelTextChangeListener, null, inputTextandroidTextAttrChanged);
        }
        if (configFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView13, priceDenomination);
            TextViewBindingAdapter.setText(this.cancelButton, cancelLabel);
            TextViewBindingAdapter.setText(this.submitButton, confirmLabel);
            TextViewBindingAdapter.setText(this.subtitleText, editLabel);
            TextViewBindingAdapter.setText(this.errorText, dailySpendingLimitSelectionLabel);
            TextViewBindingAdapter.setText(this.optionOneRadio, dailySpendingLimitOption1Label);
            TextViewBindingAdapter.setText(this.optionTwoRadio, dailySpendingLimitOption2Label);
            TextViewBindingAdapter.setText(this.optionThreeRadio, dailySpendingLimitOption3Label);
        }
        if ((dirtyFlags & 0x481L) != 0L) {
            ViewExtensions.setVisible(this.mboundView5, walletViewModelExpanded);
        }
        // Click and radio listeners are attached only on passes with bit 0x400, which only
        // invalidateAll sets, first from the constructor.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.mboundView7.setOnClickListener(mCallback2);
            this.cancelButton.setOnClickListener(mCallback4);
            this.submitButton.setOnClickListener(mCallback3);
            this.subtitleText.setOnClickListener(mCallback1);
            RadioGroupBindingAdapter.setListeners(this.radioGroup, null, radioGroupandroidCheckedButtonAttrChanged);
        }
        if ((dirtyFlags & 0x411L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, walletViewModelCurrentTotalText);
        }
        if ((dirtyFlags & 0x421L) != 0L) {
            this.loadingProgress.setProgress(walletViewModelProgress);
        }
        if ((dirtyFlags & 0x441L) != 0L) {
            // Receives the resolved red or green colour int from getColorFromResource, not a
            // resource id.
            Bindings.setColor(this.loadingProgress, meterBarColor);
        }
        if ((dirtyFlags & 0x409L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, walletViewModelName);
        }
    }

    /**
     * Lets the text watcher forward raw changes to a view model. The binding reuses one instance
     * and retargets it on each pass.
     */
    public static class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {
        private FolioItemViewModel value;
        public TextChangeListener setValue(FolioItemViewModel value) {
            this.value = value;
            // Returning null for a null view model means the binding passes no callback, so this
            // path never calls onTextChanged with a null target.
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards all four arguments unchanged: the new text, the start index, and the before
            // and after counts.
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
}
