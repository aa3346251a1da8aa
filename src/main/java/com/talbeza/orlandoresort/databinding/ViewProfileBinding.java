/*
 * Binds a profile screen's RecyclerView with two bindable inputs, a TridionConfig and an
 * AccountViewModel, each with its own abstract setter. The inflate methods create it from
 * R.layout.fragment_view_profile with no parent.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.account.AccountViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class ViewProfileBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    // variables
    @Bindable
    protected TridionConfig mTridionConfig;
    /**
     * Set through setAccountViewModel, separately from the config.
     */
    @Bindable
    protected AccountViewModel mAccountViewModel;

    protected ViewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setTridionConfig(@Nullable TridionConfig tridionConfig);

    public abstract void setAccountViewModel(@Nullable AccountViewModel accountViewModel);

    @NonNull
    public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the caller adds the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_view_profile, null, false, component);
    }
}
