/*
 * Binds the checkout sign-in screen, with its email and password fields, labels, error texts,
 * sign-in button and an embedded loading layout, to a LoginFormViewModel, a CheckoutPresenter and
 * a LoadingViewModel. Setters and observed property changes set bits in dirtyFlags and request a
 * rebind. executeBindings then takes those bits and pushes only the matching view-model values
 * into the views. Two inverse listeners copy what the user types back into the view model. Clicks
 * arrive through handleClick, which reads the presenter and view model at click time, so the
 * presenter only has to be set before the user taps.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutFlow;
import com.talbeza.orlandoresort.controller.userinterface.checkout.LoginFormViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;

/**
 * Implements ClickHandler so that both ClickListener instances created in the constructor call
 * back into handleClick with their own callback id.
 */
public class CheckoutSignInBinding extends CheckoutLoginBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_BY_ID;
    static {
        // Eleven binding slots: indexes 0 to 9 are views inside this layout, and index 10 holds
        // the included loading layout's binding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        // Places the include_loading layout inside the view at index 0, the root FrameLayout, and
        // stores its binding in slot 10, which the constructor reads back as includeLoading.
        INCLUDES.setIncludes(0, new String[]{"include_loading"}, new int[]{10}, new int[]{com.talbeza.hollywoodresort.R.layout.include_loading});
        // No view is looked up by id alone; every slot is filled from the tags that mapBindings
        // reads.
        VIEWS_BY_ID = null;
    }
    private final android.widget.FrameLayout frameLayout;
    /**
     * Inverse listener for two-way binding on emailField; the text watcher installed on the first
     * full bind fires it.
     */
    private final androidx.databinding.InverseBindingListener emailWatcher;
    private final androidx.databinding.InverseBindingListener passwordWatcher;
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener signInClickListener;
    /**
     * Child binding for the loading overlay; invalidateAll, hasPendingBindings and executeBindings
     * all pass through to it.
     */
    private final CommonBinding includeLoading;
    private final android.widget.TextView titleView;
    /**
     * Dirty bits: 0x1 view model replaced, 0x2 loading model, 0x4 presenter, 0x8 to 0x200 single
     * view-model properties, 0x400 full rebind. The -1 start value is replaced by 0x400 when the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public CheckoutSignInBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the root view's tagged children and returns the 11-slot array that the
        // private constructor casts into typed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_BY_ID));
    }

    private CheckoutSignInBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 2 is the number of observable locals, registered under ids 0 (view model) and 1
        // (loading model) in the setters below.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.emailWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of: viewModel.email
                String email = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(CheckoutSignInBinding.this.emailField);

                // Set value to field: checkoutViewModel#email
                final LoginFormViewModel viewModel = CheckoutSignInBinding.this.mCheckoutViewModel;

                // Typing before a view model is set is simply dropped; nothing is stored until
                // setCheckoutViewModel is called.
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.setEmail(email);
                }
            }
        };
        this.passwordWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of: viewModel.password
                String password = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(CheckoutSignInBinding.this.passwordField);

                // Set value to field: checkoutViewModel#password
                final LoginFormViewModel viewModel = CheckoutSignInBinding.this.mCheckoutViewModel;

                // Same rule as for email: with no view model the typed password goes nowhere.
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.setPassword(password);
                }
            }
        };
        // Clears the tags that mapBindings used to find these views, so later tag lookups do not
        // see binding markers.
        this.loginButton.setTag(null);
        this.helpText.setTag(null);
        this.signUpText.setTag(null);
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        this.errorText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.includeLoading = (CommonBinding) bindings[10];
        // Registers the include as a child so that its lifecycle and rebinds follow this binding.
        setContainedBinding(this.includeLoading);
        this.titleView = (android.widget.TextView) bindings[5];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.backClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // Callback id 2 reaches the sign-in case of handleClick.
        this.signInClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        // Invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x400 alone. Every mask in executeBindings includes
                // 0x400, so this one bit re-reads every value and re-attaches the listeners.
                dirtyFlags = 0x400L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        this.includeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the loading include counts as pending for this binding too.
        if (this.includeLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Maps each variable id to its setter: 147 to the presenter, 283 to the view model, 667 to
        // the loading model. Any other id returns false and stores nothing.
        if (147 == variableId) {
            setCheckoutPresenter((CheckoutFlow.CheckoutPresenter) variable);
        }
        else if (283 == variableId) {
            setCheckoutViewModel((LoginFormViewModel) variable);
        }
        else if (667 == variableId) {
            setCommonModel((com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckoutPresenter(final CheckoutFlow.CheckoutPresenter checkoutPresenter) {
        // The presenter is not observed, and its bit 0x4 is in no executeBindings mask. Setting it
        // changes no views; handleClick reads the field directly.
        this.mCheckoutPresenter = checkoutPresenter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setCheckoutViewModel(final LoginFormViewModel checkoutViewModel) {
        // Moves observation under local id 0 to the new view model, so its property changes come
        // back through onFieldChange; a null argument only drops the old registration.
        updateRegistration(0, checkoutViewModel);
        this.mCheckoutViewModel = checkoutViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setCommonModel(final com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel commonModel) {
        // Observed under local id 1; changes in it set bit 0x2, which re-hands the model to the
        // loading include.
        updateRegistration(1, commonModel);
        this.mCommonModel = commonModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the registration slot passed to updateRegistration: 0 for the login view
        // model, 1 for the loading model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoginFormViewModel) object, fieldId);
            case 1 :
                return onChangeCommonViewModel((com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns one property change into one dirty bit: 1310 to 0x8 (config labels), 1342 to 0x10
     * (email), 1340 to 0x20 (email error), 1341 to 0x40 (error visibility), 1343 to 0x80
     * (password), 804 to 0x100 (password error), 136 to 0x200 (valid). Field 0 marks the whole
     * object changed.
     */
    private boolean onChangeViewModel(LoginFormViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1310: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 1342: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 1340: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 1341: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 1343: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 804: {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 136: {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        // Returning false tells the framework that this change needs no rebind.
        return false;
    }
    private boolean onChangeCommonViewModel(com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel commonViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. Changes that arrive while the views are
        // being updated set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String loginLabel = null;
        java.lang.String email = null;
        java.lang.String emailAddressLabel = null;
        java.lang.String password = null;
        com.talbeza.orlandoresort.controller.userinterface.checkout.LoginFormViewModel checkoutViewModel = this.mCheckoutViewModel;
        java.lang.String passwordError = null;
        java.lang.String forgotPasswordLink = null;
        java.lang.String emailError = null;
        com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig tridionConfig = null;
        boolean emailErrorVisible = false;
        boolean valid = false;
        java.lang.String passwordLabel = null;
        com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel commonViewModel = this.mCommonModel;
        java.lang.String loginFormLabel = null;

        // 0x7f9 is every bit except 0x2 (loading model) and 0x4 (presenter), that is, every case
        // that can need a view-model read.
        if ((dirtyFlags & 0x7f9L) != 0) {

                if ((dirtyFlags & 0x481L) != 0) {
                    if (checkoutViewModel != null) {
                        // read checkoutViewModel.password
                        password = checkoutViewModel.getPassword();
                    }
                }
                // Only a full rebind or a replaced view model (0x401) refreshes the
                // forgot-password link text and the focus listeners; no single property bit does.
                if ((dirtyFlags & 0x401L) != 0) {
                    if (checkoutViewModel != null) {
                        // read checkoutViewModel.forgotPasswordLink
                        forgotPasswordLink = checkoutViewModel.getForgotPasswordLink();
                    }
                }
                if ((dirtyFlags & 0x421L) != 0) {
                    if (checkoutViewModel != null) {
                        // read checkoutViewModel.emailError
                        emailError = checkoutViewModel.getEmailError();
                    }
                }
                if ((dirtyFlags & 0x441L) != 0) {
                    if (checkoutViewModel != null) {
                        // read checkoutViewModel.emailErrorVisible
                        emailErrorVisible = checkoutViewModel.isEmailErrorVisible();
                    }
                }
                // Example: a change to field 136 sets 0x200, so 0x200 & 0x601 is non-zero; valid
                // is read here and the login button's enabled state is updated below, while the
                // other fields stay as they are.
                if ((dirtyFlags & 0x601L) != 0) {
                    if (checkoutViewModel != null) {
                        // read checkoutViewModel.valid
                        valid = checkoutViewModel.isValid();
                    }
                }
                if ((dirtyFlags & 0x501L) != 0) {
                    if (checkoutViewModel != null) {
                        // read checkoutViewModel.passwordError
                        passwordError = checkoutViewModel.getPasswordError();
                    }
                }
                if ((dirtyFlags & 0x411L) != 0) {
                    if (checkoutViewModel != null) {
                        // read checkoutViewModel.email
                        email = checkoutViewModel.getEmail();
                    }
                }
                if ((dirtyFlags & 0x409L) != 0) {
                    if (checkoutViewModel != null) {
                        // read checkoutViewModel.tridionConfig
                        tridionConfig = checkoutViewModel.getTridionConfig();
                    }
                }


                // tridionConfig is non-null only when a 0x409 bit was set, so the labels are read
                // only then, and they are applied to the views only under the same mask.
                if (tridionConfig != null) {
                    // read tridionConfig.loginLabel
                    loginLabel = tridionConfig.getLoginLabel();
                    // read tridionConfig.emailAddressLabel
                    emailAddressLabel = tridionConfig.getEmailAddressLabel();
                    // read tridionConfig.passwordLabel
                    passwordLabel = tridionConfig.getPasswordLabel();
                    // read tridionConfig.loginFormLabel
                    loginFormLabel = tridionConfig.getLoginFormLabel();
                }
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.loginButton.setEnabled(valid);
        }
        // One-time wiring on a full rebind: click listeners, the login button's transition name
        // and the text watchers that drive two-way binding.
        if ((dirtyFlags & 0x400L) != 0) {

            this.loginButton.setOnClickListener(signInClickListener);
            Bindings.transitionName(this.loginButton, this.loginButton.getResources().getString(com.talbeza.hollywoodresort.R.string.fragment_checkout_sign_in_transition_login_name));
            this.signUpText.setOnClickListener(backClickListener);
            // Installs emailWatcher as the after-change hook, so every edit flows back through
            // setEmail on the current view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordWatcher);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, loginLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, emailAddressLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, loginFormLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, passwordLabel);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpText, emailError);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // One flag drives both helpText (email error) and errorText (password error), so the
            // two are always shown or hidden together.
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.helpText, emailErrorVisible);
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.errorText, emailErrorVisible);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            com.talbeza.orlandoresort.view.binding.Bindings.setText(this.signUpText, forgotPasswordLink);
            // The view model itself serves as the focus listener for both fields; a null view
            // model detaches them.
            this.emailField.setOnFocusChangeListener(checkoutViewModel);
            this.passwordField.setOnFocusChangeListener(checkoutViewModel);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailField, email);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordField, password);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, passwordError);
        }
        // Gives the loading include the current loading model, null included, whenever that model
        // is replaced or on a full rebind.
        if ((dirtyFlags & 0x402L) != 0) {

            this.includeLoading.setCommonCallbacks(commonViewModel);
        }
        // Runs the include's own pending bindings at the end of this pass, after it has received
        // its model.
        executeBindingsOn(this.includeLoading);
    }

    @Override
    public final void handleClick(final int callbackId, final android.view.View sourceView) {
        // Callback ids come from the constructor: 2 is the login button and 1 is signUpText.
        switch(callbackId) {
            case 2: {

                // checkoutPresenter
                final com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutFlow.CheckoutPresenter checkoutPresenter = this.mCheckoutPresenter;
                // checkoutViewModel
                final com.talbeza.orlandoresort.controller.userinterface.checkout.LoginFormViewModel checkoutViewModel = this.mCheckoutViewModel;
                // checkoutPresenter != null
                boolean checkoutPresenterJavaLangObjectNull = false;
                // checkoutViewModel != null
                boolean checkoutViewModelJavaLangObjectNull = false;



                checkoutPresenterJavaLangObjectNull = (checkoutPresenter) != (null);
                // Sign-in happens only if the presenter, the view model, the email and the
                // password are all non-null; otherwise the tap does nothing.
                if (checkoutPresenterJavaLangObjectNull) {


                    checkoutViewModelJavaLangObjectNull = (checkoutViewModel) != (null);
                    if (checkoutViewModelJavaLangObjectNull) {

                        java.lang.String checkoutVieModelEmail = checkoutViewModel.getEmail();
                        if (checkoutVieModelEmail != null) {
                            java.lang.String checkoutVieModelEmailTrim = checkoutVieModelEmail.trim();
                            java.lang.String checkoutVieModelPassword = checkoutViewModel.getPassword();
                            if (checkoutVieModelPassword != null) {
                                checkoutPresenter.signIn(checkoutVieModelEmailTrim, checkoutVieModelPassword.trim());
                            }
                        }
                    }
                }
                break;
            }
            case 1: {

                // checkoutPresenter
                final com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutFlow.CheckoutPresenter checkoutPresenter = this.mCheckoutPresenter;
                // checkoutPresenter != null
                boolean checkoutPresenterJavaLangObjectNull = false;



                // Without a presenter the forgot-password tap is ignored.
                checkoutPresenterJavaLangObjectNull = (checkoutPresenter) != (null);
                if (checkoutPresenterJavaLangObjectNull) {
                    checkoutPresenter.onForgotPasswordClick();
                }
                break;
            }
        }
    }
}
