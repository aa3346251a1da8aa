/*
 * Binds the party-member assignment fragment layout to an actions handler, a loading-state model
 * and a fragment view model, and offers static inflate methods that build the binding from that
 * layout. It exposes no view fields, so the layout's views are reached only through the bound
 * objects.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.AssignPartyMemberActions;
import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.AssignPartyMemberFragmentViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;

public abstract class AssignPartyMemberBinding extends ViewDataBinding {
    @Bindable
    protected AssignPartyMemberActions partyMemberHandler;
    @Bindable
    protected LoadingViewModel commonHandler;
    @Bindable
    protected AssignPartyMemberFragmentViewModel viewModel;

    protected AssignPartyMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Uses the library's default binding component, so callers need not pass one; root and
     * attachToRoot behave as in LayoutInflater.inflate.
     */
    @NonNull
    public static AssignPartyMemberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AssignPartyMemberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a general ViewDataBinding, so the result is cast; the cast
        // throws ClassCastException if this layout is tied to another binding type.
        return (AssignPartyMemberBinding) ViewDataBinding.inflateInternal(inflater, com.talbeza.hollywoodresort.R.layout.fragment_assign_party_member, root, attachToRoot, component);
    }

    public abstract void setPartyMemberHandler(@Nullable AssignPartyMemberActions partyMemberHandler);

    public abstract void setCommonHandler(@Nullable LoadingViewModel commonHandler);

    public abstract void setViewModel(@Nullable AssignPartyMemberFragmentViewModel viewModel);

}
