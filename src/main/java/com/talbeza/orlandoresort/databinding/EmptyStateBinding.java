/*
 * Abstract binding for an empty-state layout that exposes an icon, a title and a message view,
 * with a bindable EmptyStateItem that subclasses apply through setModel. The static inflate
 * helpers build the u_o_empty_state layout without a parent, which leaves attaching it to the
 * caller.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.emptystate.EmptyStateItem;

public abstract class EmptyStateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView message;
    @Bindable
    protected EmptyStateItem mModel;

    protected EmptyStateBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull ImageView icon, @NonNull TextView title,
            @NonNull TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.message = message;
    }

    @NonNull
    @Deprecated
    public static EmptyStateBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent with attachToParent false, so the returned root is detached and
        // gets no layout params from a parent.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.u_o_empty_state, null, false, component);
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent held by DataBindingUtil, which is
        // null unless one was set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setModel(EmptyStateItem model);
}
