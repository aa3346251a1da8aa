package com.talbeza.orlandoresort.model.data.pricing;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common.Adjustment;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common.DisplayPricing;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.PaymentPlan;
import com.talbeza.orlandoresort.utils.CurrencyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The cart's price breakdown as the screens show it: each amount of the server's pricing as
 * currency text (null where the pricing has none), the first promotion's description, and one
 * model per flex-pay plan.
 */
public class DisplayPricingModel extends BaseObservable {

    private final DisplayPricing pricing;
    private final List<DisplayPaymentPlanModel> paymentPlanModels;

    public DisplayPricingModel(DisplayPricing pricing) {
        this.pricing = pricing;
        List<DisplayPaymentPlanModel> plans = null;
        List<PaymentPlan> paymentPlans = pricing != null ? pricing.getPaymentPlans() : null;
        if (paymentPlans != null) {
            plans = new ArrayList<>();
            for (PaymentPlan plan : paymentPlans) {
                if (plan != null) {
                    plans.add(new DisplayPaymentPlanModel(plan));
                }
            }
        }
        this.paymentPlanModels = plans;
    }

    public DisplayPricing getPricing() {
        return pricing;
    }

    public String getSubtotalValueText() {
        return pricing != null ? CurrencyUtils.formatCurrency(pricing.getTotalProductPrice()) : null;
    }

    /**
     * The promotions' total; none when there is no adjustment or it is zero.
     */
    public String getAdjustmentTotalValue() {
        BigDecimal total = pricing != null ? pricing.getAdjustmentTotal() : null;
        if (total == null || total.signum() == 0) {
            return null;
        }
        return CurrencyUtils.formatCurrency(total);
    }

    public String getAdjustmentDescription() {
        Adjustment adjustment = pricing != null ? pricing.getFirstAdjustment() : null;
        return adjustment != null ? adjustment.getDescription() : null;
    }

    public String getShippingValueText() {
        return pricing != null ? CurrencyUtils.formatCurrency(pricing.getShippingCharge()) : null;
    }

    /**
     * Sales tax and the tax on shipping together.
     */
    public String getTaxesValueText() {
        if (pricing == null || (pricing.getSalesTax() == null && pricing.getShippingTax() == null)) {
            return null;
        }
        return CurrencyUtils.formatCurrency(add(pricing.getSalesTax(), pricing.getShippingTax()));
    }

    public String getTotalValueText() {
        return pricing != null ? CurrencyUtils.formatCurrency(pricing.getGrandTotal()) : null;
    }

    /**
     * What is paid today: with flex-pay plans the down payment and its tax, else the grand total.
     */
    public String getTodaysTotalText() {
        if (pricing == null) {
            return null;
        }
        if (paymentPlanModels != null && pricing.getTotalDownPayment() != null) {
            return CurrencyUtils.formatCurrency(add(pricing.getTotalDownPayment(), pricing.getTotalDownPaymentTax()));
        }
        return CurrencyUtils.formatCurrency(pricing.getGrandTotal());
    }

    /**
     * "You saved $x" when the order saves anything, else null.
     */
    public String getTotalSavingsMessage() {
        BigDecimal savings = pricing != null ? pricing.getTotalPriceSavings() : null;
        if (savings == null || savings.signum() <= 0) {
            return null;
        }
        return "You saved " + CurrencyUtils.formatCurrency(savings);
    }

    /**
     * null when the pricing has no plan.
     */
    public List<DisplayPaymentPlanModel> getPaymentPlanModels() {
        return paymentPlanModels;
    }

    private static BigDecimal add(BigDecimal a, BigDecimal b) {
        if (a == null) {
            return b;
        }
        return b == null ? a : a.add(b);
    }
}
