/*
 * Builds the pricing summary block of the shopping cart as a list of label and value rows held in
 * an ItemAdapter. setPricing wraps the raw pricing in a DisplayPricingModel, clears the adapter,
 * and then adds one row for each non-empty amount in a fixed order: subtotal, promo adjustment,
 * shipping, taxes, total, and then each payment plan. Row labels come from the config obtained
 * through CartInventoryErrors at construction time. The rows are instances of a different class
 * with the same simple name, which is why it is written out with its full package each time.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items;

import android.text.TextUtils;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.model.data.pricing.DisplayPaymentPlanModel;
import com.talbeza.orlandoresort.model.data.pricing.DisplayPricingModel;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common.DisplayPricing;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class PricingItem extends ShoppingCartItem {

    /**
     * The same adapter instance lives for the whole life of the object, and setPricing replaces
     * its contents on each call.
     */
    private ItemAdapter adapter = new ItemAdapter(null);
    private DisplayPricingModel pricingModel;
    /**
     * Field initializers run before any constructor body, so this config is already available when
     * the public constructor calls setPricing.
     */
    private TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

    PricingItem() {
    }

    public PricingItem(DisplayPricing pricing) {
        this();
        this.setPricing(pricing);
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cart_pricing;
    }

    public DisplayPricingModel getPricingModel() {
        return pricingModel;
    }

    public String getTodaysTotalLabel() {
        return tridionConfig.getTodaysTotalLabel();
    }

    public void setPricingModel(DisplayPricingModel pricingModel) {
        this.pricingModel = pricingModel;
        this.notifyPropertyChanged(857);
    }

    /**
     * The adapter is cleared first so that repeated calls replace the rows instead of adding to
     * them. The model must be assigned before the checks below, because they read the pricingModel
     * field.
     */
    public void setPricing(DisplayPricing pricing) {
        adapter.clearItems();
        this.setPricingModel(new DisplayPricingModel(pricing));
        List<Object> objects = new ArrayList<>();
        // Each row is skipped when its text is null or empty. For example, with only a subtotal
        // and a total present, the adapter ends up with two rows, and the total row is marked
        // selected.
        if (!TextUtils.isEmpty(pricingModel.getSubtotalValueText())) {
            objects.add(new com.talbeza.orlandoresort.controller.userinterface.common.pricing.PricingItem(
                    tridionConfig.getSubTotalLabel(),
                    pricingModel.getSubtotalValueText()
            ));
        }
        if (!TextUtils.isEmpty(pricingModel.getAdjustmentTotalValue())) {
            objects.add(new com.talbeza.orlandoresort.controller.userinterface.common.pricing.PricingItem(
                    tridionConfig.getScPromoApplied(),
                    pricingModel.getAdjustmentTotalValue(),
                    pricingModel.getAdjustmentDescription()
            ));
        }
        if (!TextUtils.isEmpty(pricingModel.getShippingValueText())) {
            objects.add(new com.talbeza.orlandoresort.controller.userinterface.common.pricing.PricingItem(
                    tridionConfig.getSCShippingLabel(),
                    pricingModel.getShippingValueText()
            ));
        }
        if (!TextUtils.isEmpty(pricingModel.getTaxesValueText())) {
            objects.add(new com.talbeza.orlandoresort.controller.userinterface.common.pricing.PricingItem(
                    tridionConfig.getTaxesLabel(),
                    pricingModel.getTaxesValueText()
            ));
        }
        if (!TextUtils.isEmpty(pricingModel.getTotalValueText())) {
            com.talbeza.orlandoresort.controller.userinterface.common.pricing.PricingItem item =
                    new com.talbeza.orlandoresort.controller.userinterface.common.pricing.PricingItem(
                            tridionConfig.getTotalLabel(),
                            pricingModel.getTotalValueText()
                    );
            // The grand total and every payment plan row are marked selected; the subtotal, promo,
            // shipping and tax rows are not.
            item.setSelected(true);
            objects.add(item);
        }
        if (pricingModel.getPaymentPlanModels() != null && !pricingModel.getPaymentPlanModels().isEmpty()) {
            // Null plan entries are skipped, and the remaining plans are added in list order after
            // the total.
            for (DisplayPaymentPlanModel model : pricingModel.getPaymentPlanModels()) {
                if (model != null) {
                    com.talbeza.orlandoresort.controller.userinterface.common.pricing.PricingItem item =
                            new com.talbeza.orlandoresort.controller.userinterface.common.pricing.PricingItem(
                                    model.getTitle(),
                                    model.getAmountFinanced(),
                                    model.getDescription()
                            );
                    item.setSelected(true);
                    objects.add(item);
                }
            }
        }
        // All rows are added in a single call once the list is complete.
        adapter.addItems(objects.toArray());
    }
}
