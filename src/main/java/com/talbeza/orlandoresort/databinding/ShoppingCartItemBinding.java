/*
 * Abstract binding base for a cart item row. It exposes the row's button, containers, icon and
 * text views, and holds a promo item model, a cart view callback and a config for a subclass to
 * bind.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.PromoItem;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class ShoppingCartItemBinding extends ViewDataBinding {

    public final Button actionButton;

    protected PromoItem mItemModel;

    public final TextView badgeText;

    public final LinearLayout contentLayout;

    public final FrameLayout frameContainer;

    public final ImageView iconView;

    protected ShoppingCartView mShoppingCartView;

    protected TridionConfig mTridionConfig;

    public final TextView priceText;

    public final TextView quantityText;

    public final RelativeLayout rootLayout;

    public final TextView subtotalText;

    public final TextView titleText;

    /**
     * The parameter order differs from the field order: a subclass must pass the views as button,
     * frame, icon, title, root layout, content layout, price, quantity, subtotal and badge. Each
     * one is stored unchanged.
     */
    protected ShoppingCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, FrameLayout frameContainer, ImageView iconView, TextView titleText,
        RelativeLayout rootLayout, LinearLayout contentLayout, TextView priceText,
        TextView quantityText, TextView subtotalText, TextView badgeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.frameContainer = frameContainer;
        this.iconView = iconView;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.subtotalText = subtotalText;
        this.badgeText = badgeText;
    }

}
