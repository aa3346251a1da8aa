/*
 * Base for a screen binding that pairs a FrameLayout container with an included ToolbarBinding and
 * keeps a ToolbarViewModel field. ToolbarScreenBinding implements setToolbar to store the model
 * and hand it down to the included toolbar binding.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel;

public abstract class ToolbarScreenBaseBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ToolbarBinding toolbarBinding;
    protected ToolbarViewModel toolbar;

    protected ToolbarScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , ToolbarBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setToolbar(ToolbarViewModel toolbar);
}
