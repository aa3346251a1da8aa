/*
 * Abstract data-binding base that gives subclasses a protected TicketInfoItem field to hold the
 * item their layout shows.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.addriders.viewmodel.TicketInfoItem;

public abstract class AddRidersBaseBinding extends ViewDataBinding  {

    // variables
    protected TicketInfoItem viewModel;

    /**
     * Passes localFieldCount to ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected AddRidersBaseBinding(Object bindingComponent
            , View root
            , int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
