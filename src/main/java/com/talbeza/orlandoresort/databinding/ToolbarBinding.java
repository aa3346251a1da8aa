/*
 * Exposes a toolbar inside an AppBarLayout, with back and action ImageButtons and a title
 * TextView. Callers supply a ToolbarViewModel and a ToolbarListener through the two abstract
 * setters, which each concrete subclass implements.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.toolbar.ToolbarListener;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.toolbar.ToolbarViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final ImageButton actionButton;
    public final ImageButton backButton;
    public final Toolbar toolbar;
    public final TextView titleText;

    protected ToolbarViewModel toolbarViewModel;
    protected ToolbarListener toolbarListener;

    /**
     * The first ImageButton argument becomes backButton and the second becomes actionButton;
     * passing them reversed still compiles and swaps the two.
     */
    protected ToolbarBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ImageButton imageButton, ImageButton imageButton2, TextView textView, Toolbar toolbar) {
        super(obj, view, i);
        this.appBarLayout = appBarLayout;
        this.backButton = imageButton;
        this.actionButton = imageButton2;
        this.titleText = textView;
        this.toolbar = toolbar;
    }

    public abstract void setToolbarListener(ToolbarListener toolbarListener);

    public abstract void setToolbarViewModel(ToolbarViewModel toolbarViewModel);

}
