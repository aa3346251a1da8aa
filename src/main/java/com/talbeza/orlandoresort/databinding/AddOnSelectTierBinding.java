/*
 * Gives typed access to the views of the add-on tier selection fragment layout and builds itself
 * from that layout through two static inflate methods. The three-argument inflate passes the
 * default binding component to the four-argument one. That one hands the layout resource to
 * ViewDataBinding.inflateInternal and casts the result to this type, so the layout must yield a
 * subclass of it or the call throws ClassCastException. After inflating, a caller assigns the view
 * model and the loading callbacks; a subclass stores them in the two bindable fields.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.AddOnSelectTierViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;

/**
 * Binding for fragment_add_on_select_tier. It has ten views and two bindable variables, the tier
 * view model and shared LoadingViewModel, and each variable has its own abstract setter.
 */
public abstract class AddOnSelectTierBinding extends ViewDataBinding {

    @Bindable
    protected LoadingViewModel mCommonCallbacks;
    @Bindable
    protected AddOnSelectTierViewModel mViewModel;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout rootContainer;
    @NonNull
    public final RecyclerView tierRecycler;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView actionText;

    protected AddOnSelectTierBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomContainer, TextView descriptionText,
                                     RecyclerView tierRecycler, TextView headerText, LinearLayout rootContainer, TextView labelText,
                                     ImageView iconImage, TextView valueText, TextView priceText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.descriptionText = descriptionText;
        this.tierRecycler = tierRecycler;
        this.headerText = headerText;
        this.rootContainer = rootContainer;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.priceText = priceText;
        this.actionText = actionText;
    }

    public abstract void setViewModel(@Nullable AddOnSelectTierViewModel viewModel);

    public abstract void setCommonCallbacks(@Nullable LoadingViewModel commonCallbacks);

    /**
     * With attachToParent true the inflated root is added to container. With false, container only
     * supplies layout params for the root and the caller adds it later.
     */
    public static AddOnSelectTierBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddOnSelectTierBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent,
                                                 @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_on_select_tier, container, attachToParent,
                component);
    }
}
