/*
 * Abstract binding base holding a ticket-styled container and three AppCompatTextView references
 * named dateText, timeText and statusText, plus a protected ItemDetailsTicketStyleBaseObservable
 * field for subclasses to bind to those views.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.linearlayout.UPRTicketStyleLinearLayout;
import com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailsTicketStyleBaseObservable;

public abstract class WalletTicketBaseBinding extends ViewDataBinding  {

    // TargetView
    public final UPRTicketStyleLinearLayout ticketLayout;
    public final AppCompatTextView dateText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView statusText;
    // variables
    protected ItemDetailsTicketStyleBaseObservable viewModel;

    protected WalletTicketBaseBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , UPRTicketStyleLinearLayout ticketLayout
            , AppCompatTextView dateText
            , AppCompatTextView timeText
            , AppCompatTextView statusText

    ) {
        // All four view references are final and fixed here from what the subclass mapped out of
        // the layout.
        super(bindingComponent, root, localFieldCount);
        this.ticketLayout = ticketLayout;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

}
