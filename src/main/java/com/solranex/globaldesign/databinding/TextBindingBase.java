/*
 * Abstract binding base shared by text-view bindings, storing the TextBaseObservable item that a
 * subclass's setItem writes and its executeBindings reads.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.TextBaseObservable;

public abstract class TextBindingBase extends ViewDataBinding {
    protected TextBaseObservable mItem;

    protected TextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

}
