/*
 * Abstract binding base for the textPair layout that keeps its two text views and creates
 * instances by inflating that layout.
 */
package com.solranex.globaldesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.LayoutIds;

public abstract class TextPairBinding extends ViewDataBinding {

    public final TextView primaryText;
    public final TextView secondaryText;

    protected TextPairBinding(Object bindingComponent, View view, int localFieldCount, TextView primaryText, TextView secondaryText) {
        super(bindingComponent, view, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to inflateWithComponent with the default binding component held by
        // DataBindingUtil.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextPairBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates layout LayoutIds.textPair under root, honouring attachToRoot,
        // and the resulting binding is cast to this type.
        return (TextPairBinding) inflateInternal(inflater, LayoutIds.textPair, root, attachToRoot, component);
    }
}
