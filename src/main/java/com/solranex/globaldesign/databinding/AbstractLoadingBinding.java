/*
 * Abstract ViewDataBinding base that holds a protected LoadingBaseObservable for subclasses; its
 * constructor passes the binding component, root view and observed-field count upward.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.loading.LoadingBaseObservable;

public abstract class AbstractLoadingBinding extends ViewDataBinding {

    protected LoadingBaseObservable loadingViewModel;

    protected AbstractLoadingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
