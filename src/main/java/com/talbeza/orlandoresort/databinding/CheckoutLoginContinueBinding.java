/*
 * Abstract binding with two buttons (continue and guest) and three variables: a
 * CheckoutChoiceListener, a CheckoutLoginViewModel and a LoadingViewModel. Each variable is set
 * through its own abstract setter. The inflate methods build the binding from
 * fragment_checkout_login_continue with no parent view.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutChoiceListener;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutLoginViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;

/**
 * An abstract binding class.
 */
public abstract class CheckoutLoginContinueBinding extends ViewDataBinding {
    // variables
    protected CheckoutChoiceListener listener;
    /**
     * The view model and the loading model are separate variables, so either can be replaced
     * without touching the other.
     */
    protected CheckoutLoginViewModel viewModel;
    protected LoadingViewModel loadingViewModel;

    // views with ids)
    @NonNull
    public final Button continueButton;
    @NonNull
    public final Button guestButton;

    /**
     * Stores the buttons exactly as passed in; localFieldCount goes to ViewDataBinding.
     */
    protected CheckoutLoginContinueBinding(Object bindingComponent, View root, int localFieldCount
        , Button continueButton
        , Button guestButton
        ) {
        super(bindingComponent, root, localFieldCount);
        
        this.continueButton = continueButton;
        this.guestButton = guestButton;
    }

    /**
     * Every setter here accepts null, so a subclass has to handle a missing listener or model.
     */
    public abstract void setListener(@Nullable CheckoutChoiceListener Listener);

    public abstract void setViewModel(@Nullable CheckoutLoginViewModel ViewModel);

    public abstract void setLoadingViewModel(@Nullable LoadingViewModel LoadingViewModel);

    /**
     * Delegates to the two-argument overload with DataBindingUtil's default component.
     */
    @NonNull
    public static CheckoutLoginContinueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckoutLoginContinueBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root view is not attached
        // anywhere and gets no parent layout parameters. The caller must add it to a hierarchy
        // itself.
        return (CheckoutLoginContinueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout_login_continue, null, false, bindingComponent);
    }

}
