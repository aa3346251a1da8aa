/*
 * Connects the account-creation layout to three inputs: a terms text, a loading view model and a
 * TridionConfig that supplies every label. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind; executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Bit 0x1 is the loading view model, 0x2 the terms source, 0x4
 * the config and 0x8 a full refresh, which also installs the name and email input filters. The
 * included loading layout is a child binding that is invalidated, checked for pending work and
 * executed along with this one.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.password.PasswordStrengthView;
import com.talbeza.orlandoresort.view.textview.InputFilters;

/**
 * Fills the views declared by AccountRegistrationBinding and adds the label views, the root and
 * the included loading binding, which only this class holds.
 */
public class CreateAccountBindingImpl extends AccountRegistrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 23 binding slots; slot 0, the root, includes include_loading, whose
        // binding object lands in slot 12.
        sIncludes =  new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0
            , new String[] {"include_loading"}
            , new int[] {12}
            , new int[] {R.layout.include_loading});
        // Views that have ids but no bound expressions get slots 13 to 22, so mapBindings still
        // finds them and the constructor can pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAccountHoldingLabel, 13);
        sViewsWithIds.put(R.id.signIn, 14);
        sViewsWithIds.put(R.id.tvFirstnameError, 15);
        sViewsWithIds.put(R.id.tvErrorLastname, 16);
        sViewsWithIds.put(R.id.tvErrorEmail, 17);
        sViewsWithIds.put(R.id.etPassword, 18);
        sViewsWithIds.put(R.id.tvErrorPassword, 19);
        sViewsWithIds.put(R.id.passwordStrengthMeter, 20);
        sViewsWithIds.put(R.id.cbUpdates, 21);
        sViewsWithIds.put(R.id.cbTermsAndConditions, 22);
    }
    /**
     * Starts at -1 so every bit is set and hasPendingBindings is true from construction;
     * invalidateAll in the constructor then replaces it with the full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private String mTermsSource;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView requiredFieldsLabelText;
    @Nullable
    private final CommonBinding loadingBinding;
    @NonNull
    private final TextView firstNameLabelText;
    @NonNull
    private final TextView lastNameLabelText;
    @NonNull
    private final TextView emailLabelText;
    @NonNull
    private final TextView passwordLabelText;

    public CreateAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 23-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CreateAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding uses, matching the single
        // updateRegistration slot 0 for the loading view model.
        super(bindingComponent, root, 1
            , (Button) bindings[11]
            , (CheckBox) bindings[22]
            , (CheckBox) bindings[21]
            , (EditText) bindings[7]
            , (EditText) bindings[3]
            , (EditText) bindings[5]
            , (EditText) bindings[18]
            , (PasswordStrengthView) bindings[20]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view, leaving the
        // tag free.
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBinding = (CommonBinding) bindings[12];
        // Registering the include as a contained binding ties it to this binding, which
        // invalidates, checks and executes it below.
        setContainedBinding(this.loadingBinding);
        this.requiredFieldsLabelText = (TextView) bindings[1];
        this.requiredFieldsLabelText.setTag(null);
        this.firstNameLabelText = (TextView) bindings[2];
        this.firstNameLabelText.setTag(null);
        this.lastNameLabelText = (TextView) bindings[4];
        this.lastNameLabelText.setTag(null);
        this.emailLabelText = (TextView) bindings[6];
        this.emailLabelText.setTag(null);
        this.passwordLabelText = (TextView) bindings[8];
        this.passwordLabelText.setTag(null);
        this.termsText.setTag(null);
        this.marketingText.setTag(null);
        setRootTag(root);
        // Requests the first full pass, which sets the labels, the input filters and the loading
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x8 is part of every mask tested in executeBindings, so
            // this one bit makes each view refresh.
            mDirtyFlags = 0x8L;
        }
        // The included loading binding keeps its own flags, so it has to be invalidated separately
        // or its views would keep old values.
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // also runs it.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id; any other id returns false so the caller knows this layout has no
        // such variable, and a value of the wrong type for a known id fails its cast.
        if (1056 == variableId) {
            setTermsSource((java.lang.String) variable);
        }
        else if (667 == variableId) {
            setLoadingViewModel((LoadingViewModel) variable);
        }
        else if (1309 == variableId) {
            setTridionConfig((TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingViewModel(@Nullable LoadingViewModel ViewModel) {
        // Slot 0 starts observing the new view model and stops observing the old one; its change
        // events return through onFieldChange with local id 0.
        updateRegistration(0, ViewModel);
        this.loadingViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }
    /**
     * The text before the terms and privacy links (the labels' own when null).
     */
    public void setTermsSource(@Nullable java.lang.String TermsSource) {
        this.mTermsSource = TermsSource;
        synchronized(this) {
            // Only the terms text tests this bit (mask 0xe), so a new terms source re-reads
            // getTermsAndPolicy without touching the other labels.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1056);
        super.requestRebind();
    }
    @Override
    public void setErrorMessage(@Nullable String ErrorMessage) {
        // kept for the screen; nothing in the layout shows it
        this.errorMessage = ErrorMessage;
    }

    @Override
    public void setTridionConfig(@Nullable TridionConfig TridionConfig) {
        this.tridionConfig = TridionConfig;
        synchronized(this) {
            // Bit 0x4 feeds both the label block (mask 0xc) and the terms text (mask 0xe).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoadingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LoadingViewModel ViewModel, int fieldId) {
        // Field id 0 means every property changed; any narrower property change returns false and
        // causes no rebind, since no view here reads a single view model property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits that survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String termsSource = mTermsSource;
        LoadingViewModel viewModel = loadingViewModel;
        java.lang.String tridionConfigGuestLoginOptIn = null;
        java.lang.String tridionConfigRequiredFieldsLabel = null;
        java.lang.String tridionConfigLastNameLabel = null;
        java.lang.String tridionConfigFirstNameLabel = null;
        java.lang.CharSequence tridionConfigTermsAndPolicyTermsSource = null;
        java.lang.String tridionConfigPasswordLabel = null;
        java.lang.String tridionConfigEmailAddressLabel = null;
        java.lang.String tridionConfigCreateAccountLabel = null;
        TridionConfig tridionConfig = this.tridionConfig;

        // For example, setTermsSource alone leaves 0x2, which passes 0xe but fails 0xc, so only
        // getTermsAndPolicy is read and the seven label views keep their text.
        if ((dirtyFlags & 0xeL) != 0) {


                if ((dirtyFlags & 0xcL) != 0) {

                        // A null config leaves every label value null, so setText below clears
                        // those views rather than leaving old text.
                        if (tridionConfig != null) {
                            // read tridionConfig.getGuestLoginOptIn()
                            tridionConfigGuestLoginOptIn = tridionConfig.getGuestLoginOptIn();
                            // read tridionConfig.getRequiredFieldsLabel()
                            tridionConfigRequiredFieldsLabel = tridionConfig.getRequiredFieldsLabel();
                            // read tridionConfig.getLastNameLabel()
                            tridionConfigLastNameLabel = tridionConfig.getLastNameLabel();
                            // read tridionConfig.getFirstNameLabel()
                            tridionConfigFirstNameLabel = tridionConfig.getFirstNameLabel();
                            // read tridionConfig.getPasswordLabel()
                            tridionConfigPasswordLabel = tridionConfig.getPasswordLabel();
                            // read tridionConfig.getEmailAddressLabel()
                            tridionConfigEmailAddressLabel = tridionConfig.getEmailAddressLabel();
                            // read tridionConfig.getCreateAccountLabel()
                            tridionConfigCreateAccountLabel = tridionConfig.getCreateAccountLabel();
                        }
                }
                // Read whenever the config, the terms source or a full refresh is dirty, because
                // the result depends on both inputs; a null config leaves the terms text null.
                if (tridionConfig != null) {
                    // read tridionConfig.getTermsAndPolicy(termsSource)
                    tridionConfigTermsAndPolicyTermsSource = tridionConfig.getTermsAndPolicy(termsSource);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.submitButton, tridionConfigCreateAccountLabel);
            TextViewBindingAdapter.setText(this.requiredFieldsLabelText, tridionConfigRequiredFieldsLabel);
            TextViewBindingAdapter.setText(this.firstNameLabelText, tridionConfigFirstNameLabel);
            TextViewBindingAdapter.setText(this.lastNameLabelText, tridionConfigLastNameLabel);
            TextViewBindingAdapter.setText(this.emailLabelText, tridionConfigEmailAddressLabel);
            TextViewBindingAdapter.setText(this.passwordLabelText, tridionConfigPasswordLabel);
            TextViewBindingAdapter.setText(this.marketingText, tridionConfigGuestLoginOptIn);
        }
        // The filters depend on no variable, so they are installed only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            InputFilters.setInputFilters(this.emailInput, InputFilters.arr(InputFilters.getEmailAddressInputFilter()));
            // The name fields reject digits and the listed symbols, while the email field gets the
            // dedicated email filter.
            InputFilters.setInputFilters(this.firstNameInput, InputFilters.arr(InputFilters.excludeChars("1234567890!#$%&*+/=?^_{|}~[];")));
            InputFilters.setInputFilters(this.lastNameInput, InputFilters.arr(InputFilters.excludeChars("1234567890!#$%&*+/=?^_{|}~[];")));
        }
        // Mask 0x9 hands the loading view model, possibly null, to the included binding when it
        // changes or on a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {

            this.loadingBinding.setCommonCallbacks(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.termsText, tridionConfigTermsAndPolicyTermsSource);
        }
        // Runs the include's pending bindings in the same pass, after this layout's own views are
        // set.
        executeBindingsOn(this.loadingBinding);
    }
}
