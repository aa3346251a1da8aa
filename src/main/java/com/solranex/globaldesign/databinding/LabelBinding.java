/*
 * Base binding that stores a label text view handed in by a subclass constructor and exposes it as
 * a public final field.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {
    public final TextView label;

    protected LabelBinding(Object bindingComponent, View root, int localFieldCount,
                           TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }
}
