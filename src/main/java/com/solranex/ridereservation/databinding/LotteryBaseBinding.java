package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryViewModel;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationDismissCallback;

/**
 * Binding of the disclaimer page: its list, and the included call-to-action button whose click
 * goes to the callbacks.
 */
public abstract class LotteryBaseBinding extends ViewDataBinding {

    public final ReservationButtonBinding toolbar;

    public final ConstraintLayout container;

    public final RecyclerView recyclerView;

    protected LotteryViewModel mLottery;

    protected ReservationDismissCallback mCallbacks;

    protected LotteryBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 ReservationButtonBinding toolbar, ConstraintLayout container, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public abstract void setLottery(LotteryViewModel lottery);

    public abstract void setCallbacks(ReservationDismissCallback callbacks);
}
