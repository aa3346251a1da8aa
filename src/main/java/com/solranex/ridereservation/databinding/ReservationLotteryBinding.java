/*
 * Abstract data-binding base for a lottery reservation entry. It exposes a FrameLayout container
 * and holds three bindable variables: a LotteryListItem, a TicketActionsItem view model and a
 * navigation callback. Each variable has an abstract setter that a concrete subclass implements to
 * bind it.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.reservation.baseobservable.TicketActionsItem;
import com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryListItem;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationNavigationCallback;

public abstract class ReservationLotteryBinding extends ViewDataBinding {

    protected LotteryListItem mLotteryViewModel;

    protected TicketActionsItem mViewModel;

    protected ReservationNavigationCallback mCallbacks;
    /**
     * Container the subclass passes in from the inflated layout.
     */
    public final FrameLayout container;

    protected ReservationLotteryBinding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.container = frameLayout;
    }

    public abstract void setCallbacks(ReservationNavigationCallback reservationNavigationCallback);

    public abstract void setViewModel(TicketActionsItem ticketActionsItem);

    public abstract void setLotteryViewModel(LotteryListItem lotteryListItem);
}
