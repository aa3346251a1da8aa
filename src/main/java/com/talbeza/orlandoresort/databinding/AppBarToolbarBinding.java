/*
 * Keeps direct references to the views of a screen shell (a frame container, an app bar, a
 * toolbar, a content frame and a title text) so code reaches them as final fields instead of
 * looking them up by id.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarToolbarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final TextView titleText;

    /**
     * A subclass passes the views it has located in exactly this order. Two parameters are
     * FrameLayouts, so swapping them still compiles but binds the wrong frame.
     */
    protected AppBarToolbarBinding(final Object bindingComponent,
                                   final View root,
                                   final int localFieldCount,
                                   final FrameLayout frameContainer,
                                   final AppBarLayout appBarLayout,
                                   final Toolbar toolbar,
                                   final FrameLayout contentContainer,
                                   final TextView titleText) {
        // The base ViewDataBinding keeps the root view and the number of observable fields to
        // watch before the final view fields are set.
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
    }
}
