/*
 * Holds typed references to a time item row's root RelativeLayout and time TextView, along with
 * the two bound variables a concrete subclass fills in before its bindings run.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemListener;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel;

public abstract class AddOnTimeItemBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final TextView timeText;

    protected AddOnSelectTimeItemListener timeViewModel;
    protected AddOnSelectTimeItemViewModel itemViewModel;

    /**
     * The int is handed unchanged to ViewDataBinding as its count of observed local fields, and
     * each view argument is stored in the matching final field.
     */
    protected AddOnTimeItemBinding(Object obj, View view, int i, RelativeLayout relativeLayout, TextView textView) {
        super(obj, view, i);
        this.rootLayout = relativeLayout;
        this.timeText = textView;
    }

}
