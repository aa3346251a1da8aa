/*
 * Abstract base for a list item with one image and one text view, bound to two variables: an
 * address handler type nested in ProfileAddressListActivity and an AddressViewModel. Subclasses
 * pass the mapped views into the constructor, and both setters are abstract here, so how the
 * protected fields get filled is left to the subclass.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressViewModel;
import com.talbeza.orlandoresort.controller.userinterface.account.address.ProfileAddressListActivity;

public abstract class AddressListItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView mImage;
    @NonNull
    public final TextView mText;
    /**
     * Stays null until a subclass assigns it, since nothing here sets it.
     */
    @Nullable
    protected ProfileAddressListActivity.AddressHandler mAddressHandler;
    @Nullable
    protected AddressViewModel mAddressViewModel;

    protected AddressListItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, ImageView image
            , TextView text) {
        super(_bindingComponent, _root, _localFieldCount);

        this.mImage = image;
        this.mText = text;
    }

    public abstract void setAddressHandler(@Nullable ProfileAddressListActivity.AddressHandler addressHandler);

    public abstract void setAddressViewModel(@Nullable AddressViewModel addressViewModel);
}
