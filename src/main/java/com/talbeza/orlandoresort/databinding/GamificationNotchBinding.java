/*
 * Binds a full-width text item drawn in a NotchableLinearLayout with a title text view. It holds a
 * bindable FullWidthTextItem as the view model and a GamificationListener as the presenter. No
 * setters are declared here, so a subclass assigns both.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.FullWidthTextItem;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationListener;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public abstract class GamificationNotchBinding extends ViewDataBinding {
    @NonNull
    public final NotchableLinearLayout notchLayout;
    @NonNull
    public final TextView titleText;

    // variables
    @Bindable
    protected FullWidthTextItem mViewModel;
    /**
     * The presenter is a slot separate from the item data; both start null.
     */
    @Bindable
    protected GamificationListener mPresenter;

    protected GamificationNotchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NotchableLinearLayout notchLayout
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notchLayout = notchLayout;
        this.titleText = titleText;
    }
}
