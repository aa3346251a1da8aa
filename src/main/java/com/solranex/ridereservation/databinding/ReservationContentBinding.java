/*
 * Abstract binding base for a layout that holds an included ToolbarBinding and a RecyclerView. It
 * keeps protected slots for a ToolbarViewModel and a WalletDetailObservable, and concrete
 * subclasses fill these through the two abstract setters.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel;
import com.solranex.ridereservation.ui.wallet.baseobservable.WalletDetailObservable;

public abstract class ReservationContentBinding extends ViewDataBinding {

    /**
     * Final view references, assigned once by the constructor from whatever the subclass extracts
     * out of its mapped bindings array.
     */
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;

    // model & view model
    protected ToolbarViewModel mToolbarModel;

    protected ReservationContentBinding(Object bindingComponent, View root, int localFieldCount
            , ToolbarBinding toolbar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public abstract void setToolbarModel(ToolbarViewModel model);

    protected WalletDetailObservable mModel;

    public abstract void setModel(WalletDetailObservable model);

}
