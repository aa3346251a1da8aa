/*
 * Describes a form where a code is typed into an EditText and submitted with a button, with an
 * error text and a title inside two constraint layouts and a coordinator layout. Three bindable
 * variables feed the layout: a content config, an entry-field view model and a callbacks object. A
 * concrete subclass supplies the views and implements the three abstract setters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.EntryFieldViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.callbacks.EntitlementCallbacks;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class ManualEntitlementBinding5 extends ViewDataBinding {

    // views
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * The two ConstraintLayout fields share a type and are told apart only by name and constructor
     * position.
     */
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    protected TridionConfig tridionConfig;
    @Bindable
    protected EntryFieldViewModel entitlementModel;
    @Bindable
    protected EntitlementCallbacks entitlementCallbacks;

    /**
     * Argument order must match the order in which the subclass passes the mapped views. Swapping
     * contentLayout and formLayout, or errorText and titleText, still compiles but binds the wrong
     * views.
     */
    protected ManualEntitlementBinding5(final Object bindingComponent,
                                        final View root,
                                        final int localFieldCount,
                                        final Button submitButton,
                                        final EditText codeInput,
                                        final TextView errorText,
                                        final ConstraintLayout contentLayout,
                                        final ConstraintLayout formLayout,
                                        final CoordinatorLayout coordinatorLayout,
                                        final TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.errorText = errorText;
        this.contentLayout = contentLayout;
        this.formLayout = formLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
    }

    /**
     * Each setter accepts null, and the subclass decides how a missing model or callbacks object
     * affects the views.
     */
    public abstract void setEntitlementModel(@Nullable EntryFieldViewModel entitlementModel);
    public abstract void setEntitlementCallbacks(@Nullable EntitlementCallbacks entitlementCallbacks);
    public abstract void setTridionConfig(@Nullable TridionConfig tridionConfig);
}
