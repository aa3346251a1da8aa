/*
 * View state for the store screen's data binding. The shop item type picks the title and whether
 * progress steps show, while step, button and subtotal labels come from a TridionConfig taken from
 * CartInventoryErrors when the object is built. Only the subtotal changes later, through
 * updateCart, which formats CartManager's total and notifies bound views. Parceler saves only
 * shopItemType and subtotal, so the config is fetched again on restore.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.model.state.cart.CartManager;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ShoppingFragmentBaseObservable extends BaseObservable {

    ShoppingFragmentBaseObservable(){}
    /**
     * Captured once per instance at construction. Every label getter reads this reference, so it
     * must be non-null by then.
     */
    private final TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
    int shopItemType;

    ShoppingFragmentBaseObservable(int shopItemType){
        this();
        this.shopItemType = shopItemType;
    }


    public String getCheckoutLabel() {
        return tridionConfig.getCheckOutLabel();
    }

    public String getContinueLabel() {
        return tridionConfig.getContinueLabel();
    }

    /**
     * Returns the shop item type unchanged as the current step.
     */
    public int getCurrentStep() {
        return shopItemType;
    }

    public int getShopItemType() {
        return shopItemType;
    }

    /**
     * Four labels in step order: tickets, express pass, extras, checkout.
     */
    public List<String> getStepLabels() {
        List<String> labels = new ArrayList<>();
        labels.add(tridionConfig.getTicketsLabel());
        labels.add(tridionConfig.getExpressPassLabel());
        labels.add(tridionConfig.getExtrasLabel());
        labels.add(tridionConfig.getCheckOutLabel());
        return labels;
    }

    String subtotal;

    public String getSubtotal() {
        return subtotal;
    }

    public String getSubtotalLabel() {
        return tridionConfig.getSubTotalLabel();
    }

    public String getTitle() {
        String title;
        // Type 0 and any unlisted value get the tickets title. Type 1 gets express pass, 2 gets
        // extras, and 3 and 4 get their own page-header titles.
        switch (shopItemType) {
            default:
                title = tridionConfig.getSCTicketsLabel();
                break;
            case 2:
                title = tridionConfig.getSCExtrasLabel();
                break;
            case 1:
                title = tridionConfig.getSCExpressPassLabel();
                break;
            case 3:
                title = tridionConfig.getPageHeaderAOCTitle();
                break;
            case 4:
                title = tridionConfig.getPageHeaderUEPCTitle();
                break;
        }
        return title;
    }

    public boolean isShowProgressSteps() {
        // Only types 3 and 4 hide the steps; every other value shows them.
        switch (shopItemType) {
            default:
                return true;
            case 3:
            case 4:
                return false;
        }
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
        notifyPropertyChanged(1191);
    }
    /**
     * Reads a fresh config from CartInventoryErrors rather than the captured field, formats
     * CartManager's total with it, and goes through setSubtotal so bound views are notified.
     */
    void updateCart() {
        setSubtotal(CartInventoryErrors.getTridionConfig().getFormattedPrice(CartManager.getInstance().getTotal()));
    }
}
