package com.talbeza.orlandoresort.controller.userinterface.checkout;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.common.pricing.PricingItem;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.model.data.pricing.DisplayPaymentPlanModel;
import com.talbeza.orlandoresort.model.data.pricing.DisplayPricingModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.ItemAdapter;

import org.parceler.Parcel;

/**
 * The payment summary of an order confirmation: the card charged (its last four digits and type),
 * the amount charged, and the order's pricing rows (the total, then each flex-pay plan).
 */
@Parcel
public class PaymentSummaryViewModel extends BaseObservable {

    String lastFourDigits;
    String creditCardType;
    String totalCharged;
    DisplayPricingModel pricingModel;
    transient ItemAdapter pricingAdapter;

    PaymentSummaryViewModel() {
        // required for parcelable
    }

    public PaymentSummaryViewModel(String lastFourDigits, String creditCardType, String totalCharged,
                                   DisplayPricingModel pricingModel) {
        this.lastFourDigits = lastFourDigits;
        this.creditCardType = creditCardType;
        this.totalCharged = totalCharged;
        this.pricingModel = pricingModel;
    }

    private TridionConfig labels() {
        return CartInventoryErrors.getTridionConfig();
    }

    public String getPaymentSummaryHeading() {
        return labels().getPaymentSummaryHeading();
    }

    public String getCreditCardChargedLabel() {
        return labels().getCreditCardChargedLabel();
    }

    /**
     * The card as "**** 1234"; null when the payment named no card.
     */
    public String getCreditCardNumber() {
        return TextUtils.isEmpty(lastFourDigits) ? null : "**** " + lastFourDigits;
    }

    public String getCreditCardType() {
        return creditCardType;
    }

    public String getTotalCharged() {
        return totalCharged;
    }

    public DisplayPricingModel getPricingModel() {
        return pricingModel;
    }

    /**
     * The pricing rows, built on first use: the total, then one row per flex-pay plan, all marked
     * selected.
     */
    public ItemAdapter getPricingAdapter() {
        if (pricingAdapter == null) {
            pricingAdapter = new ItemAdapter(null);
            if (pricingModel != null) {
                if (!TextUtils.isEmpty(pricingModel.getTotalValueText())) {
                    PricingItem item = new PricingItem(labels().getTotalLabel(), pricingModel.getTotalValueText());
                    item.setSelected(true);
                    pricingAdapter.addItem(item);
                }
                if (pricingModel.getPaymentPlanModels() != null) {
                    for (DisplayPaymentPlanModel model : pricingModel.getPaymentPlanModels()) {
                        PricingItem item = new PricingItem(model.getTitle(), model.getAmountFinanced(), model.getDescription());
                        item.setSelected(true);
                        pricingAdapter.addItem(item);
                    }
                }
            }
        }
        return pricingAdapter;
    }
}
