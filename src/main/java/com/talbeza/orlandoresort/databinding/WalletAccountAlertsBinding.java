/*
 * Binds the wallet alerts section. Labels from a config object fill the headings and buttons, and
 * the view model drives the two checkboxes, the email text, the phone line and whether the
 * expanded container is visible. Setters and view model notifications set bits in mDirtyFlags, and
 * executeBindings takes a snapshot of them and refreshes only the views tied to set bits. Bit
 * 0x100 is the full-bind bit and also installs every listener. Checkbox toggles write emailChecked
 * and textChecked back into the view model, and clicks either change its expanded state or call
 * the fragment listener.
 */
package com.talbeza.orlandoresort.databinding;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.AlertsViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.globaldesign.util.ViewExtensions;

public class WalletAccountAlertsBinding extends WalletDetailsBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id table gives mapBindings indices 17 to 22 for views that have no binding expressions,
     * which is why those views keep their tags. The other indices come from the views' binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(org.cocos2dx.lib.R.id.imageView, 17);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.title_container, 18);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.email_container, 19);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.arrow1, 20);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.phone_container, 21);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.arrow2, 22);
    }

    // views
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final LinearLayout expandedContainer;
    @NonNull
    private final android.view.View.OnClickListener firstEditClickListener;
    @NonNull
    private final android.view.View.OnClickListener cancelClickListener;
    @NonNull
    private final android.view.View.OnClickListener secondEditClickListener;
    @NonNull
    private final android.view.View.OnClickListener saveClickListener;
    @NonNull
    private final android.view.View.OnClickListener setAlertsClickListener;
    @NonNull
    private final android.view.View.OnClickListener spendingLimitClickListener;
    // variables
    private InverseBindingListener emailCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailChecked
            boolean inversedataEmailChecked = WalletAccountAlertsBinding.this.cbSelected.isChecked();
            AlertsViewModel walletViewModel = WalletAccountAlertsBinding.this.walletViewModel;
            boolean walletViewModelJavaLangObjectNull = (walletViewModel) != (null);
            if (walletViewModelJavaLangObjectNull) {
                walletViewModel.setEmailChecked(inversedataEmailChecked);
            }
        }
    };
    /**
     * Works like the email listener, but for cbDefault and the view model's textChecked.
     */
    private InverseBindingListener textCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.textChecked
            boolean inversedataTextChecked = WalletAccountAlertsBinding.this.cbDefault.isChecked();
            AlertsViewModel walletViewModel = WalletAccountAlertsBinding.this.walletViewModel;
            boolean walletViewModelJavaLangObjectNull = (walletViewModel) != (null);
            if (walletViewModelJavaLangObjectNull) {
                walletViewModel.setTextChecked(inversedataTextChecked);
            }
        }
    };

    public WalletAccountAlertsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the view array, indices 0 to 22, which matches the highest index cast
        // in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private WalletAccountAlertsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This argument order fixes which binding index lands in which base-class field, so
        // reordering it points texts and listeners at the wrong views.
        super(bindingComponent, root, 1,
                (android.widget.TextView) bindings[5],
                (android.widget.ImageView) bindings[20],
                (android.widget.ImageView) bindings[22],
                (android.widget.Button) bindings[16],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[13],
                (android.widget.CheckBox) bindings[7],
                (android.widget.RelativeLayout) bindings[19],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[8],
                (android.widget.ImageView) bindings[17],
                (android.widget.ImageView) bindings[6],
                (android.widget.CheckBox) bindings[11],
                (android.widget.RelativeLayout) bindings[21],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[12],
                (android.widget.Button) bindings[15],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.LinearLayout) bindings[18]
        );
        this.tvTitle.setTag(null);
        this.btnAction.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvPrice.setTag(null);
        this.tvDate.setTag(null);
        this.cbSelected.setTag(null);
        this.tvLabel.setTag(null);
        this.tvValue.setTag(null);
        this.ivStatus.setTag(null);
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.expandedContainer = (android.widget.LinearLayout) bindings[4];
        this.expandedContainer.setTag(null);
        this.cbDefault.setTag(null);
        this.tvNote.setTag(null);
        this.tvFooter.setTag(null);
        this.btnSecondary.setTag(null);
        this.tvHint.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        // listeners
        this.firstEditClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 3);
        this.cancelClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 6);
        this.secondEditClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 4);
        this.saveClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 5);
        this.setAlertsClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        this.spendingLimitClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with just 0x100. Every mask in executeBindings
            // includes this bit, so the first pass binds all views and installs the listeners.
            this.mDirtyFlags = 256;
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

    /**
     * Maps view model notifications to dirty bits: 0 (the whole object) gives 0x01, 384 gives
     * 0x08, 357 gives 0x10, 356 gives 0x20, 819 gives 0x40 and 818 gives 0x80. Other field ids
     * return false.
     */
    private boolean onViewModelChanged(AlertsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x01L;
                }
                return true;
            }
            case 384: {
                synchronized (this) {
                    mDirtyFlags |= 0x08L;
                }
                return true;
            }
            case 357: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 356: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 819: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 818: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((AlertsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false so the caller can tell that the variable is not used
        // by this layout.
        if (283 == variableId) {
            setViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.AlertsViewModel) variable);
        }
        else if (50 == variableId) {
            setFragment((WalletItemsAdapter.OnQrListener) variable);
        }
        else if (1309 == variableId) {
            setTridionConfig((TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable WalletItemsAdapter.OnQrListener fragment) {
        // The click handlers read walletItem when the tap happens, so swapping it needs no rebind.
        this.walletItem = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setViewModel(@Nullable AlertsViewModel viewModel) {
        // Moves the change observer from the previous view model to this one so its notifications
        // reach onViewModelChanged.
        updateRegistration(0, viewModel);
        this.walletViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setTridionConfig(@Nullable com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig TridionConfig) {
        // Bit 0x04 refreshes every label and also the phone line, because the no-phone message
        // comes from this config.
        this.tridionConfig = TridionConfig;
        synchronized (this) {
            mDirtyFlags |= 0x04L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means changes made during binding
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlertsViewModel viewModel = this.walletViewModel;
        TridionConfig tridionConfig = this.tridionConfig;
        String dataViewModelPhoneNumber = null;
        boolean dataViewModelHasPhoneNumber = false;
        boolean dataViewModelEmailChecked = false;
        boolean dataViewModelTextChecked = false;
        boolean dataViewModelExpanded = false;
        String dataViewModelEmailAddress = null;

        // 0x1fd is every input bit except 0x02. Each inner mask adds one field bit to 0x100 and
        // 0x01, for example 0x111 for emailChecked (field 357) and 0x109 for expanded (field 384).
        if ((dirtyFlags & 0x1fdL) != 0) {
            // 0x185 fires on a full bind, a new view model, a new config or field 818. The config
            // is included because it supplies the no-phone message.
            if ((dirtyFlags & 0x185L) != 0) {
                if (viewModel != null) {
                    dataViewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                // Null and empty both count as no phone. Example: "" makes hasPhoneNumber false
                // and sets 0x200, so tvNote shows the config message instead of a formatted
                // number.
                dataViewModelHasPhoneNumber = !TextUtils.isEmpty(dataViewModelPhoneNumber);
                // 0x400: show the formatted number, 0x200: show the no-phone message
                if (dataViewModelHasPhoneNumber) {
                    // These two bits exist only in this local copy and never reach mDirtyFlags.
                    // They only choose which of the two texts below is computed.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
                dataViewModelEmailChecked = viewModel.isEmailChecked();
            }
            if ((dirtyFlags & 0x141L) != 0 && viewModel != null) {
                dataViewModelTextChecked = viewModel.isTextChecked();
            }
            if ((dirtyFlags & 0x109L) != 0 && viewModel != null) {
                dataViewModelExpanded = viewModel.isExpanded();
            }
            if ((dirtyFlags & 0x121L) != 0 && viewModel != null) {
                dataViewModelEmailAddress = viewModel.getEmailAddress();
            }
        }

        String dataTridionConfigSelectListLabel = null;
        String dataTridionConfigSaveLabel = null;
        String dataTridionConfigCancelLabel = null;
        String dataTridionConfigAlertsHeaderLabel = null;
        String dataTridionConfigSetAlertsLabel = null;
        String dataTridionConfigEditLabel = null;
        String dataTridionConfigAlertsHeaderCopy = null;
        String dataTridionConfigAlertsOptionTextLabel = null;
        String dataTridionConfigAlertsOptionEmailLabel = null;
        // All nine labels are read together. A null config leaves them all null, which clears
        // those views.
        if ((dirtyFlags & 0x104L) != 0 && tridionConfig != null) {
            dataTridionConfigSelectListLabel = tridionConfig.getDailySpendingLimitSelectionLabel();
            dataTridionConfigSaveLabel = tridionConfig.getSaveLabel();
            dataTridionConfigCancelLabel = tridionConfig.getCancelLabel();
            dataTridionConfigAlertsHeaderLabel = tridionConfig.getAlertsHeaderLabel();
            dataTridionConfigSetAlertsLabel = tridionConfig.getSetAlertsLabel();
            dataTridionConfigEditLabel = tridionConfig.getEditLabel();
            dataTridionConfigAlertsHeaderCopy = tridionConfig.getAlertsHeaderCopy();
            dataTridionConfigAlertsOptionTextLabel = tridionConfig.getAlertsOptionTextLabel();
            dataTridionConfigAlertsOptionEmailLabel = tridionConfig.getAlertsOptionEmailLabel();
        }

        // Formatting runs only for a non-empty number, so formatNumber is never given null here.
        String dataViewModelPhoneNumberFormatted = (dirtyFlags & 0x400L) != 0
                ? PhoneNumberUtils.formatNumber(dataViewModelPhoneNumber)
                : null;
        // Stays null when no config is set, which leaves tvNote empty for a view model without a
        // phone number.
        String dataTridionConfigSpendingLimitsNoPhoneNumberMessage = (dirtyFlags & 0x200L) != 0 && tridionConfig != null
                ? tridionConfig.getSpendingLimitsNoPhoneNumberMessage()
                : null;
        String phoneNumberText = null;
        if ((dirtyFlags & 0x185L) != 0) {
            phoneNumberText = dataViewModelHasPhoneNumber
                    ? dataViewModelPhoneNumberFormatted
                    : dataTridionConfigSpendingLimitsNoPhoneNumberMessage;
        }

        if ((dirtyFlags & 0x104L) != 0) {
            // The field names do not follow the content: tvPrice and tvDate both show the edit
            // label, btnAction shows the cancel label and btnSecondary shows the save label.
            TextViewBindingAdapter.setText(this.tvTitle, dataTridionConfigSelectListLabel);
            TextViewBindingAdapter.setText(this.btnAction, dataTridionConfigCancelLabel);
            TextViewBindingAdapter.setText(this.tvSubtitle, dataTridionConfigAlertsHeaderCopy);
            TextViewBindingAdapter.setText(this.tvPrice, dataTridionConfigEditLabel);
            TextViewBindingAdapter.setText(this.tvDate, dataTridionConfigEditLabel);
            TextViewBindingAdapter.setText(this.tvValue, dataTridionConfigAlertsOptionEmailLabel);
            TextViewBindingAdapter.setText(this.tvFooter, dataTridionConfigAlertsOptionTextLabel);
            TextViewBindingAdapter.setText(this.btnSecondary, dataTridionConfigSaveLabel);
            TextViewBindingAdapter.setText(this.tvHint, dataTridionConfigSetAlertsLabel);
            TextViewBindingAdapter.setText(this.tvCount, dataTridionConfigAlertsHeaderLabel);
        }
        // Listeners are set only on the full bind because they are fixed objects that read the
        // current variables when clicked.
        if ((dirtyFlags & 0x100L) != 0) {
            this.btnAction.setOnClickListener(cancelClickListener);
            this.tvPrice.setOnClickListener(firstEditClickListener);
            this.tvDate.setOnClickListener(secondEditClickListener);
            // The null argument means there is no plain change listener, so the inverse listener
            // alone reports toggles.
            CompoundButtonBindingAdapter.setListeners(this.cbSelected, null, emailCheckedListener);
            this.ivStatus.setOnClickListener(spendingLimitClickListener);
            CompoundButtonBindingAdapter.setListeners(this.cbDefault, null, textCheckedListener);
            this.btnSecondary.setOnClickListener(saveClickListener);
            this.tvHint.setOnClickListener(setAlertsClickListener);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbSelected, dataViewModelEmailChecked);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.tvLabel, dataViewModelEmailAddress);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // A null view model gives false here.
            ViewExtensions.setVisible(expandedContainer, dataViewModelExpanded);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbDefault, dataViewModelTextChecked);
        }
        if ((dirtyFlags & 0x185L) != 0) {
            // Shows either the formatted number or the no-phone message, as chosen above.
            TextViewBindingAdapter.setText(this.tvNote, phoneNumberText);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int callbackId, android.view.View callbackArg_0) {
        // Ids 3 and 4 both call onQrClicked, so the two edit links behave the same.
        if(callbackId == 3) {
            WalletItemsAdapter.OnQrListener walletItem = this.walletItem;
            if(walletItem != null) {
                walletItem.onQrClicked();
            }
        }
        else if(callbackId == 6) {
            AlertsViewModel viewModel = this.walletViewModel;
            if(viewModel != null) {
                viewModel.setExpanded(false);
            }
        }
        else if(callbackId == 4) {
            WalletItemsAdapter.OnQrListener walletItem0 = this.walletItem;
            if(walletItem0 != null) {
                walletItem0.onQrClicked();
            }
        }
        else if(callbackId == 5) {
            WalletItemsAdapter.OnQrListener walletItem1 = this.walletItem;
            AlertsViewModel walletViewModel = this.walletViewModel;
            if(walletItem1 != null) {
                // Passes the view model even when it is null. Only a missing listener skips the
                // call.
                walletItem1.onEntitlementClicked(walletViewModel);
            }
        }
        else if(callbackId == 1) {
            AlertsViewModel walletViewModel0 = this.walletViewModel;
            if(walletViewModel0 != null) {
                // toggle the expanded state
                walletViewModel0.setExpanded(!(walletViewModel0.isExpanded()));
            }
        }
        else if(callbackId == 2) {
            AlertsViewModel walletViewModel1 = this.walletViewModel;
            if(walletViewModel1 != null) {
                // The spending limit tap collapses the section the same way cancel (id 6) does.
                walletViewModel1.setExpanded(false);
            }
        }
    }
// dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
