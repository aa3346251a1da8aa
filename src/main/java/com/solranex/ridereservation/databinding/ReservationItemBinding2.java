/*
 * Binds one reservation row, made of a title, a subtitle and an image button, to an
 * ItemRideSelectorBaseObservable and sends the row's clicks to a ReservationMainCallback. Each
 * observed property change sets its own dirty bit. executeBindings reads only the properties whose
 * bits are set and from them derives the text colour, background, alpha, enabled state and
 * subtitle text. A subtitle click (source 1) reports the current item through onHeaderSelected,
 * and a button click (source 2) calls onRefresh. Both clicks read the callback field at click
 * time, so replacing the handler does not require the listeners to be rebound.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.solranex.ridereservation.BR;
import com.solranex.ridereservation.R;
import com.solranex.ridereservation.generated.callback.ClickCallback;
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemRideSelectorBaseObservable;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationMainCallback;

public class ReservationItemBinding2 extends ReservationRowBinding implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means the item was replaced or reported BR.all, 0x2 callbacks, 0x4 enabled, 0x8
     * headerText, 0x10 open, 0x20 selectedIndex, and 0x40 a full invalidation. The bits from 0x80
     * to 0x4000 exist only inside executeBindings, where they record which branch was taken.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout layoutRoot;
    /**
     * Two shared listeners whose ids, 1 and 2, come back as sourceId in handleClick.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ReservationItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The four mapped entries are 0 for the root ConstraintLayout, 1 for the title, 2 for the
        // subtitle and 3 for the button, as the casts below show.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ReservationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the item is observed. The callback handler is a
        // plain field with no change listener.
        super(bindingComponent, root, 1 , (ImageButton) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );

        button.setTag(null);
        layoutRoot = (ConstraintLayout) bindings[0];
        layoutRoot.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);

        setRootTag(root);
        // The listeners are created before invalidateAll, so they already exist when the first
        // pass attaches them.
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 is 0x40, which replaces any pending bits. It falls inside every read mask (0x7D,
            // 0x61, 0x45, 0x49 and 0x51) and on its own gates the button listener, so a full pass
            // rebinds every view.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        switch (index) {
            case 0: { // reservation
                return onChangeItem(((ItemRideSelectorBaseObservable) observable), fieldId);
            }
        }
        return false;
    }

    /**
     * BR.all sets 0x1, which lies in every property mask, so all properties are read again. Each
     * named property sets only its own bit. Any other field id returns false and triggers no
     * rebind.
     */
    private boolean onChangeItem(ItemRideSelectorBaseObservable reservation, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == BR.enabled) {
            synchronized(this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        else if (fieldId == BR.headerText) {
            synchronized(this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        else if (fieldId == BR.open) {
            synchronized(this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        else if (fieldId == BR.selectedIndex) {
            synchronized(this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callbacks != null
                boolean callbacksJavaLangObjectNull = false;
                // callbacks
                ReservationMainCallback callbacks = mCallbacks;
                // reservation
                ItemRideSelectorBaseObservable reservation = mReservation;


                // If the handler is null the click is dropped. The item passed on is whatever
                // mReservation holds at click time, and it may be null.
                callbacksJavaLangObjectNull = (callbacks) != (null);
                if (callbacksJavaLangObjectNull) {
                    callbacks.onHeaderSelected(reservation);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callbacks != null
                boolean callbacksJavaLangObjectNull1 = false;
                // callbacks
                ReservationMainCallback callbacks1 = mCallbacks;


                // As with source 1, a null handler makes the refresh click do nothing. No item is
                // passed.
                callbacksJavaLangObjectNull1 = (callbacks1) != (null);
                if (callbacksJavaLangObjectNull1) {
                    callbacks1.onRefresh();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // BR.callbacks and BR.viewModel are the only variables this row accepts. Any other id
        // returns false.
        if (BR.callbacks == variableId) {
            setCallbackHandler(((ReservationMainCallback) value));
        }
        else if (BR.viewModel == variableId) {
            setItem(((ItemRideSelectorBaseObservable) value));
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The handler is not observed. Its bit 0x2 is in no read mask, so the rebind requested here
     * changes no view, and clicks pick up the new handler directly.
     */
    public void setCallbackHandler(ReservationMainCallback callbacks) {
        this.mCallbacks = callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.callbacks);
        super.requestRebind();
    }

    public void setItem(ItemRideSelectorBaseObservable reservation) {
        // Moves the slot 0 listener from the old item to the new one, so later property changes on
        // the new item reach onChangeItem.
        updateRegistration(0, reservation);
        this.mReservation = reservation;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change that arrives mid-pass schedules a new
            // pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // reservation
        ItemRideSelectorBaseObservable reservation = mReservation;
        // reservation.open
        boolean reservationOpen = false;
        // reservation.enabled
        boolean reservationEnabled = false;
        // The alpha for the title and subtitle is 1.0 when the row is enabled and 0.5 when it is
        // not.
        float reservationEnabledViewFloat05Float10F = 0.0f;
        // Integer.valueOf(reservation.selectedIndex)
        java.lang.Integer reservationSelectedIndexValueOfReservationSelectedIndex = null;
        // reservation.headerText
        java.lang.String reservationHeaderText = null;
        android.graphics.drawable.Drawable subtitleandroidRootViewBackgroundDrawableOpenDrawableResolvedDrawableResSelectedDrawableResUnselected = null;
        // Integer.valueOf(reservation.selectedIndex) != null
        boolean reservationSelectedIndexValueOfReservationSelectedIndexJavaLangObjectNull = false;
        // reservation.open ? @android:color/holo_red_dark : @color/default_color
        int reservationOpenAndroidColorHoloRedDarkColorDefaultColor = 0;
        java.lang.String tempReservationSelectedIndex = null;

        // 0x7D covers every bit except 0x2, so a change that touches only the callbacks skips all
        // property reads.
        if (((dirtyFlags & 0x7D) != 0)) {

            if (((dirtyFlags & 0x61) != 0)) {

                // A null item keeps the defaults: no index, enabled false, a null header and open
                // false.
                if (reservation != null) {
                    // read Integer.valueOf(reservation.selectedIndex)
                    reservationSelectedIndexValueOfReservationSelectedIndex = reservation.getSelectedIndex();
                }


                // read Integer.valueOf(reservation.selectedIndex) != null
                reservationSelectedIndexValueOfReservationSelectedIndexJavaLangObjectNull = (reservationSelectedIndexValueOfReservationSelectedIndex) != (null);
                // The repeated mask check always passes here. 0x1000 marks that an index is
                // present and 0x800 that it is absent. Only 0x1000 is tested later, where it gates
                // the string conversion.
                if((dirtyFlags & 0x61) != 0) {
                    if(reservationSelectedIndexValueOfReservationSelectedIndexJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            if (((dirtyFlags & 0x45) != 0)) {

                if (reservation != null) {
                    // read reservation.enabled
                    reservationEnabled = reservation.getEnabled();
                }
                // 0x400 and 0x200 record which enabled branch was taken. Neither is tested again
                // in this method.
                if((dirtyFlags & 0x45) != 0) {
                    if(reservationEnabled) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read reservation.enabled ? 1.0f : 0.5f
                reservationEnabledViewFloat05Float10F = ((reservationEnabled) ? (1.0f) : (0.5f));
            }
            if (((dirtyFlags & 0x49) != 0)) {

                if (reservation != null) {
                    // read reservation.headerText
                    reservationHeaderText = reservation.getHeaderText();
                }
            }
            if (((dirtyFlags & 0x51) != 0)) {

                if (reservation != null) {
                    // read reservation.open
                    reservationOpen = reservation.getOpen();
                }
                // 0x100 with 0x4000 marks the open branch, and 0x80 with 0x2000 the closed branch.
                // None of these bits is tested again in this method.
                if((dirtyFlags & 0x51) != 0) {
                    if(reservationOpen) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                    }
                }


                // read reservation.open ? @android:color/holo_red_dark : @color/default_color
                reservationOpenAndroidColorHoloRedDarkColorDefaultColor = ViewDataBinding.getColorFromResource(this.title, ((reservationOpen) ? (android.R.color.holo_red_dark) : (R.color.default_color)));
                // read reservation.open ? @drawable/selected_bg : @drawable/unselected_bg
                subtitleandroidRootViewBackgroundDrawableOpenDrawableResolvedDrawableResSelectedDrawableResUnselected = reservationOpen ? androidx.appcompat.content.res.AppCompatResources.getDrawable(subtitle.getContext(), R.drawable.selected_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(subtitle.getContext(), R.drawable.unselected_bg);
            }
        }
        // For example, selectedIndex 3 becomes "3". When the index is null, 0x1000 is never set,
        // so the string stays null and safeUnbox never receives a null.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read String.valueOf(reservation.selectedIndex), only when an index is present
            tempReservationSelectedIndex = java.lang.String.valueOf(ViewDataBinding.safeUnbox(reservationSelectedIndexValueOfReservationSelectedIndex));
        }
        // batch finished
        if ((dirtyFlags & 0x51L) != 0) {
            // The text colour and the background both depend only on open, so they share the 0x51
            // mask and are always updated together.
            com.solranex.ridereservation.BindingAdapters.setTextColorRes(this.title, reservationOpenAndroidColorHoloRedDarkColorDefaultColor);
            ViewBindingAdapter.setBackground(this.subtitle, subtitleandroidRootViewBackgroundDrawableOpenDrawableResolvedDrawableResSelectedDrawableResUnselected);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.title.setEnabled(reservationEnabled);
            this.subtitle.setEnabled(reservationEnabled);
            this.subtitle.setFocusable(reservationEnabled);
            // Attaches mCallback1 and sets clickable to the enabled value, so taps on a disabled
            // row's subtitle are ignored.
            ViewBindingAdapter.setOnClick(this.subtitle, mCallback1, reservationEnabled);
            // Alpha is applied only when the build SDK level is 11 or higher. On older levels the
            // enabled state changes without any fading.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.title.setAlpha(reservationEnabledViewFloat05Float10F);
                this.subtitle.setAlpha(reservationEnabledViewFloat05Float10F);
            }
        }
        // 0x40 is set only by invalidateAll, so the button listener, which never changes, is
        // attached once per full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            this.button.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.title, reservationHeaderText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // A missing selectedIndex sets the subtitle text to null, clearing it instead of
            // showing "0".
            TextViewBindingAdapter.setText(this.subtitle, reservationSelectedIndexValueOfReservationSelectedIndexJavaLangObjectNull ? tempReservationSelectedIndex : null);
        }
    }
}
