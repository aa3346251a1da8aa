/*
 * Abstract binding for a dialog layout that holds the icon, title, message, container and
 * foreground layout views. It declares a single setter through which a subclass receives the
 * dialog model.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogModel;

public abstract class DialogBinding extends ViewDataBinding {

    protected DialogModel mDialogModel;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView messageText;
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    public final com.talbeza.orlandoresort.view.layout.ForegroundLinearLayout foregroundLayout;

    /**
     * The five views arrive in parameter order and are final, so a subclass must resolve all of
     * them before calling this constructor and cannot replace them later.
     */
    protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage
        , android.widget.TextView titleText
        , android.widget.TextView messageText
        , androidx.constraintlayout.widget.ConstraintLayout containerLayout
        , com.talbeza.orlandoresort.view.layout.ForegroundLinearLayout foregroundLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.containerLayout = containerLayout;
        this.foregroundLayout = foregroundLayout;
    }
    public abstract void setDialogModel(DialogModel DialogModel);
}
