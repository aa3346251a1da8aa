/*
 * Abstract binding for a password form with submit and cancel buttons, two EditTexts, a
 * FrameLayout, a PasswordStrengthView, an error TextView and a title TextView. Its single
 * TridionConfig variable is set through an abstract setter. Its inflate methods create it from
 * fragment_account_update_password and let the caller choose the parent and whether to attach.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.password.PasswordStrengthView;

/**
 * An abstract binding class.
 */
public abstract class UpdatePasswordBinding extends ViewDataBinding {
    // variables
    protected TridionConfig tridionConfig;

    // views with ids)
    @NonNull
    public final Button submitButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final EditText confirmInput;
    @NonNull
    public final FrameLayout formLayout;
    @NonNull
    public final PasswordStrengthView strengthView;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView titleText;

    /**
     * Stores the eight views in their final fields; localFieldCount goes to ViewDataBinding.
     */
    protected UpdatePasswordBinding(Object bindingComponent, View root, int localFieldCount
        , Button submitButton
        , Button cancelButton
        , EditText passwordInput
        , EditText confirmInput
        , FrameLayout formLayout
        , PasswordStrengthView strengthView
        , TextView errorText
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.formLayout = formLayout;
        this.strengthView = strengthView;
        this.errorText = errorText;
        this.titleText = titleText;
    }

    /**
     * The config is the only binding variable; the inputs are reachable through the public view
     * fields.
     */
    public abstract void setTridionConfig(@Nullable TridionConfig TridionConfig);

    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static UpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the returned root
        // view is left unattached; when it is true, the view is added to root.
        return (UpdatePasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_update_password, root, attachToRoot, bindingComponent);
    }

}
