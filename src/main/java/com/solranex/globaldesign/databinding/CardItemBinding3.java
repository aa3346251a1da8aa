/*
 * Abstract binding base for a body-text card item; it holds the observable item that the concrete
 * subclass writes in setItem and reads when refreshing its view.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.cardview.items.ItemBodyTextBaseObservable;

public abstract class CardItemBinding3 extends ViewDataBinding {
    protected ItemBodyTextBaseObservable mItem;

    protected CardItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

}
