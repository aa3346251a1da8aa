/*
 * Abstract data-binding base for the card layout: it exposes the LinearLayout container and icon
 * ImageView that subclasses pass in, and holds an AlertViewObservable for them to bind.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.cardview.AlertViewObservable;

public abstract class CardViewBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView iconImage;
    /**
     * Set and read by concrete subclasses; this class never touches it.
     */
    protected AlertViewObservable cardViewModel;


    protected CardViewBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.iconImage = iconImage;
    }
}
