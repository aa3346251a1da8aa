/*
 * Abstract ViewDataBinding base that gives subclasses a protected TextBaseObservable view-model
 * field; its constructor only forwards to ViewDataBinding.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.TextBaseObservable;

public abstract class AbstractCardListBinding extends ViewDataBinding {

    protected AbstractCardListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected TextBaseObservable cardListViewModel;
}
