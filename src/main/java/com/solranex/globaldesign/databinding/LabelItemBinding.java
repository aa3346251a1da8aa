/*
 * Abstract data-binding base for the label item layout. Subclasses such as CardLabelBinding pass
 * in the resolved root, icon and text views, which stay reachable through final public fields. The
 * static inflate methods build the binding from the layout's id.
 */
package com.solranex.globaldesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.LayoutIds;

public abstract class LabelItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final TextView labelText;


    protected LabelItemBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageView iconImage
        , TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
    /**
     * Uses DataBindingUtil's default component, so callers need not supply one.
     */
    public static LabelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LabelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the label_item layout and returns the binding class generated
        // for it. With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.label_item, root, attachToRoot, bindingComponent);
    }
}
