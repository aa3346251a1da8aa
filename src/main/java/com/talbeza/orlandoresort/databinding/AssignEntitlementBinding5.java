/*
 * Declares the views and bindable variables of an entitlement assignment screen: a title, a radio
 * button, an action button, a list, a message text and their containers. These are fed by a
 * selectable-list view model, a party-member selection callback, a done callback, a
 * pull-to-refresh listener and a content config. A concrete subclass passes in the located views
 * and implements the five abstract setters, one per variable. Nothing in this class reads the
 * variables itself.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.AssignDoneCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.PartyMemberSelectionCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.SelectableListViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class AssignEntitlementBinding5 extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView messageText;
    // variables
    @Bindable
    protected SelectableListViewModel assignViewModel;
    @Bindable
    protected PartyMemberSelectionCallback assignEntitlementCallbacks;
    @Bindable
    protected AssignDoneCallback assignCallbacks;
    /**
     * Listener of the SwipeRefreshLayout callback type, run when the user pulls down to refresh.
     */
    @Bindable
    protected SwipeRefreshLayout.OnRefreshListener refreshListener;
    @Bindable
    protected TridionConfig tridionConfig;

    /**
     * Views must arrive in this exact order. The two TextViews share a type, so swapping titleText
     * and messageText still compiles but binds the wrong views.
     */
    protected AssignEntitlementBinding5(final Object bindingComponent,
                                        final View root,
                                        final int localFieldCount,
                                        final ConstraintLayout constraintLayout,
                                        final LinearLayout linearLayout,
                                        final TextView titleText,
                                        final RadioButton radioButton,
                                        final Button actionButton,
                                        final RecyclerView recyclerView,
                                        final TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayout;
        this.titleText = titleText;
        this.radioButton = radioButton;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
    }

    /**
     * Every setter accepts null. Storing the value and scheduling the rebind are left to the
     * concrete subclass.
     */
    public abstract void setAssignViewModel(@Nullable SelectableListViewModel assignViewModel);
    public abstract void setAssignEntitlementCallbacks(@Nullable PartyMemberSelectionCallback assignEntitlementCallbacks);
    public abstract void setRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener refreshListener);
    public abstract void setTridionConfig(@Nullable TridionConfig tridionConfig);
    public abstract void setAssignCallbacks(@Nullable AssignDoneCallback assignCallbacks);
}
