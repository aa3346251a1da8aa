/*
 * Declares the view handles and bound variables of an add-ons detail screen on top of
 * ViewDataBinding, leaving the binding logic to a subclass. The constructor passes the binding
 * component, root and observed-field count up to ViewDataBinding and stores eight views. The
 * product, Tridion config and click listener live in protected fields for a subclass, which must
 * implement the three abstract setters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsDetailActivity;
import com.talbeza.orlandoresort.controller.userinterface.addons.items.AddOnsShoppingProductItem;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class AddOnsDetailBinding extends ViewDataBinding {
    public final Button button;
    public final ImageView imageView;
    public final TextView minusView;
    public final TextView plusView;
    public final TextView priceView;
    public final TextView quantityView;
    public final TextView subtitleView;
    public final TextView titleView;
    protected AddOnsShoppingProductItem mProduct;
    protected TridionConfig mTridionConfig;
    protected AddOnsDetailActivity.ProductClickListener mDetailOptions;

    /**
     * The view parameters arrive in a different order from the field declarations (title, subtitle
     * and price come before quantity, minus and plus), so a caller must follow this parameter
     * order, not the field order.
     */
    protected AddOnsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Button button, ImageView imageView, TextView titleView, TextView subtitleView, TextView priceView, TextView quantityView, TextView minusView, TextView plusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.quantityView = quantityView;
        this.minusView = minusView;
        this.plusView = plusView;
    }
    public abstract void setProduct(AddOnsShoppingProductItem Product);
    public abstract void setTridionConfig(TridionConfig TridionConfig);
    public abstract void setDetailOptions(AddOnsDetailActivity.ProductClickListener detailOptions);
}
