/*
 * Exposes the icon and label of a filter option row and keeps a listener and an item as its two
 * bound variables.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.poo.FloridaResidentItem;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.poo.FloridaResidentListener;

public abstract class IceTicketsFilterOptionBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView labelText;

    /**
     * filterViewModel is typed as FloridaResidentListener and filterCallback as
     * FloridaResidentItem, so set each one by its type rather than by its name.
     */
    protected FloridaResidentListener filterViewModel;
    protected FloridaResidentItem filterCallback;

    protected IceTicketsFilterOptionBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.iconView = imageView;
        this.labelText = textView;
    }

}
