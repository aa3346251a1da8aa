/*
 * Abstract data-binding base for a swimlane layout that holds a PoiCardItemBaseObservable model
 * and a SwimlaneCallback for concrete subclasses to bind.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.swimlane.PoiCardItemBaseObservable;
import com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback;

public abstract class SwimlaneBinding extends ViewDataBinding {
    protected SwimlaneCallback swimlaneCallback;
    protected PoiCardItemBaseObservable swimlaneModel;


    protected SwimlaneBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
