/*
 * Abstract binding base that holds one final ImageView and a protected
 * ItemDetailsQrImageAndConfirmationBaseObservable model slot, passing the root view and local
 * field count straight through to ViewDataBinding.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailsQrImageAndConfirmationBaseObservable;

public abstract class ImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    // model & view model
    protected ItemDetailsQrImageAndConfirmationBaseObservable mModel;

    protected ImageBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

}
