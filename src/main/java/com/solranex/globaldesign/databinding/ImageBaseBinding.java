/*
 * Abstract data binding base that holds the AdaptiveImageBaseObservable model, which ImageBinding
 * assigns and reads when binding.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.imageview.AdaptiveImageBaseObservable;

public abstract class ImageBaseBinding extends ViewDataBinding {

    protected AdaptiveImageBaseObservable imageData;

    protected ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
