/*
 * Abstract binding base for a toolbar layout. It exposes the app bar, the title TextView, two
 * guidelines and the Toolbar as final fields assigned once in the constructor, and keeps a
 * protected ToolbarViewModel slot that subclasses fill through setToolbarModel. MainContentBinding
 * holds one of these as an included child and passes its own toolbar model down through
 * setToolbarModel.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final TextView titleView;
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    public final Toolbar toolbarView;

    // model & view model
    protected ToolbarViewModel mToolbarModel;

    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar, TextView titleView, androidx.constraintlayout.widget.Guideline guidelineStart, androidx.constraintlayout.widget.Guideline guidelineEnd, Toolbar toolbarView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.titleView = titleView;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.toolbarView = toolbarView;
    }

    /**
     * This is the entry point a parent binding uses to give the toolbar its model during that
     * parent's executeBindings.
     */
    public abstract void setToolbarModel(ToolbarViewModel model);

}
