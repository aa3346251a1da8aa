/*
 * Abstract binding base that keeps a layout's main ConstraintLayout and content FrameLayout as
 * final public fields; it declares no variables, so a subclass only passes the two views to this
 * constructor.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintFrameBinding extends ViewDataBinding {

    public final android.widget.FrameLayout frameContent;
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;

    protected ConstraintFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout mainLayout
        , android.widget.FrameLayout frameContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContent = frameContent;
        this.mainLayout = mainLayout;
    }
}
