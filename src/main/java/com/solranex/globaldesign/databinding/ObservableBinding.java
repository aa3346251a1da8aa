/*
 * Declares an abstract binding base that holds a text observable as its variable, leaving views
 * and binding work to subclasses.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ObservableBinding extends ViewDataBinding {

    // variables
    protected com.solranex.globaldesign.baseobservable.TextBaseObservable observable;

    protected ObservableBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
