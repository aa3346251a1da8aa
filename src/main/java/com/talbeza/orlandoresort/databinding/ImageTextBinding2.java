/*
 * Abstract binding base that exposes two ImageViews and a caption TextView as public final fields.
 * Subclasses pass the mapped views to the constructor, which stores them as given.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, final ImageView leftIcon, ImageView rightIcon, TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.captionText = captionText;
    }

    /**
     * These fields are final and set once, so the view references stay fixed for the binding's
     * life.
     */
    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView captionText;
}
