/*
 * Abstract ViewDataBinding base that keeps one protected TextBaseObservable item model for
 * subclasses and passes the binding component, root view and observable slot count to the
 * superclass.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.TextBaseObservable;

public abstract class ItemBaseBinding2 extends ViewDataBinding {

    protected TextBaseObservable itemModel;

    protected ItemBaseBinding2(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }

}
