/*
 * Holds an image view and a title text for a detail page, plus one bindable pager item. No setter
 * is declared, and because the field is protected, only subclasses and classes in this package can
 * assign it.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.gamehub.framework.ui.detail.GetStartedPagerItem;

public abstract class GameDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    protected GetStartedPagerItem detailModel;

    /**
     * Views arrive in the order image, then title, after the base keeps the root and the field
     * count.
     */
    protected GameDetailBinding(final Object bindingComponent,
                                final View root,
                                final int localFieldCount,
                                final ImageView imageView,
                                final TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
