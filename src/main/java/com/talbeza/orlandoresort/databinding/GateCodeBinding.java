/*
 * Abstract binding holding nine views: a submit button, a scan ImageButton, an EditText for the
 * code, title, subtitle, error and hint texts, and two images. It also holds a GateCodeViewModel
 * and an action listener, each set through an abstract setter. Static inflate builds it from
 * fragment_gate_code without a parent view.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.GateCodeDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data.GateCodeViewModel;

/**
 * An abstract binding class.
 */
public abstract class GateCodeBinding extends ViewDataBinding {
    // variables
    protected GateCodeViewModel viewModel;
    /**
     * The listener type is nested in GateCodeDialogFragment, so this binding compiles against that
     * class.
     */
    protected GateCodeDialogFragment.GateCodeActionListener actionListener;

    // views with ids)
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageButton scanButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final EditText gateCodeInput;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final TextView hintText;

    /**
     * Each view argument is stored unchanged in its final field; localFieldCount goes to
     * ViewDataBinding.
     */
    protected GateCodeBinding(Object bindingComponent, View root, int localFieldCount
        , Button submitButton
        , ImageButton scanButton
        , TextView titleText
        , TextView subtitleText
        , ImageView iconImage
        , TextView errorText
        , EditText gateCodeInput
        , ImageView scanIcon
        , TextView hintText
        ) {
        super(bindingComponent, root, localFieldCount);
        
        this.submitButton = submitButton;
        this.scanButton = scanButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.errorText = errorText;
        this.gateCodeInput = gateCodeInput;
        this.scanIcon = scanIcon;
        this.hintText = hintText;
    }

    /**
     * Both setters accept null, so implementations must cope with a missing model or listener.
     */
    public abstract void setViewModel(@Nullable GateCodeViewModel ViewModel);

    public abstract void setActionListener(@Nullable GateCodeDialogFragment.GateCodeActionListener ActionListener);

    @NonNull
    public static GateCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GateCodeBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned unattached and gets no
        // parent layout parameters. The cast depends on fragment_gate_code generating this binding
        // type.
        return (GateCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gate_code, null, false, bindingComponent);
    }

}
