/*
 * Holds an icon and a title view for a summary layout, with a protected
 * ItemDetailErrorBaseObservable field for subclasses. The constructor forwards the component, root
 * and observed-field count to ViewDataBinding and stores the two views.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailErrorBaseObservable;

public abstract class WalletSummaryBaseBinding extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    protected ItemDetailErrorBaseObservable summary;

    protected WalletSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon, AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }
}
