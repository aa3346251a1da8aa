/*
 * Abstract binding with a close ImageButton, confirm and cancel buttons and a message TextView. It
 * has two variables, a SkuSpecificMessageViewModel and a DialogCallback nested in
 * SkuSpecificMessageDialogFragment, each set through an abstract setter. Its inflate methods build
 * it from fragment_sku_specific_message with no parent view.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.SkuSpecificMessageDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data.SkuSpecificMessageViewModel;

/**
 * An abstract binding class.
 */
public abstract class SkuSpecificMessageBinding extends ViewDataBinding {
    // variables
    protected SkuSpecificMessageDialogFragment.DialogCallback dialogCallback;
    /**
     * The message content and the callback are separate variables, so replacing one leaves the
     * other bound.
     */
    protected SkuSpecificMessageViewModel viewModel;

    // views with ids)
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView messageText;

    /**
     * Stores the four views unchanged; localFieldCount goes to ViewDataBinding.
     */
    protected SkuSpecificMessageBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton closeButton
        , Button confirmButton
        , Button cancelButton
        , TextView messageText
        ) {
        super(bindingComponent, root, localFieldCount);
        
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
    }

    /**
     * Both setters accept null.
     */
    public abstract void setViewModel(@Nullable SkuSpecificMessageViewModel ViewModel);

    public abstract void setDialogCallback(@Nullable SkuSpecificMessageDialogFragment.DialogCallback DialogCallback);

    @NonNull
    public static SkuSpecificMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SkuSpecificMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns an unattached root with no parent layout
        // parameters, so the caller must add it to a hierarchy.
        return (SkuSpecificMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sku_specific_message, null, false, bindingComponent);
    }

}
