/*
 * Binds a header row of the explore list: a LinearLayout container, a title TextView and an
 * ExploreHeaderItem variable.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreHeaderItem;

public abstract class ExploreListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    /**
     * Protected and without a setter in this class, so only a subclass or code in this package
     * writes it.
     */
    @Bindable
    protected ExploreHeaderItem mHeaderItem;

    protected ExploreListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }
}
