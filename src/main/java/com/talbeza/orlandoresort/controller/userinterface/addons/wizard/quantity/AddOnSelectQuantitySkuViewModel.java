/*
 * Holds the state of a screen where the user picks one add-on SKU and sets quantities, and exposes
 * it to data binding through getters and notifying setters. The callback constructor builds a
 * nested AddOnSelectQuantityViewModel and an ItemAdapter wired to skuCallback. updateSkus rebuilds
 * skuOptions and refills the adapter. A tap on an item goes through skuCallback, which moves the
 * selection and forwards the item to actionCallback. Quantity, price and limit calls are delegated
 * to quantityViewModel. skuAdapter and actionCallback are not parceled, so after a restore
 * setActionCallback must run before the adapter exists or SKU taps work.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnSku;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSkuSelectionListener;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.TicketGroupOrder;
import com.solranex.core.binding.ItemAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
* View Model for Select Quantity and SKU Screen
*/
@Parcel
@SuppressWarnings("unused")
public class AddOnSelectQuantitySkuViewModel extends BaseObservable {

    /**
     * Stays null until setSkuActionCallback runs, so update and clear check for null before using
     * it.
     */
    ItemAdapter skuAdapter;

    AddOnSelectQuantityCallback actionCallback;
    AddOnSelectQuantityViewModel quantityViewModel;
    /**
     * The field initializer runs for both constructors. It unselects the previous item, selects
     * the tapped one, then calls actionCallback without a null check, so a callback must be set
     * before any tap reaches it.
     */
    AddOnSkuSelectionListener skuCallback = new AddOnSkuSelectionListener() {
        @Override
        public void onSkuItemSelected(AddOnSelectSkuItemViewModel item) {
            if (selectedSkuItem != null) {
                selectedSkuItem.setSelected(false);
            }

            item.setSelected(true);

            selectedSkuItem = item;

            actionCallback.onSkuItemSelected(item);
        }
    };

    String summary;
    /**
     * Starts as an empty list rather than null because update calls toArray on it.
     */
    List<AddOnSelectSkuItemViewModel> skuOptions = new ArrayList<>();
    String footer;
    String selectQuantityLabel;
    AddOnSku selectedSku;
    String description;
    String footerImageUrl;
    String title;
    boolean showSkuSelectors = false;
    boolean showAda;
    String detailsLabel;
    String adaDescription;
    String selectSkuLabel;
    boolean adaSelected;

    // created for parceler
    public AddOnSelectQuantitySkuViewModel() {}

    /**
     * Calls this() first so the field initializers, including skuCallback, have already run before
     * the adapter is wired to it.
     */
    public AddOnSelectQuantitySkuViewModel(AddOnSelectQuantityCallback callback) {
        this();
        this.actionCallback = callback;
        this.quantityViewModel = new AddOnSelectQuantityViewModel(callback);
        setSkuActionCallback();
    }

    /**
     * Each call makes a new adapter and immediately refills it from skuOptions, so options loaded
     * before the callback was attached still appear.
     */
    private void setSkuActionCallback() {
        setSkuAdapter(new ItemAdapter(skuCallback));
        update();
    }

    private void setSkuAdapter(ItemAdapter skuAdapter) {
        this.skuAdapter = skuAdapter;
        notifyPropertyChanged(1157);
    }

    public ItemAdapter getSkuAdapter() {
        return skuAdapter;
    }

    /**
     * The adapter is cleared before adding, so it mirrors skuOptions exactly instead of
     * accumulating duplicates. Nothing happens while no adapter exists.
     */
    private void update() {
        if (skuAdapter != null) {
            skuAdapter.clearItems();
            skuAdapter.addItems(skuOptions.toArray());
        }
    }

    /**
     * The action callback doubles as the quantity change listener, so a single object receives
     * both SKU and quantity events.
     */
    public AddOnQuantityChangeListener getQuantityCallback() {
        return actionCallback;
    }

    public String getSummary() {
        return summary;
    }

    public String getFooter() {
        return footer;
    }

    public String getSelectQuantityLabel() {
        return selectQuantityLabel;
    }

    public String getDescription() {
        return description;
    }

    public String getFooterImageUrl() {
        return footerImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowSkuSelectors() {
        return showSkuSelectors;
    }

    public boolean isShowAda() {
        return showAda;
    }

    public AddOnSelectQuantityViewModel getQuantityViewModel() {
        return quantityViewModel;
    }

    public String getDetailsLabel() {
        return detailsLabel;
    }

    public String getAdaDescription() {
        return adaDescription;
    }

    public String getSelectSkuLabel() {
        return selectSkuLabel;
    }

    public boolean isAdaSelected() {
        return adaSelected;
    }

    public void setActionCallback(AddOnSelectQuantityCallback actionCallback) {
        this.actionCallback = actionCallback;
        setSkuActionCallback();
    }

    /**
     * Unlike the setters that call notifyPropertyChanged, this one only stores the value, so an
     * already bound view is not told to refresh.
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setSelectQuantityLabel(String selectQuantityLabel) {
        this.selectQuantityLabel = selectQuantityLabel;
        notifyPropertyChanged(1035);
    }

    public void setSelectedSku(AddOnSku selectedSku) {
        this.selectedSku = selectedSku;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(302);
    }

    public void setFooterImageUrl(String footerImageUrl) {
        this.footerImageUrl = footerImageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(1274);
    }

    public void setShowSkuSelectors(boolean showSkuSelectors) {
        this.showSkuSelectors = showSkuSelectors;
        notifyPropertyChanged(1137);
    }

    public void setShowAda(boolean showAda) {
        this.showAda = showAda;
        notifyPropertyChanged(1067);
    }

    public void setDetailsLabel(String detailsLabel) {
        this.detailsLabel = detailsLabel;
        notifyPropertyChanged(309);
    }

    public void setAdaDescription(String adaDescription) {
        this.adaDescription = adaDescription;
    }

    public void setSelectSkuLabel(String selectSkuLabel) {
        this.selectSkuLabel = selectSkuLabel;
        notifyPropertyChanged(1036);
    }

    public void setAdaSelected(boolean adaSelected) {
        this.adaSelected = adaSelected;
        notifyPropertyChanged(12);
    }

    public void toggleStartingFromLabel(String messageKey, boolean clearMessage) {
        quantityViewModel.toggleStartingFromLabel(messageKey, clearMessage);
    }

    /**
     * Empties both the list and the adapter, but leaves selectedSkuItem pointing at the old item.
     */
    public void clear() {
        skuOptions.clear();
        if (skuAdapter != null) {
            skuAdapter.clearItems();
        }
    }

    public void setMaxTotalPartyMembers(int maxTotal) {
        quantityViewModel.setMaxTotal(maxTotal);
    }

    /**
     * Tracks the single highlighted SKU item; skuCallback and updateSkus both replace it, and it
     * is parceled with the model.
     */
    AddOnSelectSkuItemViewModel selectedSkuItem;
    /**
     * An item is selected when its display value matches selectedSkuMsg ignoring case, or when it
     * is the only SKU. For example, with skus [Standard, Express] and message "express", only
     * Express is selected. With one SKU it is selected even when the message is null. If nothing
     * matches, selectedSkuItem keeps its previous value.
     */
    public void updateSkus(List<AddOnSku> skus, String selectedSkuMsg) {
        skuOptions.clear();
        for(AddOnSku sku : skus) {
            AddOnSelectSkuItemViewModel item = new AddOnSelectSkuItemViewModel(sku);
            if(selectedSkuMsg != null && selectedSkuMsg.equalsIgnoreCase(sku.getDisplayValue())
                    || skus.size() == 1) {
                item.setSelected(true);
                selectedSkuItem = item;
            }
            skuOptions.add(item);
        }
        update();
    }

    public int getTotalOfAllCounters() {
        return quantityViewModel.getTotalOfAllCounters();
    }

    public void updatePrice(String skuName, BigDecimal salePrice) {
        quantityViewModel.updatePrice(skuName, salePrice);
    }

    /**
     * Quantity limits come entirely from quantityViewModel, which needs the current add-ons state
     * and the ticket group order to size its controls.
     */
    public void setQuantityControls(AddOnsState state, TicketGroupOrder ticketGroupOrder) {
        quantityViewModel.updateQuantityControls(state, ticketGroupOrder);
    }
}
