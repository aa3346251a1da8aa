/*
 * Holds typed references to the views of the account sign-in layout and one bindable
 * TridionConfig, so callers reach each view through a field instead of a lookup. The static
 * inflate methods build an instance from R.layout.fragment_account_sign_in. A concrete subclass
 * passes the already resolved views to the constructor and implements setTridionConfig.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class AccountSignInBinding extends ViewDataBinding {
    @NonNull
    public final Button signInButton;
    @NonNull
    public final CheckBox rememberMeBox;
    @NonNull
    public final EditText emailField;
    @NonNull
    public final EditText passwordField;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView footerText;

    // variables
    @Bindable
    protected TridionConfig mTridionConfig;

    /**
     * Each view argument is stored in the final field of the same name. _localFieldCount goes to
     * ViewDataBinding, which sizes its table of observed fields from it. Five parameters are
     * TextViews, so a swapped argument still compiles but points a field at the wrong view.
     */
    protected AccountSignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button signInButton
        , CheckBox rememberMeBox
        , EditText emailField
        , EditText passwordField
        , FrameLayout progressContainer
        , TextView headerText
        , TextView titleText
        , TextView subtitleText
        , TextView linkText
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signInButton = signInButton;
        this.rememberMeBox = rememberMeBox;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.progressContainer = progressContainer;
        this.headerText = headerText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.linkText = linkText;
        this.footerText = footerText;
    }
    /**
     * Null is accepted. The concrete subclass decides which bindings a new config marks dirty.
     */
    public abstract void setTridionConfig(@Nullable TridionConfig tridionConfig);

    @NonNull
    public static AccountSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers do not have to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccountSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout against root and adds it to root only when
        // attachToRoot is true. It then returns the binding that the layout maps to.
        return (AccountSignInBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_sign_in, root, attachToRoot, component);
    }
}
