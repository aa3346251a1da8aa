/*
 * Abstract data-binding base that keeps one ItemHeadlineTextBaseObservable in a protected field,
 * which concrete card bindings such as CardTextBinding2 set and read when they bind their views.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.cardview.items.ItemHeadlineTextBaseObservable;

public abstract class CardItemBinding6 extends ViewDataBinding {
    protected ItemHeadlineTextBaseObservable cardItem;


    protected CardItemBinding6(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
