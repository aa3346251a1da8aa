package com.talbeza.orlandoresort.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.checkout.CardDetailsViewModel;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CountryStateOptions;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletClickCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.CardFormViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.spinner.NDSpinner;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Binds fragment_view_card, the wallet's card form, to its card form model and the card details it
 * holds: the card number and security code typed go into the card details, the expiration and the
 * chosen billing address show as the form holds them, each field's error shows while the form flags
 * it, the brand icons rise as the form raises them, and the primary check box shows whether the
 * card is, or is to become, the primary one (a guest's change of it goes to the form's listener).
 * The form's buttons and links go to the wallet click callback; they are held back while loading.
 */
public class FragmentViewCardBinding extends WalletBinding3 {

    // dirty flags: 0x1 a variable or a field of the bound models, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Nullable
    private CardDetailsViewModel boundSession;

    public FragmentViewCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, null));
    }

    private FragmentViewCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , null
            , (Button) bindings[27]
            , (ImageView) bindings[5]
            , (EditText) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[19]
            , null
            , (CheckBox) bindings[25]
            , null
            , (TextView) bindings[26]
            , null
            , (NDSpinner) bindings[21]
            , (TextView) bindings[20]
            , (EditText) bindings[17]
            , (ImageView) bindings[11]
            , (Button) bindings[29]
            , (ImageView) bindings[23]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , null
            , null
            , (LinearLayout) bindings[30]
            , null
            , (TextView) bindings[16]
            , null
            , (TextView) bindings[22]
            , null
            , (TextView) bindings[24]
            , (TextView) bindings[15]
            , (TextView) bindings[31]
            , (TextView) bindings[12]
            , null
            , (LinearLayout) bindings[13]
            , (EditText) bindings[14]
            , (ImageView) bindings[18]
            , null
            , (LinearLayout) bindings[28]
            );
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        View.OnClickListener click = view -> {
            WalletClickCallback callback = mWalletCallback;
            if (callback != null) {
                callback.onClick(view);
            }
        };
        for (View view : new View[]{arrowImage, tripLayout, inputIcon, logoImage, actionButton, submitButton, footerLabel}) {
            view.setOnClickListener(click);
        }
        firstField.addTextChangedListener(new FieldWatcher(true));
        inputField.addTextChangedListener(new FieldWatcher(false));
        firstSwitch.setOnCheckedChangeListener(this::onPrimaryChecked);
        invalidateAll();
    }

    /** An empty field holds no value, as a missing one does. */
    private static boolean same(@Nullable CharSequence shown, @Nullable CharSequence held) {
        return TextUtils.equals(shown == null ? "" : shown, held == null ? "" : held);
    }

    /** The card number (primary field) or the security code typed goes into the card details. */
    private final class FieldWatcher implements TextWatcher {

        private final boolean cardNumber;

        FieldWatcher(boolean cardNumber) {
            this.cardNumber = cardNumber;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            CardDetailsViewModel session = mWalletViewModel != null ? mWalletViewModel.getCheckoutSession() : null;
            String text = editable.toString();
            if (session == null || same(text, cardNumber ? session.getCreditCardNumber() : session.getSecurityCode())) {
                return;
            }
            WalletClickCallback callback = mWalletCallback;
            if (cardNumber) {
                session.setCreditCardNumber(text);
                if (callback != null) {
                    callback.onPrimaryClick();
                }
            } else {
                session.setSecurityCode(text);
                if (callback != null) {
                    callback.onSecondaryClick();
                }
            }
        }
    }

    /**
     * The box follows the card details' primary flag, and the remember-card choice follows the box;
     * a change that differs from the card details is the guest's, which the form's listener hears.
     */
    private void onPrimaryChecked(CompoundButton box, boolean checked) {
        CardFormViewModel form = mWalletViewModel;
        CardDetailsViewModel session = form != null ? form.getCheckoutSession() : null;
        if (session == null) {
            return;
        }
        session.setRememberCard(checked);
        if (checked != session.isPrimary()) {
            session.setPrimary(checked);
            form.notifyListener(false, checked);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof TridionConfig) {
            setTridionConfig((TridionConfig) variable);
        } else if (variable instanceof CardFormViewModel) {
            setWalletViewModel((CardFormViewModel) variable);
        } else if (variable instanceof LoadingViewModel) {
            setCommonCallback((LoadingViewModel) variable);
        } else if (variable instanceof WalletClickCallback) {
            setWalletCallback((WalletClickCallback) variable);
        } else if (variable instanceof CountryStateOptions) {
            setCheckoutViewModel((CountryStateOptions) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCheckoutViewModel(@Nullable CountryStateOptions checkoutViewModel) {
        this.mCheckoutViewModel = checkoutViewModel;
    }

    @Override
    public void setWalletCallback(@Nullable WalletClickCallback walletCallback) {
        this.mWalletCallback = walletCallback;
    }

    @Override
    public void setCommonCallback(@Nullable LoadingViewModel commonCallback) {
        updateRegistration(2, commonCallback);
        this.mCommonCallback = commonCallback;
        markDirty();
    }

    @Override
    public void setTridionConfig(@Nullable TridionConfig tridionConfig) {
        this.mTridionConfig = tridionConfig;
        markDirty();
    }

    @Override
    public void setWalletViewModel(@Nullable CardFormViewModel walletViewModel) {
        updateRegistration(0, walletViewModel);
        this.mWalletViewModel = walletViewModel;
        markDirty();
    }

    private void markDirty() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The form, its card details and the loading state each show in several views, so any
        // change of them rebinds the form.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        TridionConfig config = mTridionConfig;
        CardFormViewModel form = mWalletViewModel;
        CardDetailsViewModel session = form != null ? form.getCheckoutSession() : null;
        if (session != boundSession) {
            boundSession = session;
            updateRegistration(1, session);
        }
        boolean loading = mCommonCallback != null && mCommonCallback.isLoading();

        if (config != null) {
            TextViewBindingAdapter.setText(headerLabel, config.getCardInformationLabel());
            TextViewBindingAdapter.setText(firstFieldLabel, config.getCreditCardLabel());
            TextViewBindingAdapter.setText(tripLabel, config.getExpirationDateLabel());
            TextViewBindingAdapter.setText(inputLabel, config.getSecurityCodeLabel());
            TextViewBindingAdapter.setText(spinnerLabel, config.getBillingAddressLabel());
            TextViewBindingAdapter.setText(firstSwitchLabel, config.getPrimaryLabel());
            TextViewBindingAdapter.setText(actionButton, config.getAddCardLabel());
            TextViewBindingAdapter.setText(submitButton, config.getSaveLabel());
            TextViewBindingAdapter.setText(footerLabel, config.getDeleteFolioCardLabel());
        }
        if (session != null) {
            if (!same(firstField.getText(), session.getCreditCardNumber())) {
                firstField.setText(session.getCreditCardNumber());
            }
            if (!same(inputField.getText(), session.getSecurityCode())) {
                inputField.setText(session.getSecurityCode());
            }
            firstSwitch.setChecked(session.isPrimary());
        }
        if (form != null) {
            TextViewBindingAdapter.setText(tripField, form.getCardNumber());
            TextViewBindingAdapter.setText(subtitleLabel, form.getSecurityCode2());
            ViewExtensions.setVisible(firstFieldError, form.isCardNumberError());
            ViewExtensions.setVisible(hintLabel, form.isHolderNameError());
            ViewExtensions.setVisible(messageLabel, form.isExpirationError());
            ViewExtensions.setVisible(errorLabel, form.isExpirationInvalid());
            ViewExtensions.setVisible(subtitleLabel, form.isLoading());
            ViewExtensions.setVisible(logoImage, form.isLoading());
            ViewExtensions.setVisible(arrowImage, form.isSaveCard());
            ViewExtensions.setVisible(actionButton, form.getHolderNameValid());
            firstSwitch.setEnabled(form.isBillingAddressSame());
            firstIcon.setElevation(form.getAmexIconElevation());
            secondIcon.setElevation(form.getDiscoverIconElevation());
            thirdIcon.setElevation(form.getMastercardIconElevation());
            fourthIcon.setElevation(form.getVisaIconElevation());
            fifthIcon.setElevation(form.getJcbIconElevation());
            imageIcon.setElevation(form.getDinersIconElevation());
        }
        actionButton.setEnabled(!loading);
        submitButton.setEnabled(!loading);
    }
}
