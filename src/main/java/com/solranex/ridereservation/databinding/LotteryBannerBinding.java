/*
 * Connects a LotteryBannerInfo and a ReservationRetryCallback to the banner, button and text
 * views. Setters and property notifications OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, calls only the getters whose
 * bits are set and pushes the results to the views. The lottery object is observed as local field
 * 0, so its notifications arrive through onFieldChange and onLotteryChanged. A tap on the button
 * reaches handleClick, which calls onRetry on whatever callback is stored at that moment.
 */
package com.solranex.ridereservation.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.view.banner.UPRBannerView;
import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.generated.callback.ClickCallback;
import com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryBannerInfo;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationRetryCallback;

public class LotteryBannerBinding extends LotteryBannerBaseBinding implements ClickCallback.Listener {

    /**
     * No included layouts and no extra id-mapped views are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final ConstraintLayout root;
    private final View.OnClickListener clickCallback;
    /**
     * Bits of pending work: 0x1 lottery replaced or fully changed, 0x2 callback, 0x4
     * reservationStatus, 0x8 resDrawInfo, 0x10 reservationMsg, 0x20 resDrawChance, 0x40 full
     * invalidation. The value is -1, with every bit set, until the constructor's invalidateAll
     * narrows it to 0x40.
     */
    private long dirtyFlags = -1;

    public LotteryBannerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns four entries: index 0 the root, 1 the banner, 2 the text and 3 the
        // button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private LotteryBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which setLottery fills with the LotteryBannerInfo.
        super(bindingComponent, root, 1
                , (UPRBannerView) bindings[1]
                , (UPRRoundedCornerButton) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        // The captured views have their tags reset to null once mapBindings has located them.
        this.banner.setTag(null);
        this.button.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to handleClick, which ignores it because this is the only
        // click source.
        this.clickCallback = new ClickCallback(this, 1);
        // Sets 0x40, so the first executeBindings attaches the click listener and writes all four
        // values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every view mask in executeBindings includes 0x40.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLotteryChanged((LotteryBannerInfo) object, fieldId);
        }
        return false;

    }

    private boolean onLotteryChanged(LotteryBannerInfo Lottery, int fieldId) {
        // A tracked field returns true, so the base class schedules a rebind; an unlisted field id
        // returns false and triggers nothing. _all sets 0x1, which every value mask includes, so
        // all four views refresh.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BindingIds.reservationStatus) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BindingIds.resDrawInfo) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BindingIds.reservationMsg) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BindingIds.resDrawChance) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The field is read at tap time, so a callback set after binding takes effect without a
        // rebind. A null callback makes the tap do nothing.
        ReservationRetryCallback callbacks1 = this.callbacks;
        boolean callbacks1JavaLangObjectNull = (callbacks1) != (null);
        if (callbacks1JavaLangObjectNull) {


            callbacks1.onRetry();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.callbacks == variableId) {
            setCallbacks((ReservationRetryCallback) variable);
        } else if (BindingIds.observable == variableId) {
            setLottery((LotteryBannerInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallbacks(ReservationRetryCallback callbacks) {
        this.callbacks = callbacks;
        synchronized (this) {
            // Bit 0x2 is in no mask of executeBindings, so this rebind changes no view; only
            // handleClick uses the new callback.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.callbacks);
        super.requestRebind();
    }

    @Override
    public void setLottery(LotteryBannerInfo Lottery) {
        // Moves the slot-0 observation from the previous lottery to this one before the field is
        // replaced. Passing null stops observing.
        updateRegistration(0, Lottery);
        this.lottery = Lottery;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.observable);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear inside the lock, so a change that arrives while views are
            // updating sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpannableString lotteryReservationMsg = null;
        int lotteryReservationStatus = 0;
        java.lang.String innerText_Value = null;
        java.lang.String resDrawChance = null;
        LotteryBannerInfo lottery = this.lottery;

        // 0x7d is every bit except 0x2, so a callback-only change reads no getter. Example: a
        // reservationMsg notification sets 0x10, and 0x10 & 0x51 is nonzero while the other masks
        // give 0, so only getMessage is read and only the text view is set.
        if ((dirtyFlags & 0x7dL) != 0) {


            if (((dirtyFlags & 0x51L) != 0)) {
                // With a null lottery the locals keep their null or 0 defaults, and those defaults
                // are still written to the views below.
                if (lottery != null) {
                    lotteryReservationMsg = lottery.getMessage();
                }
            }
            if (((dirtyFlags & 0x61L) != 0)) {
                if (lottery != null) {
                    resDrawChance = lottery.getCtaTitle();
                }
            }
            if (((dirtyFlags & 0x45L) != 0)) {
                if (lottery != null) {
                    lotteryReservationStatus = lottery.getColorRes();
                }
            }
            if (((dirtyFlags & 0x49L) != 0)) {
                if (lottery != null) {
                    innerText_Value = lottery.getBannerMessage();
                }
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.banner.setBackgroundColorRes(lotteryReservationStatus);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.banner.setBannerTitle(innerText_Value);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Only full invalidation (0x40) sets the listener, so it is attached on the first pass
            // and again after any invalidateAll.
            this.button.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.button, resDrawChance);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.text, lotteryReservationMsg);
        }
    }

}
