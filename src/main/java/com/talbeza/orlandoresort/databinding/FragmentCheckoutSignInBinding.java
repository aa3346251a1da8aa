/*
 * Binds the guest sign-in checkout form. A GuestCheckoutViewModel supplies field values, error
 * texts and visibility flags; its TridionConfig supplies labels and spanned legal text; a
 * LoadingViewModel is handed on to the included loading layout. Setters and observed property
 * changes each set one bit of mDirtyFlags and request a rebind. executeBindings then takes the
 * flags, reads only the values whose bits are set and updates only the matching views. Edits in
 * the text fields and check boxes flow back to the view model through the InverseBindingListener
 * fields, while clicks and check changes reach CheckoutCallbacks through handleClick and
 * handleCheckedChanged.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.checkout.GuestCheckoutViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.generated.callback.CheckedChangeListener;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.textview.InputFilters;
import com.talbeza.orlandoresort.view.textview.LinkMovementMethod;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Implements both handler interfaces so the three listener objects made in the constructor route
 * events back here, identified by the source id given to each.
 */
public class FragmentCheckoutSignInBinding extends FragmentCheckoutContinueGuestBinding implements ClickListener.ClickHandler, CheckedChangeListener.CheckedChangeHandler {

    /**
     * Describes the one include: the root (index 0) contains include_loading, whose binding is
     * stored in slot 22 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;
    private final CommonBinding mboundView18;
    private final TextView emailAddressLabelView;
    private final TextView guestLoginIntroView;
    private final View.OnClickListener mCallback89;
    private final CompoundButton.OnCheckedChangeListener mCallback87;
    private final CompoundButton.OnCheckedChangeListener mCallback88;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes.setIncludes(0, new String[]{"include_loading"}, new int[]{22},
                new int[]{R.layout.include_loading});
        sViewsWithIds = null;
    }

    public FragmentCheckoutSignInBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 23 tagged views, slots 0 to 22, which the private constructor casts and hands to
        // the superclass fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutSignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.EditText) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.EditText) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.CheckBox) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.EditText) bindings[11]
                , (android.widget.CheckBox) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.Button) bindings[21]
                );
        this.infoLabel.setTag(null);
        this.errorLabel.setTag(null);
        this.addressLabel.setTag(null);
        this.addressField.setTag(null);
        this.emailLabel.setTag(null);
        this.emailField.setTag(null);
        this.nameLabel.setTag(null);
        this.nameField.setTag(null);
        this.saveAddressLabel.setTag(null);
        this.saveAddressSwitch.setTag(null);
        this.phoneLabel.setTag(null);
        this.phoneField.setTag(null);
        this.termsCheckBox.setTag(null);
        this.termsLabel.setTag(null);
        this.noteLabel.setTag(null);
        this.helpLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.titleLabel.setTag(null);
        this.continueButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 22 holds the child binding of the included loading layout; registering it as
        // contained links it to this binding.
        this.mboundView18 = (com.talbeza.orlandoresort.databinding.CommonBinding) bindings[22];
        setContainedBinding(this.mboundView18);
        this.emailAddressLabelView = (TextView) bindings[12];
        this.emailAddressLabelView.setTag(null);
        this.guestLoginIntroView = (TextView) bindings[2];
        this.guestLoginIntroView.setTag(null);
        setRootTag(root);

        // These source ids are what the handlers receive: 3 for the continue button, 1 for
        // saveAddressSwitch and 2 for termsCheckBox.
        this.mCallback89 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 3);
        this.mCallback87 = new com.talbeza.orlandoresort.generated.callback.CheckedChangeListener(this, 1);
        this.mCallback88 = new com.talbeza.orlandoresort.generated.callback.CheckedChangeListener(this, 2);
        // The first full pass also attaches the text watchers and listeners, which only the
        // 0x80000 bit installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x80000, so this single bit
                // refreshes every view and installs the listeners.
                this.mDirtyFlags = 0x80000L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        this.mboundView18.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending for this binding too.
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the guest view model from setGuestViewModel and 1 is the loading view
        // model from setCommonCallback; returning false leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckoutViewModel((com.talbeza.orlandoresort.controller.userinterface.checkout.GuestCheckoutViewModel) object, fieldId);
            case 1 :
                return onChangeCommonViewModel((com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel) object, fieldId);
        }
        return false;
    }
    // Marks the dirty bit that belongs to the changed view model property
    private boolean onChangeCheckoutViewModel(com.talbeza.orlandoresort.controller.userinterface.checkout.GuestCheckoutViewModel CheckoutViewModel, int fieldId) {
        // Field id 0 means the whole object changed and sets 0x1, which every view-model mask
        // includes. Each other listed id sets its own bit, so only the views reading that property
        // refresh; ids not listed return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1310) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1336) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1334) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1335) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1339) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1337) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1338) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1344) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1333) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1331) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1332) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 696) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1231) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 1232) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 1233) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonViewModel(com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel CommonViewModel, int fieldId) {
        // Only a whole-object change matters here; bit 0x2 is used in executeBindings solely to
        // pass the object on to the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCheckoutCallback(com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutCallbacks CheckoutCallback) {
        // No mask in executeBindings tests bit 0x4. The handlers read mCheckoutCallback when an
        // event fires, so a new callback needs no view update.
        this.mCheckoutCallback = CheckoutCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setGuestViewModel(com.talbeza.orlandoresort.controller.userinterface.checkout.GuestCheckoutViewModel GuestViewModel) {
        // Moves observation slot 0 to the new view model, so its property changes reach
        // onChangeCheckoutViewModel.
        updateRegistration(0, GuestViewModel);
        this.mGuestViewModel = GuestViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setHeaderText(java.lang.String headerText) {
        // Bit 0x8 lies only in the 0x80019 mask, so a new header text re-fetches the config and
        // recomputes the terms text without rewriting the labels.
        this.mHeaderText = headerText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1056);
        super.requestRebind();
    }
    @Override
    public void setCommonCallback(com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel CommonCallback) {
        // Moves observation slot 1 to the new loading view model, so its changes reach
        // onChangeCommonViewModel.
        updateRegistration(1, CommonCallback);
        this.mCommonCallback = CommonCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set by a concurrent change
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuestCheckoutViewModel guestViewModel = this.mGuestViewModel;
        String headerText = this.mHeaderText;
        LoadingViewModel commonCallback = this.mCommonCallback;

        TridionConfig config;
        String configOptionalLabel;
        String configGuestLoginContinueLabel;
        String configContinueLabel;
        String configEmailAddressLabel;
        String configGuestLoginOptIn;
        String viewModelSuffix;
        boolean viewModelEmailAddressErrorVisible;
        String viewModelFirstName;
        String viewModelPrivacyError;
        String viewModelEmailAddress;
        boolean viewModelPrivacyAccepted;
        String viewModelLastName;
        boolean viewModelOptIn;
        boolean viewModelFirstNameErrorVisible;
        String viewModelFirstNameError;
        boolean viewModelPrivacyErrorVisible;
        String configGuestLoginIntroText;
        boolean viewModelLastNameErrorVisible;
        Spanned configPrivacy;
        String configFirstNameLabel;
        String viewModelLastNameError;
        String configSuffixLabel;
        String viewModelEmailAddressError;
        String configLastNameLabel;

        // 0xffff9 is every bit except 0x2 and 0x4, so no view-model value is read when only the
        // loading view model or the checkout callback changed.
        if ((dirtyFlags & 0xffff9L) != 0) {
            // Each read combines the whole-object bit 0x1 and the full-refresh bit 0x80000 with
            // one property bit. The fallback null or false is written to the view only when the
            // same mask fires later, as happens with a null view model.
            if ((dirtyFlags & 0x80201L) != 0 && guestViewModel != null) {
                viewModelLastNameError = guestViewModel.getLastNameError();
            } else {
                viewModelLastNameError = null;
            }
            if ((dirtyFlags & 0x82001L) != 0 && guestViewModel != null) {
                viewModelEmailAddressError = guestViewModel.getEmailValidationMessage();
            } else {
                viewModelEmailAddressError = null;
            }
            // The labelled block lets a successful label read break out past the nulling below.
            // When the config is null or 0x80011 is clear, control falls through and all ten
            // labels become null.
            readConfig: {
                // The config is fetched under the wider 0x80019 mask because the terms text also
                // depends on header-text bit 0x8, even when the labels need no refresh.
                if ((dirtyFlags & 0x80019L) != 0) {
                    if (guestViewModel != null) {
                        // read guestViewModel.config
                        config = guestViewModel.getTridionConfig();
                    } else {
                        config = null;
                    }
                    if ((dirtyFlags & 0x80011L) != 0 && config != null) {
                        configOptionalLabel = config.getOptionalLabel();
                        configGuestLoginContinueLabel = config.getGuestLoginContinueLabel();
                        configContinueLabel = config.getContinueLabel();
                        configEmailAddressLabel = config.getEmailAddressLabel();
                        configGuestLoginIntroText = config.getGuestLoginIntroText();
                        configFirstNameLabel = config.getFirstNameLabel();
                        configPrivacy = config.getPrivacyInformation();
                        configSuffixLabel = config.getSuffixLabel();
                        configLastNameLabel = config.getLastNameLabel();
                        configGuestLoginOptIn = config.getGuestLoginOptIn();
                        break readConfig;
                    }
                } else {
                    config = null;
                }
                configOptionalLabel = null;
                configGuestLoginContinueLabel = null;
                configContinueLabel = null;
                configEmailAddressLabel = null;
                configGuestLoginIntroText = null;
                configFirstNameLabel = null;
                configPrivacy = null;
                configSuffixLabel = null;
                configLastNameLabel = null;
                configGuestLoginOptIn = null;
            }
            if ((dirtyFlags & 0x80801L) != 0 && guestViewModel != null) {
                viewModelSuffix = guestViewModel.getPhoneNumber();
            } else {
                viewModelSuffix = null;
            }
            if ((dirtyFlags & 0x84001L) != 0 && guestViewModel != null) {
                viewModelEmailAddressErrorVisible = guestViewModel.isEmailValidationMessageVisible();
            } else {
                viewModelEmailAddressErrorVisible = false;
            }
            if ((dirtyFlags & 0x80021L) != 0 && guestViewModel != null) {
                viewModelFirstName = guestViewModel.getFirstName();
            } else {
                viewModelFirstName = null;
            }
            if ((dirtyFlags & 0xa0001L) != 0 && guestViewModel != null) {
                viewModelPrivacyError = guestViewModel.getGeneralError();
            } else {
                viewModelPrivacyError = null;
            }
            if ((dirtyFlags & 0x81001L) != 0 && guestViewModel != null) {
                viewModelEmailAddress = guestViewModel.getEmail();
            } else {
                viewModelEmailAddress = null;
            }
            if ((dirtyFlags & 0x90001L) != 0 && guestViewModel != null) {
                viewModelPrivacyAccepted = guestViewModel.isFormValid();
            } else {
                viewModelPrivacyAccepted = false;
            }
            if ((dirtyFlags & 0x80101L) != 0 && guestViewModel != null) {
                viewModelLastName = guestViewModel.getLastName();
            } else {
                viewModelLastName = null;
            }
            if ((dirtyFlags & 0x88001L) != 0 && guestViewModel != null) {
                viewModelOptIn = guestViewModel.isMarketingOptIn();
            } else {
                viewModelOptIn = false;
            }
            if ((dirtyFlags & 0x80081L) != 0 && guestViewModel != null) {
                viewModelFirstNameErrorVisible = guestViewModel.isFirstNameErrorVisible();
            } else {
                viewModelFirstNameErrorVisible = false;
            }
            if ((dirtyFlags & 0x80041L) != 0 && guestViewModel != null) {
                viewModelFirstNameError = guestViewModel.getFirstNameError();
            } else {
                viewModelFirstNameError = null;
            }
            if ((dirtyFlags & 0xc0001L) != 0 && guestViewModel != null) {
                viewModelPrivacyErrorVisible = guestViewModel.isGeneralErrorVisible();
            } else {
                viewModelPrivacyErrorVisible = false;
            }
            if ((dirtyFlags & 0x80401L) != 0 && guestViewModel != null) {
                viewModelLastNameErrorVisible = guestViewModel.isLastNameErrorVisible();
            } else {
                viewModelLastNameErrorVisible = false;
            }
        } else {
            viewModelLastNameErrorVisible = false;
            viewModelEmailAddressErrorVisible = false;
            viewModelPrivacyAccepted = false;
            viewModelOptIn = false;
            viewModelFirstNameErrorVisible = false;
            viewModelPrivacyErrorVisible = false;
            configPrivacy = null;
            configFirstNameLabel = null;
            configSuffixLabel = null;
            config = null;
            configOptionalLabel = null;
            configGuestLoginOptIn = null;
            configLastNameLabel = null;
            configGuestLoginContinueLabel = null;
            configContinueLabel = null;
            configEmailAddressLabel = null;
            viewModelLastNameError = null;
            viewModelEmailAddressError = null;
            configGuestLoginIntroText = null;
            viewModelSuffix = null;
            viewModelFirstName = null;
            viewModelPrivacyError = null;
            viewModelEmailAddress = null;
            viewModelLastName = null;
            viewModelFirstNameError = null;
        }
        // Example: after setHeaderText alone the flags are 0x8. 0x8 & 0x80019 is non-zero, so
        // getTermsAndPolicy runs with the new text and helpLabel updates; 0x8 & 0x80011 is zero,
        // so no other label changes.
        long termsDirty = dirtyFlags & 0x80019L;
        // read guestViewModel.config.termsAndPolicy
        Spanned configTermsAndPolicy = termsDirty != 0 && config != null ? config.getTermsAndPolicy(headerText) : null;
        // Bit 0x2 or a full refresh means the included binding must receive the current loading
        // view model.
        long commonCallbackDirty = dirtyFlags & 0x80002L;
        if ((dirtyFlags & 0x80011L) != 0) {
            // Config labels map to views as listed here; a null config writes null text to all
            // ten.
            TextViewBindingAdapter.setText(this.infoLabel, configFirstNameLabel);
            TextViewBindingAdapter.setText(this.errorLabel, configLastNameLabel);
            TextViewBindingAdapter.setText(this.addressLabel, configGuestLoginContinueLabel);
            TextViewBindingAdapter.setText(this.phoneLabel, configGuestLoginOptIn);
            TextViewBindingAdapter.setText(this.noteLabel, configPrivacy);
            TextViewBindingAdapter.setText(this.subtitleLabel, configOptionalLabel);
            TextViewBindingAdapter.setText(this.titleLabel, configSuffixLabel);
            TextViewBindingAdapter.setText(this.continueButton, configContinueLabel);
            TextViewBindingAdapter.setText(this.emailAddressLabelView, configEmailAddressLabel);
            TextViewBindingAdapter.setText(this.guestLoginIntroView, configGuestLoginIntroText);
        }
        if ((dirtyFlags & 0x81001L) != 0) {
            TextViewBindingAdapter.setText(this.addressField, viewModelEmailAddress);
        }
        // Filters, watchers, listeners and the transition name are installed only on a full
        // refresh, which the constructor triggers; later partial passes leave them in place.
        if ((dirtyFlags & 0x80000L) != 0) {
            // addressField shows and edits the email value, so it gets the email input filter.
            InputFilters.setInputFilters(this.addressField, InputFilters.arr(InputFilters.getEmailAddressInputFilter()));
            // Each watcher fires after its field's text changes and copies the text back into the
            // view model through the matching InverseBindingListener field.
            TextViewBindingAdapter.setTextWatcher(this.addressField, null, null, null, emailAddressTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, firstNameTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameField, null, null, null, lastNameTextWatcher);
            // Puts mCallback87 and optInCheckedListener on the same switch, so a toggle both calls
            // handleCheckedChanged with source 1 and writes the state to the view model.
            CompoundButtonBindingAdapter.setListeners(this.saveAddressSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback87, optInCheckedListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneField, null, null, null, suffixTextWatcher);
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback88, privacyCheckedListener);
            // noteLabel and helpLabel receive Spanned text (privacy information and terms), and
            // both get the LinkMovementMethod instance for it.
            this.noteLabel.setMovementMethod(LinkMovementMethod.getInstance());
            this.helpLabel.setMovementMethod(LinkMovementMethod.getInstance());
            this.continueButton.setOnClickListener(mCallback89);
            Button button = this.continueButton;
            // The transition name comes from a string resource and does not depend on the model,
            // so it is set once.
            Bindings.transitionName(button,
                    button.getResources().getString(R.string.fragment_checkout_sign_in_transition_continue_name));
        }
        if ((dirtyFlags & 0x82001L) != 0) {
            TextViewBindingAdapter.setText(this.emailLabel, viewModelEmailAddressError);
        }
        if ((dirtyFlags & 0x84001L) != 0) {
            // Visibility sits under its own bit (0x4000), separate from the error text bit
            // (0x2000), so either can refresh alone.
            ViewExtensions.setVisible(this.emailLabel, viewModelEmailAddressErrorVisible);
        }
        if ((dirtyFlags & 0x80021L) != 0) {
            TextViewBindingAdapter.setText(this.emailField, viewModelFirstName);
        }
        if ((dirtyFlags & 0x80041L) != 0) {
            TextViewBindingAdapter.setText(this.nameLabel, viewModelFirstNameError);
        }
        if ((dirtyFlags & 0x80081L) != 0) {
            ViewExtensions.setVisible(this.nameLabel, viewModelFirstNameErrorVisible);
        }
        if ((dirtyFlags & 0x80101L) != 0) {
            TextViewBindingAdapter.setText(this.nameField, viewModelLastName);
        }
        if ((dirtyFlags & 0x80201L) != 0) {
            TextViewBindingAdapter.setText(this.saveAddressLabel, viewModelLastNameError);
        }
        if ((dirtyFlags & 0x80401L) != 0) {
            ViewExtensions.setVisible(this.saveAddressLabel, viewModelLastNameErrorVisible);
        }
        if ((dirtyFlags & 0x88001L) != 0) {
            // setChecked changes the state only when it differs. A change fires the listeners
            // installed above, so handleCheckedChanged runs and the value is written back to the
            // view model.
            CompoundButtonBindingAdapter.setChecked(this.saveAddressSwitch, viewModelOptIn);
        }
        if ((dirtyFlags & 0x80801L) != 0) {
            TextViewBindingAdapter.setText(this.phoneField, viewModelSuffix);
        }
        if ((dirtyFlags & 0x90001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, viewModelPrivacyAccepted);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {
            TextViewBindingAdapter.setText(this.termsLabel, viewModelPrivacyError);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            ViewExtensions.setVisible(this.termsLabel, viewModelPrivacyErrorVisible);
        }
        if (termsDirty != 0) {
            TextViewBindingAdapter.setText(this.helpLabel, configTermsAndPolicy);
        }
        // The loading view model is handed over before executeBindingsOn, so the included pass
        // already sees it.
        if (commonCallbackDirty != 0) {
            this.mboundView18.setCommonCallbacks(commonCallback);
        }
        // Runs the included binding's pending pass straight after this one, so its views reflect
        // the model just passed in.
        executeBindingsOn(this.mboundView18);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, telling the caller the variable is not part of this layout.
        switch(variableId) {
            case 147 :
                setCheckoutCallback((com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutCallbacks) variable);
                return true;
            case 283 :
                setGuestViewModel((com.talbeza.orlandoresort.controller.userinterface.checkout.GuestCheckoutViewModel) variable);
                return true;
            case 1056 :
                setHeaderText((java.lang.String) variable);
                return true;
            case 667 :
                setCommonCallback((com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel) variable);
                return true;
        }
        return false;
    }



    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked; mCallback89 is the only click listener created, and a click
        // calls onComplete whenever a callback is set.
        CheckoutCallbacks checkoutCallback = this.mCheckoutCallback;
        // checkoutCallback != null
        boolean CheckoutCallbackJavaLangObjectNull = false;
        // checkoutCallback
        CheckoutCallbackJavaLangObjectNull = (checkoutCallback) != (null);
        if (CheckoutCallbackJavaLangObjectNull) {
            checkoutCallback.onComplete();
        }
    }
    @Override
    public final void handleCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Source 1 (the opt-in switch) calls setProcessing with the new state, and source 2 (the
        // terms check box) calls setLoading; nothing happens without a callback.
        switch(sourceId) {
            case 1: {

                com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutCallbacks checkoutCallback = this.mCheckoutCallback;
                // checkoutCallback != null
                boolean CheckoutCallbackJavaLangObjectNull = false;
                // checkoutCallback
                CheckoutCallbackJavaLangObjectNull = (checkoutCallback) != (null);
                if (CheckoutCallbackJavaLangObjectNull) {
                    checkoutCallback.setProcessing(callbackArg_1);
                }
                break;
            }
            case 2: {

                com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutCallbacks checkoutCallback1 = this.mCheckoutCallback;
                // checkoutCallback != null
                boolean CheckoutCallbackJavaLangObjectNull1 = false;
                // checkoutCallback
                CheckoutCallbackJavaLangObjectNull1 = (checkoutCallback1) != (null);
                if (CheckoutCallbackJavaLangObjectNull1) {
                    checkoutCallback1.setLoading(callbackArg_1);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener firstNameTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of guestViewModel.firstName
            String viewModelfirstName = TextViewBindingAdapter.getTextString(emailField);
            // emailField feeds setFirstName here, matching the view that executeBindings fills
            // from getFirstName.
            GuestCheckoutViewModel guestViewModel = FragmentCheckoutSignInBinding.this.mGuestViewModel;
            if (guestViewModel != null) {
                guestViewModel.setFirstName(viewModelfirstName);
            }
        }
    };
    private InverseBindingListener lastNameTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of guestViewModel.lastName
            String viewModellastName = TextViewBindingAdapter.getTextString(nameField);
            // nameField feeds setLastName, matching the getLastName value shown in it.
            GuestCheckoutViewModel guestViewModel = FragmentCheckoutSignInBinding.this.mGuestViewModel;
            if (guestViewModel != null) {
                guestViewModel.setLastName(viewModellastName);
            }
        }
    };
    private InverseBindingListener emailAddressTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of guestViewModel.emailAddress
            String viewModelemailAddress = TextViewBindingAdapter.getTextString(addressField);
            GuestCheckoutViewModel guestViewModel = FragmentCheckoutSignInBinding.this.mGuestViewModel;
            if (guestViewModel != null) {
                guestViewModel.setEmail(viewModelemailAddress);
            }
        }
    };
    private InverseBindingListener suffixTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of guestViewModel.suffix
            String viewModelsuffix = TextViewBindingAdapter.getTextString(phoneField);
            // phoneField feeds setPhoneNumber, the same property executeBindings reads into it.
            GuestCheckoutViewModel guestViewModel = FragmentCheckoutSignInBinding.this.mGuestViewModel;
            if (guestViewModel != null) {
                guestViewModel.setPhoneNumber(viewModelsuffix);
            }
        }
    };
    private InverseBindingListener optInCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of guestViewModel.optIn
            boolean viewModeloptIn = saveAddressSwitch.isChecked();
            GuestCheckoutViewModel guestViewModel = FragmentCheckoutSignInBinding.this.mGuestViewModel;
            if (guestViewModel != null) {
                guestViewModel.setMarketingOptIn(viewModeloptIn);
            }
        }
    };
    private InverseBindingListener privacyCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of guestViewModel.privacyAccepted
            boolean viewModelprivacy = termsCheckBox.isChecked();
            GuestCheckoutViewModel guestViewModel = FragmentCheckoutSignInBinding.this.mGuestViewModel;
            if (guestViewModel != null) {
                // The terms check box writes through setFormValid, the same value read back into
                // it under bit 0x10000.
                guestViewModel.setFormValid(viewModelprivacy);
            }
        }
    };
}
