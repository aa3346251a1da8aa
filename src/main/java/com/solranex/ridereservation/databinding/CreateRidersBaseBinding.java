package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.createriders.viewmodels.CreateRiderCardItem;
import com.solranex.ridereservation.ui.createriders.viewmodels.CreateRidersCallback;

/**
 * Binding of an option card of the create rider group screen: the card and the callback its
 * click goes to.
 */
public abstract class CreateRidersBaseBinding extends ViewDataBinding {

    protected CreateRiderCardItem mFirstViewModel;

    protected CreateRidersCallback mSecondViewModel;

    protected CreateRidersBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
