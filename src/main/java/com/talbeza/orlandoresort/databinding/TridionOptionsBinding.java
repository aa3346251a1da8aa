/*
 * Gives typed access to an options panel made of five LinearLayouts, a RadioGroup and three
 * TextViews, with a TridionConfig set through setTridionConfig as its one bound variable.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class TridionOptionsBinding extends ViewDataBinding {

    public final LinearLayout actionLayout;
    public final LinearLayout detailsLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout optionsLayout;
    public final LinearLayout summaryLayout;
    public final RadioGroup optionsGroup;
    public final TextView priceText;
    public final TextView subtitleText;
    public final TextView titleText;

    protected TridionConfig tridionConfig;

    /**
     * LinearLayouts and TextViews interleave in the arguments: options, title, summary, details,
     * subtitle, footer, action, price, then the RadioGroup; a misplaced argument of the same type
     * still compiles but binds the wrong view.
     */
    protected TridionOptionsBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView2, LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView3, RadioGroup radioGroup) {
        super(obj, view, i);
        this.optionsLayout = linearLayout;
        this.titleText = textView;
        this.summaryLayout = linearLayout2;
        this.detailsLayout = linearLayout3;
        this.subtitleText = textView2;
        this.footerLayout = linearLayout4;
        this.actionLayout = linearLayout5;
        this.priceText = textView3;
        this.optionsGroup = radioGroup;
    }

    public abstract void setTridionConfig(TridionConfig tridionConfig);

}
