/*
 * Wraps a base layout made of an outer container, an included footer binding and an inner content
 * container. It binds a view-state handler and a loading model, and its static methods inflate the
 * fragment_mdvp_base layout. The footer is a LayoutMdvpFooterBinding, so its views are reached
 * through it.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mdvp.ObservableViewState;

public abstract class MdvpBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @Bindable
    protected ObservableViewState mdvpHandler;
    @Bindable
    protected LoadingViewModel commonHandler;
    @NonNull
    public final LayoutMdvpFooterBinding includedToolbar;
    @NonNull
    public final FrameLayout contentContainer;

    protected MdvpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , LayoutMdvpFooterBinding includedToolbar
            , FrameLayout contentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.includedToolbar = includedToolbar;
        this.contentContainer = contentContainer;
    }
    /**
     * Inflates with the default binding component and no parent.
     */
    @NonNull
    public static MdvpBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MdvpBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned root is unattached and its
        // layout parameters are not resolved against a parent; the caller must add it to a view
        // hierarchy.
        return (MdvpBaseBinding) ViewDataBinding.inflateInternal(inflater, com.talbeza.hollywoodresort.R.layout.fragment_mdvp_base, null, false, component);
    }

    public abstract void setMdvpHandler(@Nullable ObservableViewState mdvpHandler);

    public abstract void setCommonHandler(@Nullable LoadingViewModel commonHandler);

}
