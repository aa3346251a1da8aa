/*
 * Abstract binding base that only stores a protected UprViewPagerWithTabsBaseObservable model and
 * forwards its constructor arguments to ViewDataBinding.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.viewpager.UprViewPagerWithTabsBaseObservable;

public abstract class PagerBinding extends ViewDataBinding {

    protected UprViewPagerWithTabsBaseObservable pagerModel;

    protected PagerBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }

}
