/*
 * Abstract binding base that holds only a nullable TextBaseObservable for subclasses to bind from,
 * forwarding the binding component, root view and observable slot count to ViewDataBinding.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.TextBaseObservable;

public abstract class ObservableBinding2 extends ViewDataBinding {

    // variables
    @Nullable
    protected TextBaseObservable data;

    protected ObservableBinding2(
            final Object bindingComponent,
            final View root,
            final int fieldCount ) {

        super(bindingComponent, root, fieldCount );

    }
}
