/*
 * Abstract data-binding base for a layout that pairs a FrameLayout with an included toolbar. It
 * exposes both and holds a ToolbarViewModel, which ToolbarFrameBindingImpl forwards into the
 * nested ToolbarBinding.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel;

public abstract class ToolbarFrameBinding extends ViewDataBinding {

    protected ToolbarViewModel mToolbar;
    public final FrameLayout frameLayout;
    /**
     * Nested binding for the included toolbar layout.
     */
    public final ToolbarBinding toolbarBinding;

    protected ToolbarFrameBinding(Object obj, View view, int i, FrameLayout frameLayout, ToolbarBinding toolbarBinding) {
        super(obj, view, i);
        this.frameLayout = frameLayout;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setToolbar(ToolbarViewModel toolbarViewModel);
}
