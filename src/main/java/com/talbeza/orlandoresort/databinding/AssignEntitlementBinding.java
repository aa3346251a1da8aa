/*
 * Holds the views of the assign-entitlement layout and the four variables that layout binds, while
 * the setter bodies are left to a concrete subclass. The constructor only forwards the binding
 * component, root and local field count to ViewDataBinding and stores the view references. The
 * views stay fixed for the binding's lifetime, and the variables change only through the abstract
 * setters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.CompleteCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.AssignEntitlementViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class AssignEntitlementBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final AssignEntitlementScreenBinding summaryBinding;
    @NonNull
    public final androidx.cardview.widget.CardView secondaryCard;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Bindable
    protected AssignEntitlementViewModel mAssignViewModel;
    @Bindable
    protected LoadingViewModel mCommonHandler;
    @Bindable
    protected TridionConfig mConfig;
    @Bindable
    protected CompleteCallback mAssignCallback;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve for this
     * layout's registrations.
     */
    protected AssignEntitlementBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout FrameContainer, androidx.cardview.widget.CardView CardView, androidx.coordinatorlayout.widget.CoordinatorLayout CoordinatorLayout, AssignEntitlementScreenBinding SummaryBinding, androidx.cardview.widget.CardView SecondaryCard, androidx.recyclerview.widget.RecyclerView RecyclerView, android.widget.TextView TitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = FrameContainer;
        this.cardView = CardView;
        this.coordinatorLayout = CoordinatorLayout;
        this.summaryBinding = SummaryBinding;
        this.secondaryCard = SecondaryCard;
        this.recyclerView = RecyclerView;
        this.titleText = TitleText;
    }
    /**
     * Abstract, so each layout configuration supplies its own body, and all four setters are
     * declared to accept null.
     */
    public abstract void setAssignViewModel(@Nullable AssignEntitlementViewModel AssignViewModel);
    public abstract void setCommonHandler(@Nullable LoadingViewModel CommonHandler);
    public abstract void setConfig(@Nullable TridionConfig Config);
    public abstract void setAssignCallback(@Nullable CompleteCallback AssignCallback);
}
