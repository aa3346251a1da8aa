/*
 * Abstract binding for a header layout that exposes its root ConstraintLayout, icon image and
 * title text as public fields for direct access. The layout binds no variables.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mTitle;

    protected HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView mIcon,androidx.constraintlayout.widget.ConstraintLayout mRoot,androidx.appcompat.widget.AppCompatTextView mTitle) {
        super(_bindingComponent, _root, _localFieldCount
            );
        // The subclass supplies all three views, found by view id or as the root.
        this.mIcon = mIcon;
        this.mRoot = mRoot;
        this.mTitle = mTitle;
    }

}
