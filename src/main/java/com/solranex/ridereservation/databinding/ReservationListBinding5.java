/*
 * Abstract binding base for a list layout: it holds a FrameLayout and a RecyclerView and declares
 * setters for a LotteryBanner, a ConfirmCancelItem and a ReservationActionCallback.
 * ReservationLotteryBinding3 implements them, observing the two items and passing the item and
 * callback on to an included button binding.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.ridereservation.ui.reservation.baseobservable.ConfirmCancelItem;
import com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryBanner;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationActionCallback;

public abstract class ReservationListBinding5 extends ViewDataBinding  {

    // TargetView
    public final FrameLayout frame;
    public final RecyclerView recyclerView;
    // variables
    protected LotteryBanner lotteryViewModel;
    protected ConfirmCancelItem viewModel;
    protected ReservationActionCallback callbacks;

    protected ReservationListBinding5(Object bindingComponent
            , View root
            , int localFieldCount
            , FrameLayout frame
            , RecyclerView recyclerView

    ) {
        // localFieldCount is the number of observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.recyclerView = recyclerView;
    }

    public abstract void setCallbacks(ReservationActionCallback callbacks);
    public abstract void setViewModel(ConfirmCancelItem viewModel);
    public abstract void setLotteryViewModel(LotteryBanner viewModel);
}
