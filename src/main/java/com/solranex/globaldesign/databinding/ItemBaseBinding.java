/*
 * Holds the check-box item and the calendar callback that a subclass binding fills through its
 * setters and reads while binding views and handling clicks.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.ItemCheckBoxBaseObservable;
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback;

public abstract class ItemBaseBinding extends ViewDataBinding {
    protected ItemCheckBoxBaseObservable item;
    protected CalendarCallback callback;

    protected ItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
