/*
 * Abstract binding base that keeps two image views and two text views, which a subclass looks up
 * and passes to the constructor. The fields are final, so these views stay fixed for the binding's
 * lifetime.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView topText;
    public final TextView bottomText;

    protected ImageTextBinding2(Object bindingComponent, View view, int localFieldCount, ImageView leftIcon, ImageView rightIcon, TextView topText, TextView bottomText) {
        super(bindingComponent, view, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topText = topText;
        this.bottomText = bottomText;
    }
}
