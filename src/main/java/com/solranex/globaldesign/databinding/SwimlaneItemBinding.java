/*
 * Declares the base binding for a swimlane item: it keeps the item observable and the click
 * callback as variables, and exposes the image and text views passed in by the subclass
 * constructor.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SwimlaneItemBinding extends ViewDataBinding {

    // variables
    protected com.solranex.globaldesign.baseobservable.swimlane.SwimlaneFooterBaseObservable swimlaneItem;
    protected com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback swimlaneListener;

    // views
    public final ImageView imageView;
    public final TextView textView;

    protected SwimlaneItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
