/*
 * Binds an NFC scan panel: title, message and action text views, an icon, and the ConstraintLayout
 * that holds them. The panel is driven by a bindable NfcScanObservable status and NfcEventListener
 * callbacks. A concrete subclass passes the views in and implements both setters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.nfc.NfcEventListener;
import com.talbeza.orlandoresort.controller.userinterface.common.nfc.NfcScanObservable;

public abstract class NfcBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView icon;

    // variables
    @Bindable
    protected NfcScanObservable mNfcStatus;
    @Bindable
    protected NfcEventListener mNfcCallbacks;

    /**
     * Three parameters are TextViews, so argument order alone keeps titleText, messageText and
     * actionText on the right views.
     */
    protected NfcBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ConstraintLayout container
        , TextView messageText
        , TextView actionText
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.messageText = messageText;
        this.actionText = actionText;
        this.icon = icon;
    }
    /**
     * Null is accepted; the subclass decides what a new status updates.
     */
    public abstract void setNfcStatus(@Nullable NfcScanObservable nfcStatus);

    public abstract void setNfcCallbacks(@Nullable NfcEventListener nfcCallbacks);

}
