/*
 * Declares the view references and variable fields of a layout with an action button, a riders
 * RecyclerView, a SwipeRefreshLayout and an included toolbar binding. The three setters are
 * abstract. ManageRidersBindingImpl stores their values in the protected fields and applies them
 * in executeBindings.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.ridereservation.ui.manageriders.viewmodels.RiderListViewModel;
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel;

public abstract class ManageRidersBinding extends ViewDataBinding {

    protected RiderListViewModel ridersViewModel;
    protected View.OnClickListener clickListener;
    protected ToolbarViewModel toolbarViewModel;

    public final UPRRoundedCornerButton actionButton;
    public final RecyclerView ridersList;
    public final SwipeRefreshLayout refreshLayout;
    public final ToolbarBinding toolbarBinding;

    protected ManageRidersBinding(Object bindingComponent, View root, int localFieldId
            , UPRRoundedCornerButton actionButton
            , RecyclerView ridersList
            , SwipeRefreshLayout refreshLayout
            , ToolbarBinding toolbarBinding
    ) {
        // localFieldId goes to ViewDataBinding as the number of observable slots;
        // ManageRidersBindingImpl passes 3, for its slots 0 to 2.
        super(bindingComponent, root, localFieldId);
        this.actionButton = actionButton;
        this.ridersList = ridersList;
        this.refreshLayout = refreshLayout;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setToolbarViewModel(ToolbarViewModel vm);

    public abstract void setRidersViewModel(RiderListViewModel riders);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
