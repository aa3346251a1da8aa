/*
 * Gives typed access to a commerce group card in a shopping list, with seven TextViews, a
 * RibbonLinearLayout and three Buttons, and keeps the group view model and its nested
 * ActionCallback as bound variables.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupViewModel;
import com.talbeza.orlandoresort.view.layout.RibbonLinearLayout;

public abstract class ShoppingListCommerceGroupBinding extends ViewDataBinding {

    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final RibbonLinearLayout ribbonLayout;
    public final TextView countText;
    public final TextView dateText;
    public final TextView footerText;
    public final TextView priceText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView totalText;

    protected ShoppingListCommerceGroupViewModel viewModel;
    protected ShoppingListCommerceGroupViewModel.ActionCallback listener;

    /**
     * Parameter order is title, subtitle, count, price, total, date, ribbon, the three buttons,
     * and then footer text last, away from the other six TextViews; same-typed arguments are
     * matched only by position, so a reordered call compiles but assigns the wrong views.
     */
    protected ShoppingListCommerceGroupBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, RibbonLinearLayout ribbonLinearLayout, Button button, Button button2, Button button3, TextView textView7) {
        super(obj, view, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.countText = textView3;
        this.priceText = textView4;
        this.totalText = textView5;
        this.dateText = textView6;
        this.ribbonLayout = ribbonLinearLayout;
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.footerText = textView7;
    }

}
