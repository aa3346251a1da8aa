/*
 * Exposes the AppCompatImageView of a single-image layout and keeps the header observable that a
 * subclass binds into it.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.items.BuyLandingHeaderObservable;

public abstract class DynamicItemImageBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    /**
     * Starts null, and nothing in this class assigns it.
     */
    protected BuyLandingHeaderObservable itemModel;

    protected DynamicItemImageBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView) {
        super(obj, view, i);
        this.imageView = appCompatImageView;
    }

}
