/*
 * Gives a checkout login screen typed access to its button, input fields and text views. It
 * declares three bindable inputs: a login form view model, a shared loading model and the checkout
 * presenter. The inflate methods create it from R.layout.fragment_checkout_login without a parent.
 * A concrete subclass supplies the views and implements the three setters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutFlow.CheckoutPresenter;
import com.talbeza.orlandoresort.controller.userinterface.checkout.LoginFormViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;

public abstract class CheckoutLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button loginButton;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final TextView signUpText;
    @NonNull
    public final EditText emailField;
    @NonNull
    public final EditText passwordField;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    // variables
    @Bindable
    protected LoginFormViewModel mCheckoutViewModel;
    /**
     * Loading state is a variable separate from the form model, and each has its own setter below.
     */
    @Bindable
    protected LoadingViewModel mCommonModel;
    @Bindable
    protected CheckoutPresenter mCheckoutPresenter;

    /**
     * Several parameters share a type: six are TextViews or EditTexts. Argument order alone keeps
     * helpText, signUpText, errorText, the two titles and the two fields on the right views.
     */
    protected CheckoutLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginButton
        , TextView helpText
        , TextView signUpText
        , EditText emailField
        , EditText passwordField
        , TextView errorText
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.helpText = helpText;
        this.signUpText = signUpText;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.errorText = errorText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Each of the three setters accepts null. The concrete subclass decides which bindings a new
     * value marks dirty.
     */
    public abstract void setCheckoutViewModel(@Nullable LoginFormViewModel checkoutViewModel);

    public abstract void setCommonModel(@Nullable LoadingViewModel commonModel);

    public abstract void setCheckoutPresenter(@Nullable CheckoutPresenter checkoutPresenter);

    @NonNull
    public static CheckoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CheckoutLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned binding's root view has no
        // parent. The caller attaches that root view to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout_login, null, false, component);
    }
}
