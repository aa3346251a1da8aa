/*
 * Abstract binding for a modifier row that exposes a primary and a secondary text view, and keeps
 * a bindable ModifierItemViewModel and ModifierItemListener for subclasses to use. The constructor
 * passes the component, root and observed field count to ViewDataBinding, then stores the two
 * views.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.interfaces.ModifierItemListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.viewmodels.ModifierItemViewModel;

public abstract class ModifierItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @Bindable
    protected ModifierItemViewModel mViewModel;
    @Bindable
    protected ModifierItemListener mListener;

    protected ModifierItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
