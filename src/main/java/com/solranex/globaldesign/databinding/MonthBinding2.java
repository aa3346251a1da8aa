/*
 * Abstract binding base that exposes the month layout's TextView as a public final field and keeps
 * a protected MonthHeaderViewModel for subclasses such as MonthItemBinding to set and read.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.calendar.month.MonthHeaderViewModel;

public abstract class MonthBinding2 extends ViewDataBinding {

    public final TextView textView;

    protected MonthHeaderViewModel monthModel;

    protected MonthBinding2(Object _bindingComponent, View _root, int localFieldCount, TextView textView) {
        super(_bindingComponent, _root, localFieldCount);
        this.textView = textView;
    }

}
