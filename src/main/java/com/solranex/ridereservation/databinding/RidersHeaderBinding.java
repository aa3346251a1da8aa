/*
 * Holds references to a title text view and to left and right icon views, plus protected fields
 * for a RiderItemViewModel and a ManageRidersActivity.RiderActionListener. No setters are
 * declared, so only a subclass can fill those fields and bind them to the views.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.manageriders.ManageRidersActivity;
import com.solranex.ridereservation.ui.manageriders.viewmodels.RiderItemViewModel;

public abstract class RidersHeaderBinding extends ViewDataBinding {

    protected RiderItemViewModel ridersHeaderViewModel;
    protected ManageRidersActivity.RiderActionListener clickHandler;

    public final AppCompatTextView titleText;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;

    protected RidersHeaderBinding(Object bindingComponent, View root, int localFieldId
            , AppCompatTextView titleText
            , AppCompatImageView leftIcon
            , AppCompatImageView rightIcon
    ) {
        super(bindingComponent, root, localFieldId);
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
