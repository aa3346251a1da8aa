package com.talbeza.orlandoresort.model.data.pricing;

import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.PaymentPlan;
import com.talbeza.orlandoresort.utils.CurrencyUtils;

/**
 * One flex-pay plan as a pricing row: the number of recurring payments as the title, the
 * recurring amount, and the down payment as the description.
 */
public class DisplayPaymentPlanModel {

    private final PaymentPlan plan;

    public DisplayPaymentPlanModel(PaymentPlan plan) {
        this.plan = plan;
    }

    public String getTitle() {
        Integer count = plan.getRecurringPayCount();
        return count != null ? count + (count == 1 ? " monthly payment" : " monthly payments") : null;
    }

    public String getAmountFinanced() {
        return CurrencyUtils.formatCurrency(plan.getRecurringPayAmount());
    }

    public String getDescription() {
        String downPayment = CurrencyUtils.formatCurrency(plan.getDownPayment());
        return downPayment != null ? "Down payment " + downPayment : null;
    }
}
