/*
 * Declares the base binding for a seek bar row, holding final references to its label, value and
 * unit text views and the SeekBar, all supplied once through the constructor; it declares no data
 * variables.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SeekBarRowBinding extends ViewDataBinding {

    // views
    public final TextView labelView;
    public final TextView valueView;
    public final SeekBar seekBar;
    public final TextView unitView;

    protected SeekBarRowBinding(Object bindingComponent, View root, int localFieldCount
        , TextView labelView
        , TextView valueView
        , SeekBar seekBar
        , TextView unitView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
        this.seekBar = seekBar;
        this.unitView = unitView;
    }
}
