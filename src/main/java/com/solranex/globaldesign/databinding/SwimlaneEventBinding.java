/*
 * Holds the swimlane event item and callback that a subclass binding sets through its setters and
 * reads when binding the card and handling clicks.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.swimlane.EventCardItemBaseObservable;
import com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback;

public abstract class SwimlaneEventBinding extends ViewDataBinding {
    protected EventCardItemBaseObservable item;
    protected SwimlaneCallback callback;

    protected SwimlaneEventBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
