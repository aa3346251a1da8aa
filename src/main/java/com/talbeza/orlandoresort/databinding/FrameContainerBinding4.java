/*
 * Exposes the single FrameLayout of a layout as a final field, so code can place content into it
 * without an id lookup.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding4 extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout frameContainer;

    protected FrameContainerBinding4(final Object bindingComponent,
                                     final View root,
                                     final int localFieldCount,
                                     final FrameLayout frameContainer) {
        // The base constructor stores the root and the number of observed fields before the frame
        // reference is kept.
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
    }
}
