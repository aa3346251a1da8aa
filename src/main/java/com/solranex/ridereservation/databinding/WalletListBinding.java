/*
 * Abstract binding base for a ConstraintLayout that holds a RecyclerView. It stores a protected
 * WalletCardListViewModel slot that subclasses fill through setModel, and its two view references
 * are final and assigned once in the constructor.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.ridereservation.ui.wallet.baseobservable.WalletCardListViewModel;

public abstract class WalletListBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    // model & view model
    protected WalletCardListViewModel mModel;

    protected WalletListBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(WalletCardListViewModel model);

}
