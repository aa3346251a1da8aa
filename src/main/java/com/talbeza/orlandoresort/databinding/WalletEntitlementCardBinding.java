/*
 * Binds a wallet card, made of a CardView with leading and trailing icons, to a
 * UniversalPayViewModel and that class's nested ClickListener type. Each is assigned through its
 * own abstract setter.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.UniversalPayViewModel;

public abstract class WalletEntitlementCardBinding extends ViewDataBinding {


    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final AppCompatImageView leadingIcon;
    @NonNull
    public final AppCompatImageView trailingIcon;
    @Bindable
    protected UniversalPayViewModel mViewModel;
    @Bindable
    protected UniversalPayViewModel.ClickListener mCallbacks;

    /**
     * The two icons come first, leading then trailing, and the card container last. Both icons are
     * AppCompatImageViews, so swapping them compiles and each field ends up with the other's view.
     */
    protected WalletEntitlementCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           AppCompatImageView leadingIcon, AppCompatImageView trailingIcon,
                                           CardView cardContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.cardContainer = cardContainer;
    }

    public abstract void setWalletEntitlementCardViewModel (@Nullable UniversalPayViewModel viewModel);

    public abstract void setWalletEntitlementCardCallbacks(@Nullable UniversalPayViewModel.ClickListener callbacks);
}
