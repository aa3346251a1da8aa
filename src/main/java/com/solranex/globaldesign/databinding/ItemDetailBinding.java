/*
 * Base for bindings of a quick-link item. It keeps the item in a protected field and makes every
 * subclass accept new data through setData.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.QuickLinkObservable;

public abstract class ItemDetailBinding extends ViewDataBinding {
    protected QuickLinkObservable item;

    protected ItemDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(QuickLinkObservable data);
}
