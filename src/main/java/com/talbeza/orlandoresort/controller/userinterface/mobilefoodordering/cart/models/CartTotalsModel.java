/*
 * Holds the cart totals row as formatted currency strings, along with discount state and localized
 * discount labels, and notifies bound views of each change. It is built either from localized
 * strings or from an Order. The strings constructor fills only the labels and the savings format;
 * the Order constructor fills only subtotal, tax and total. updateFromOrder can refresh the
 * amounts later, and bind turns on resize animations for two layouts in the row's binding.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models;

import android.animation.LayoutTransition;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.RestaurantLabels;
import com.talbeza.orlandoresort.databinding.MobileCartBinding;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemBinder;
import com.solranex.core.binding.BindingViewHolder;
import com.solranex.uprlocalization.LocalizedStrings;
import com.cynetor.vnclientcore.FMDataFacade;
import com.cynetor.vnfmdata.data.Order;

import java.math.BigDecimal;

public class CartTotalsModel extends BaseBindingItem implements ItemBinder {

    private String savingsText;
    private String subtotal;
    private String tax;
    private String total;
    private String applyDiscountLabel;
    private String discountAmount;
    private String discountAppliedLabel;
    private String removeDiscountLabel;

    private boolean discountApplied;
    /**
     * Starts as true, so totals count as enabled until setTotalsEnabled(false) is called.
     */
    private boolean totalsEnabled = true;
    private boolean discountVisible;
    /**
     * Set only by the LocalizedStrings constructor. setSavingsText depends on it, and an instance
     * built from an Order leaves it null.
     */
    private String savingsFormat;

    public CartTotalsModel(LocalizedStrings localizedStrings) {
        initLabels(localizedStrings);
    }

    public CartTotalsModel(Order order) {
        updateFromOrder(order);
    }

    /**
     * Like setDiscountAppliedLabel, this sends no change notification; both are called only from
     * initLabels during construction.
     */
    private void setRemoveDiscountLabel(String removeDiscountLabel) {
        this.removeDiscountLabel = removeDiscountLabel;
    }

    private void setApplyDiscountLabel(String applyDiscountLabel) {
        this.applyDiscountLabel = applyDiscountLabel;
        notifyPropertyChanged(319);
    }

    private void initLabels(LocalizedStrings localizedStrings) {
        setApplyDiscountLabel(localizedStrings.getString(RestaurantLabels.RESTAURANT_CART_APPLY_DISCOUNT.getKey()));
        setDiscountAppliedLabel(localizedStrings.getString(RestaurantLabels.RESTAURANT_CART_DISCOUNT_APPLIED.getKey()));
        setRemoveDiscountLabel(localizedStrings.getString(RestaurantLabels.RESTAURANT_CART_REMOVE_DISCOUNT_APPLIED.getKey()));
        savingsFormat = localizedStrings.getString(RestaurantLabels.RESTAURANT_CART_DISCOUNT_APPLIED_SAVINGS.getKey());
    }

    private void setDiscountAppliedLabel(String discountAppliedLabel) {
        this.discountAppliedLabel = discountAppliedLabel;
    }

    /**
     * Puts the given text into the localized savings format: with a format such as "You save %s"
     * and "$3.00", the result is "You save $3.00".
     */
    public void setSavingsText(String total) {
        this.savingsText = String.format(savingsFormat, total);
        notifyPropertyChanged(318);
    }

    /**
     * Amounts arrive as BigDecimal but are stored already formatted by CurrencyUtils, so every
     * amount getter returns display text rather than a number.
     */
    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = CurrencyUtils.formatCurrencyWithDigits(discountAmount, 2, 2);
        notifyPropertyChanged(320);
    }

    public void setDiscountApplied(boolean discountApplied) {
        this.discountApplied = discountApplied;
        notifyPropertyChanged(321);
    }

    public void setTotalsEnabled(boolean totalsEnabled) {
        this.totalsEnabled = totalsEnabled;
        notifyPropertyChanged(934);
    }

    public void setSubtotal(BigDecimal subtotal) {
        this.subtotal = CurrencyUtils.formatCurrencyWithDigits(subtotal, 2, 2);
        notifyPropertyChanged(1191);
    }

    public void setTax(BigDecimal tax) {
        this.tax = CurrencyUtils.formatCurrencyWithDigits(tax, 2, 2);
        notifyPropertyChanged(1222);
    }

    public void setTotal(BigDecimal total) {
        this.total = CurrencyUtils.formatCurrencyWithDigits(total, 2, 2);
        notifyPropertyChanged(1293);
    }

    public String getSavingsText() {
        return savingsText;
    }

    public String getApplyDiscountLabel() {
        return applyDiscountLabel;
    }

    public String getDiscountAppliedLabel() {
        return discountAppliedLabel;
    }

    public String getRemoveDiscountLabel() {
        return removeDiscountLabel;
    }

    public String getTax() {
        return tax;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Reads the live cart total from the FMDataFacade singleton instead of the stored total
     * string. The two can differ until setTotal or updateFromOrder runs.
     */
    public BigDecimal getCartTotal() {
        return FMDataFacade.getInstance().getCart().getTotalPrice();
    }

    public boolean isDiscountVisible() {
        return discountVisible;
    }

    public void setDiscountVisible(boolean discountVisible) {
        this.discountVisible = discountVisible;
        notifyPropertyChanged(315);
    }

    public boolean isDiscountApplied() {
        return discountApplied;
    }

    public boolean isTotalsEnabled() {
        return totalsEnabled;
    }

    /**
     * Subtotal is derived as the order total minus tax, so a total of 23.50 with a tax of 1.50
     * gives 22.00. The fields are written directly, then the same three notifications that
     * setSubtotal, setTax and setTotal send are raised.
     */
    public void updateFromOrder(Order order) {
        subtotal = CurrencyUtils.formatCurrencyWithDigits(new BigDecimal(order.getTotalPrice() - order.getTax()), 2, 2);
        tax = CurrencyUtils.formatCurrencyWithDigits(new BigDecimal(order.getTax()), 2, 2);
        total = CurrencyUtils.formatCurrencyWithDigits(new BigDecimal(order.getTotalPrice()), 2, 2);
        notifyPropertyChanged(1191);
        notifyPropertyChanged(1222);
        notifyPropertyChanged(1293);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_food_ordering_cart_totals_item;
    }

    @Override
    public void bind(BindingViewHolder viewHolder) {
        // The cast requires the holder's binding to be a MobileCartBinding.
        MobileCartBinding binding = (MobileCartBinding)viewHolder.getBinding();
        // LayoutTransition leaves CHANGING disabled by default; enabling it animates size changes
        // inside these containers. Both layouts must already have a LayoutTransition, because
        // getLayoutTransition returns null when none is set.
        binding.layoutFour.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        binding.layoutOne.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    }
}
