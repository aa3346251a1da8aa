/*
 * Gives typed access to the twelve views of a wallet row, among them a selection CheckBox, an
 * action Button, an icon and several nested layouts, and keeps a SpendingLimitAlertViewModel and a
 * WalletNavigationCallback as bound variables.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletNavigationCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.SpendingLimitAlertViewModel;

public abstract class WalletItemBinding extends ViewDataBinding {

    public final Button actionButton;
    public final CheckBox selectCheckBox;
    public final LinearLayout bottomLayout;
    public final LinearLayout detailsLayout;
    public final LinearLayout extraLayout;
    public final RelativeLayout actionLayout;
    public final RelativeLayout rowLayout;
    public final TextView amountText;
    public final TextView dateText;
    public final ImageView iconView;
    public final TextView noteText;
    public final TextView titleText;

    protected SpendingLimitAlertViewModel viewModel;
    protected WalletNavigationCallback callback;

    /**
     * Arguments run title, amount, date, checkbox, row, details, action layout, bottom, extra,
     * note, icon, button; RelativeLayouts and LinearLayouts alternate here, so the two
     * RelativeLayouts and the three LinearLayouts are matched to fields only by position.
     */
    protected WalletItemBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, CheckBox checkBox, RelativeLayout relativeLayout, LinearLayout linearLayout, RelativeLayout relativeLayout2, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView4, ImageView imageView, Button button) {
        super(obj, view, i);
        this.titleText = textView;
        this.amountText = textView2;
        this.dateText = textView3;
        this.selectCheckBox = checkBox;
        this.rowLayout = relativeLayout;
        this.detailsLayout = linearLayout;
        this.actionLayout = relativeLayout2;
        this.bottomLayout = linearLayout2;
        this.extraLayout = linearLayout3;
        this.noteText = textView4;
        this.iconView = imageView;
        this.actionButton = button;
    }

}
