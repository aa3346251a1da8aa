/*
 * Abstract ViewDataBinding base that gives subclasses two protected slots, a
 * PoiCardItemBaseObservable item model and a SwimlaneCallback. Its constructor only forwards the
 * binding component, root view and observed-field count.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.swimlane.PoiCardItemBaseObservable;
import com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback;

public abstract class AbstractSwimlaneBinding extends ViewDataBinding {

    protected AbstractSwimlaneBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected PoiCardItemBaseObservable poiViewModel;
    protected SwimlaneCallback swimlaneViewModel;
}
