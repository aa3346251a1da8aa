/*
 * Declares the views and variables shared by lottery banner bindings. It holds a banner view, a
 * rounded button and a text view, plus a retry callback and a LotteryBannerInfo that subclasses
 * read when they bind or handle clicks.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.banner.UPRBannerView;
import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryBannerInfo;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationRetryCallback;

public abstract class LotteryBannerBaseBinding extends ViewDataBinding {

    public final UPRBannerView banner;
    public final UPRRoundedCornerButton button;
    public final AppCompatTextView text;
    /**
     * Read by subclasses at click time. It is assigned through setCallbacks.
     */
    protected ReservationRetryCallback callbacks;
    /**
     * Stored by setLottery in subclasses, which also take care of observing it for property
     * changes.
     */
    protected LotteryBannerInfo lottery;

    protected LotteryBannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UPRBannerView banner, UPRRoundedCornerButton button, AppCompatTextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.button = button;
        this.text = text;
    }
    public abstract void setCallbacks(ReservationRetryCallback callbacks);
    public abstract void setLottery(LotteryBannerInfo lottery);
}
