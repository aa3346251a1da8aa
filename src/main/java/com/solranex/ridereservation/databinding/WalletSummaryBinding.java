/*
 * Holds references to a label text view, an icon image view and a value text view, plus a
 * protected field for an ItemDetailsPlaceHolderQrImageAndConfirmationBaseObservable. No setter or
 * binding logic is declared here; a subclass has to fill the field and apply it.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailsPlaceHolderQrImageAndConfirmationBaseObservable;

public abstract class WalletSummaryBinding extends ViewDataBinding {

    protected ItemDetailsPlaceHolderQrImageAndConfirmationBaseObservable walletViewModel;

    public final TextView labelText;
    public final ImageView iconImage;
    public final TextView valueText;

    protected WalletSummaryBinding(
            Object bindingComponent
            , View root
            , int localFieldId
            , TextView labelText
            , ImageView iconImage
            , TextView valueText
    ) {
        super(bindingComponent, root, localFieldId);
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }
}
