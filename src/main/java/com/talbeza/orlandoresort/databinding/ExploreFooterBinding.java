/*
 * Gives callers the footer TextView taken from the layout, and lets a subclass keep the
 * ExploreFooterItem that the layout shows.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreFooterItem;

/**
 * Binding with a single footer text. mItem starts null.
 */
public abstract class ExploreFooterBinding extends ViewDataBinding {

    public final TextView footerText;

    protected ExploreFooterItem mItem;

    /**
     * Takes the footer view from the concrete subclass and passes the int unchanged to
     * ViewDataBinding.
     */
    protected ExploreFooterBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.footerText = textView;
    }

}
