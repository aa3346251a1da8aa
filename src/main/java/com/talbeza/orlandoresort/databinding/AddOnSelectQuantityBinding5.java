/*
 * Holds typed references to the text and icon views of one add-on quantity row, plus two bindable
 * slots: a row view model and a quantity callback. A concrete subclass passes the views to the
 * constructor. No setters or inflate methods are declared here, so the subclass is what assigns
 * the two variables.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnQuantityItemCallback;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityItemViewModel;

public abstract class AddOnSelectQuantityBinding5 extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView minusIcon;
    @NonNull
    public final ImageView plusIcon;
    @NonNull
    public final TextView totalText;

    // variables
    @Bindable
    protected AddOnQuantityItemCallback mQuantityListener;
    /**
     * Starts null, like the callback above, until a subclass assigns it.
     */
    @Bindable
    protected AddOnSelectQuantityItemViewModel mViewModel;

    /**
     * Views arrive already resolved. They are stored only after ViewDataBinding has recorded the
     * root view and the local field count.
     */
    protected AddOnSelectQuantityBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
        , TextView priceText
        , TextView quantityText
        , TextView descriptionText
        , ImageView minusIcon
        , ImageView plusIcon
        , TextView totalText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.descriptionText = descriptionText;
        this.minusIcon = minusIcon;
        this.plusIcon = plusIcon;
        this.totalText = totalText;
    }
}
