/*
 * Declares the view fields and bindable variables for the add-riders layout bindings, plus the
 * four setters a concrete binding must implement. The constructor forwards the observable field
 * count to ViewDataBinding and stores the views it is given.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.globaldesign.view.textview.UPRSuccessMessageView;
import com.solranex.ridereservation.ui.addriders.callbacks.AddRidersCallback;
import com.solranex.ridereservation.ui.addriders.viewmodel.AssignNameViewModel;
import com.solranex.ridereservation.ui.addriders.viewmodel.AssignSuccessViewModel;
import com.solranex.ridereservation.ui.addriders.viewmodel.RiderSummary;

public abstract class AddRidersBindingBase extends ViewDataBinding {
    public final UPRRoundedCornerButton checkAllButton;

    public final TextView titleText;

    public final UPRRoundedCornerButton cancelButton;

    public final ConstraintLayout infoLayout;

    public final ImageView iconView;

    public final TextView subtitleText;

    public final UPRSuccessMessageView successMessage;

    public final ConstraintLayout footerLayout;

    public final UPRRoundedCornerButton confirmButton;

    /**
     * Protected so the concrete binding can read them in executeBindings and handleClick; the
     * concrete binding assigns them in the setters below.
     */
    protected AddRidersCallback eventHandler;
    protected RiderSummary riderInfoViewModel;
    protected AssignNameViewModel addRiderViewModel;
    protected AssignSuccessViewModel riderSummaryViewModel;

    /**
     * The views arrive already cast by the subclass from its bind array. localFieldCount is the
     * number of observable registration slots.
     */
    protected AddRidersBindingBase(Object component, View root, int localFieldCount, UPRRoundedCornerButton checkAllButton, TextView titleText, UPRRoundedCornerButton cancelButton, ConstraintLayout infoLayout, ImageView iconView, TextView subtitleText, UPRSuccessMessageView successMessage, ConstraintLayout footerLayout, UPRRoundedCornerButton confirmButton) {
        super(component, root, localFieldCount);
        this.checkAllButton = checkAllButton;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.infoLayout = infoLayout;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.successMessage = successMessage;
        this.footerLayout = footerLayout;
        this.confirmButton = confirmButton;
    }

    /**
     * In the concrete binding, each setter stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setEventHandler(AddRidersCallback EventHandler);

    public abstract void setRiderInfoViewModel(RiderSummary RiderInfoViewModel);

    public abstract void setAddRiderViewModel(AssignNameViewModel AddRiderViewModel);

    public abstract void setRiderSummaryViewModel(AssignSuccessViewModel RiderSummaryViewModel);
}
