/*
 * Abstract data-binding class for a registration form. It keeps final references to sixteen views,
 * which a subclass passes to its constructor, and three protected variables: a TridionConfig, a
 * LoadingViewModel and an error message string. A subclass implements the abstract setters to push
 * those values into the views. Callers reach the views through the public fields and supply data
 * only through the setters; the variables are never assigned in this class.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.password.PasswordStrengthView;

/**
 * An abstract binding class.
 */
public abstract class AccountRegistrationBinding extends ViewDataBinding {
    // variables
    protected TridionConfig tridionConfig;
    /**
     * Loading state for the form. Like the other two variables, it is only declared here and is
     * set through setLoadingViewModel in a subclass.
     */
    protected LoadingViewModel loadingViewModel;
    /**
     * Error text for the form. Its setter accepts null, so an implementation has to bind a missing
     * message as well as a present one.
     */
    protected String errorMessage;

    // views with ids)
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CheckBox termsCheckBox;
    @NonNull
    public final CheckBox marketingCheckBox;
    @NonNull
    public final EditText firstNameInput;
    @NonNull
    public final EditText lastNameInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final PasswordStrengthView strengthView;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView termsText;
    @NonNull
    public final TextView marketingText;
    @NonNull
    public final TextView firstNameLabel;
    @NonNull
    public final TextView lastNameLabel;
    @NonNull
    public final TextView emailLabel;
    @NonNull
    public final TextView passwordLabel;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged and sets how many observable slots
     * the binding can register. Each view argument is stored as-is in the matching final field, so
     * the argument order must match the field order a subclass expects.
     */
    protected AccountRegistrationBinding(Object bindingComponent, View root, int localFieldCount
        , Button submitButton
        , CheckBox termsCheckBox
        , CheckBox marketingCheckBox
        , EditText firstNameInput
        , EditText lastNameInput
        , EditText emailInput
        , EditText passwordInput
        , PasswordStrengthView strengthView
        , TextView headerText
        , TextView subtitleText
        , TextView termsText
        , TextView marketingText
        , TextView firstNameLabel
        , TextView lastNameLabel
        , TextView emailLabel
        , TextView passwordLabel
        ) {
        // The base class has to be built before the view fields are set, because Java requires the
        // super call to come first.
        super(bindingComponent, root, localFieldCount);
        
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.marketingCheckBox = marketingCheckBox;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.strengthView = strengthView;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.termsText = termsText;
        this.marketingText = marketingText;
        this.firstNameLabel = firstNameLabel;
        this.lastNameLabel = lastNameLabel;
        this.emailLabel = emailLabel;
        this.passwordLabel = passwordLabel;
    }

    /**
     * All three setters accept null, so implementations must bind a cleared value rather than
     * assume an object.
     */
    public abstract void setTridionConfig(@Nullable TridionConfig TridionConfig);

    public abstract void setLoadingViewModel(@Nullable LoadingViewModel LoadingViewModel);

    public abstract void setErrorMessage(@Nullable String ErrorMessage);

}
