/*
 * Abstract binding for a wallet card layout that keeps the title, subtitle, icon, input field and
 * action button. It declares setters for a view model, a loading presenter and an input callback,
 * which a subclass implements.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletInputCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletViewModel;

public abstract class WalletCardBinding3 extends ViewDataBinding {

    protected WalletViewModel mViewModel;
    public final android.widget.TextView titleText;
    public final android.widget.Button actionButton;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView subtitleText;
    public final android.widget.EditText inputField;

    /**
     * The parameter order differs from the field order, with the input field third and the icon
     * last, so a subclass must pass its views in this order, not the field order.
     */
    protected WalletCardBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.Button actionButton
        , android.widget.EditText inputField
        , android.widget.TextView subtitleText
        , android.widget.ImageView iconImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }
    public abstract void setViewModel(WalletViewModel ViewModel);
    protected LoadingViewModel mPresenter;
    public abstract void setPresenter(LoadingViewModel Presenter);
    protected WalletInputCallback mCallback;
    public abstract void setCallback(WalletInputCallback Callback);
}
