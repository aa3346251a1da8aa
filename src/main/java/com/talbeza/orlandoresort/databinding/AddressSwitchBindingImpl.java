/*
 * Binds an address card to an AddressCallback, a CountryStateOptions and a TridionConfig: a
 * switch, an icon, a submit button, a label, a loading overlay and an included address form.
 * Setters and observable callbacks never touch views; they OR bits into mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears those bits, recomputes only the values whose
 * bits are set, pushes them to the views, and forwards the address item and checkout model to the
 * included form binding. Icon clicks reach the callback through handleClick, and switch clicks go
 * through a reused AddressClickListener that holds the current callback.
 */
package com.talbeza.orlandoresort.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressCallback;
import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressViewModel;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CountryStateOptions;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.globaldesign.util.ViewExtensions;

public class AddressSwitchBindingImpl extends AddressFormBinding3 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight views are mapped in all, matching the bindings array size passed to mapBindings in
        // the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                8);
        // The view at index 1 (addressLayout) hosts an included layout whose binding lands at
        // index 7 of the bindings array, which becomes footer.
        sIncludes.setIncludes(
                1, new String[] {"layout_address_information"},
                new int[] {7},
                new int[] {R.layout.layout_address_information});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout container;
    private final android.widget.LinearLayout addressLayout;
    private final android.widget.TextView primaryAddressLabel;
    private final android.widget.FrameLayout loadingOverlay;
    // variables
    private AddressClickListener addressClickListener;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with the single
     * full-refresh bit before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public AddressSwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AddressSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, local field ids 0 to 3, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]
                , (android.widget.Button) bindings[5]
                , (com.talbeza.orlandoresort.databinding.AddressFormBinding) bindings[7]
                );
        // Clearing the tags left by the layout inflation marks these views as already mapped, so
        // they are not treated as unbound.
        this.icon.setTag(null);
        this.toggle.setTag(null);
        this.submitButton.setTag(null);
        // Registers footer as a child binding so it is rebound together with this one.
        setContainedBinding(this.footer);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.addressLayout = (android.widget.LinearLayout) bindings[1];
        this.addressLayout.setTag(null);
        this.primaryAddressLabel = (android.widget.TextView) bindings[4];
        this.primaryAddressLabel.setTag(null);
        this.loadingOverlay = (android.widget.FrameLayout) bindings[6];
        this.loadingOverlay.setTag(null);

        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Schedules the first full binding pass once every view and the icon listener exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 appears in every mask checked in executeBindings, so the next pass
                // recomputes and reapplies every value, including the icon's click listener.
                mDirtyFlags = 0x200L;
        }
        // The included form is refreshed too, otherwise its own views would keep stale state after
        // a full invalidation.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included form counts as pending for this binding as well.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when the change marked something dirty, which tells the framework to
        // schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressItem((com.talbeza.orlandoresort.controller.userinterface.account.address.AddressViewModel) object, fieldId);
            case 1 :
                return onChangeAddressModel((com.talbeza.orlandoresort.controller.userinterface.account.address.AddressCallback) object, fieldId);
            case 2 :
                return onChangeCheckoutModel((com.talbeza.orlandoresort.controller.userinterface.checkout.CountryStateOptions) object, fieldId);
            case 3 :
                return onChangeAddressInformation((com.talbeza.orlandoresort.databinding.AddressFormBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressItem(com.talbeza.orlandoresort.controller.userinterface.account.address.AddressViewModel AddressItem, int fieldId) {
        // Bit 0x1 feeds mask 0x203, so a change in the item makes the next pass re-read it from
        // the address and pass it on to footer.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // field ids are the generated BR constants, 0 being BR._all
    private boolean onChangeAddressModel(com.talbeza.orlandoresort.controller.userinterface.account.address.AddressCallback AddressModel, int fieldId) {
        // A whole-object change sets 0x2, which touches every address-derived value; each named
        // property sets only its own bit: 0x20 redoes the switch checked state, 0x40 its enabled
        // state, 0x80 the submit button's background and enabled state, and 0x100 the loading
        // overlay.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 860) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1212) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1109) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckoutModel(com.talbeza.orlandoresort.controller.userinterface.checkout.CountryStateOptions CheckoutModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressInformation(com.talbeza.orlandoresort.databinding.AddressFormBinding AddressInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAddress(@androidx.annotation.Nullable AddressCallback Address) {
        // Moves the observer of slot 1 to the new callback, so property changes on the old one
        // stop marking this binding dirty.
        updateRegistration(1, Address);
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setCheckoutViewModel(@androidx.annotation.Nullable com.talbeza.orlandoresort.controller.userinterface.checkout.CountryStateOptions CheckoutModel) {
        updateRegistration(2, CheckoutModel);
        this.mCheckoutViewModel = CheckoutModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    public void setTridionConfig(@androidx.annotation.Nullable TridionConfig tridionConfig) {
        // No updateRegistration here: the config is not observed, so only a call to this setter
        // refreshes the labels taken from it.
        this.mTridionConfig = tridionConfig;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
        // Dispatches on the variable ids also used in notifyPropertyChanged by the setters.
        if (30 == variableId) {
            setAddress((com.talbeza.orlandoresort.controller.userinterface.account.address.AddressCallback) variable);
        }
        else if (257 == variableId) {
            setCheckoutViewModel((com.talbeza.orlandoresort.controller.userinterface.checkout.CountryStateOptions) variable);
        }
        else if (1309 == variableId) {
            setTridionConfig((com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig) variable);
        }
        else {
            // Unknown ids return false, which lets the caller know that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
	}

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so any change made during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressCallback address = this.mAddress;
        CountryStateOptions checkoutViewModel = this.mCheckoutViewModel;
        TridionConfig tridionConfig = this.mTridionConfig;
        AddressViewModel addressItem = null;
        // fields
        boolean switchEnabled = false;
        boolean showLoading = false;
        boolean isChecked = false;
        boolean createNewFlow = false;
        boolean addNewAddress = false;
        int iconVisibility = 0;
        AddressClickListener toggleClickListener = null;
        Drawable buttonBackgroundDrawable = null;
        String primaryAddressLabelString = null;
        String updateAddressLabel = null;
        String addAddressLabel = null;
        String submitButtonText = null;

        // Mask 0x3f3 covers every bit that needs values read from the address callback; a null
        // address leaves each derived value at its default of false, 0 or null.
        if ((dirtyFlags & 0x3f3L) != 0) {
            if ((dirtyFlags & 0x282L) != 0) {
                if (address != null) {
                    createNewFlow = address.isCreateNewFlow();
                }
                if (createNewFlow) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
                buttonBackgroundDrawable = AppCompatResources.getDrawable(submitButton.getContext(),
                        createNewFlow ? R.drawable.shape_button_blue_background
                        : R.drawable.shape_button_blue_disabled_background);
            }
            if ((dirtyFlags & 0x203L) != 0) {
                if (address != null) {
                    addressItem = address.getAddressItem();
                }
                // Slot 0 moves to the current item, or is cleared when it is null, so later item
                // changes arrive through onChangeAddressItem.
                updateRegistration(0, addressItem);
            }
            // Mask 0x212 includes the config bit 0x10 because the submit text depends on both the
            // address flag and the config labels.
            if ((dirtyFlags & 0x212L) != 0) {
                if (address != null) {
                    addNewAddress = address.isAddNewAddress();
                }
                // The branch bit chosen here decides which of the two labels is read below. For
                // example, with isAddNewAddress true only 0x8000 is set, so only the add-address
                // label is fetched.
                if (addNewAddress) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x202L) != 0) {
                boolean showToggle = false;
                if (address != null) {
                    showToggle = address.isShowToggle();
                    // A single listener instance is created lazily and then reused; each pass only
                    // changes its target.
                    if (addressClickListener == null) {
                        addressClickListener = new AddressClickListener();
                    }
                    // Stays null when address is null, so the switch gets no click listener.
                    toggleClickListener = addressClickListener.setValue(address);
                }
                if (showToggle) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
                // Without an address showToggle stays false, so the icon is GONE.
                iconVisibility = showToggle ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x302L) != 0 && address != null) {
                showLoading = address.isShowLoading();
            }
            if ((dirtyFlags & 0x222L) != 0 && address != null) {
                isChecked = address.isChecked();
            }
            if ((dirtyFlags & 0x242L) != 0 && address != null) {
                switchEnabled = address.isSwitchEnabled();
            }
        }
        // With a null config every label stays null, and the views receive null text.
        if ((dirtyFlags & 0x210L) != 0 && tridionConfig != null) {
            primaryAddressLabelString = tridionConfig.getPrimaryAddressSwitchLabel();
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            if ((dirtyFlags & 0x4000L) != 0 && tridionConfig != null) {
                updateAddressLabel = tridionConfig.getContactInformationUpdateLabel();
            }
            if ((dirtyFlags & 0x8000L) != 0 && tridionConfig != null) {
                addAddressLabel = tridionConfig.getManageAccountAddAddressLabel();
            }
        }
        if ((dirtyFlags & 0x212L) != 0) {
            // Picks the label that matches the branch bit set earlier; the other one was never
            // read and stays null.
            submitButtonText = addNewAddress ? addAddressLabel : updateAddressLabel;
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // Bound only on a full refresh, because the listener reads mAddress when clicked and
            // does not depend on any variable.
            this.icon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.icon.setVisibility(iconVisibility);
            this.toggle.setOnClickListener(toggleClickListener);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggle, isChecked);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            this.toggle.setEnabled(switchEnabled);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            ViewBindingAdapter.setBackground(this.submitButton, buttonBackgroundDrawable);
            this.submitButton.setEnabled(createNewFlow);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
        }
        // footer gets a null item whenever the address or its item is null.
        if ((dirtyFlags & 0x203L) != 0) {
            this.footer.setAddressViewModel(addressItem);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.footer.setCheckoutViewModel(checkoutViewModel);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            TextViewBindingAdapter.setText(this.primaryAddressLabel, primaryAddressLabelString);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            ViewExtensions.setVisible(this.loadingOverlay, showLoading);
        }
        // Runs footer's own pending bindings right away, so its views reflect the variables set
        // just above in this same pass.
        executeBindingsOn(this.footer);
    }
	// callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // address
        com.talbeza.orlandoresort.controller.userinterface.account.address.AddressCallback address = this.mAddress;
        // address != null
        boolean addressJavaLangObjectNull = false;

        // The callback is read once, when the click happens, so a null address makes the icon
        // click do nothing.
        addressJavaLangObjectNull = (address) != (null);
        if (addressJavaLangObjectNull) {
            address.onIconClick();
        }
    }

    // Listener Stub Implementations
    public static class AddressClickListener implements android.view.View.OnClickListener{
        /**
         * The callback the switch click is routed to; it is replaced on each binding pass that
         * recomputes the address values.
         */
        private com.talbeza.orlandoresort.controller.userinterface.account.address.AddressCallback value;
        public AddressClickListener setValue(com.talbeza.orlandoresort.controller.userinterface.account.address.AddressCallback value) {
            this.value = value;
            // Returns null for a null callback, so the view's listener is cleared instead of being
            // pointed at a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the callback's toggle handler.
            this.value.onToggleClick(arg0);
        }
    }
}
