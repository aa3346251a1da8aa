/*
 * Observable state for the item screen. It holds text and image values copied from a menu item at
 * construction. The button label, the prompt and the enabled flag notify bindings when they
 * change. An adapter lists a splash row, a header row and any extra rows.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.itemview.models;

import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemHeaderModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemSplashModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueMenuItemModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ItemViewModel extends BaseObservable {

    private ItemAdapter adapter;
    private String imageUrl;
    private String itemName;
    private String description;
    private String price;
    private String subtitle;
    private String standName;
    private String addToOrderLabel;
    private String selectionPrompt;
    private boolean enabled = true;
    private List<BaseBindingItem> items = new ArrayList<>();

    /**
     * Each field is filled from the menu item getter on its line. These pairings feed the header
     * model and the cart call, so change them together with those callers.
     */
    public ItemViewModel(ItemAdapter.Listener listener, VenueMenuItemModel model) {
        this.adapter = new ItemAdapter(listener);
        this.itemName = model.getStandUuid();
        this.standName = model.getMenuItemUuid();
        this.description = model.getName();
        this.price = model.getDescription();
        this.subtitle = model.getPriceText();
        this.imageUrl = model.getImageUrl();
    }

    public ItemAdapter getDataBoundAdapter() {
        return adapter;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAddToOrderLabel() {
        return addToOrderLabel;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getStandName() {
        return standName;
    }

    public String getSelectionPrompt() {
        return selectionPrompt;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Notifies this property id so bound views re-read isEnabled.
        notifyPropertyChanged(20);
    }

    public void setAddToOrderLabel(String label) {
        this.addToOrderLabel = label;
        notifyPropertyChanged(23);
    }

    /**
     * Rebuilds from scratch: both lists are cleared so repeated calls do not duplicate rows. The
     * order is fixed: splash image, then header, then any extra items.
     */
    public void populateItems(List<? extends Parcelable> items, ItemHeaderModel model) {
        this.items.clear();
        adapter.clearItems();

        this.items.add(new ItemSplashModel(getImageUrl()));
        this.items.add(model);

        if (items != null) {
            // Precondition: every element must also be a BaseBindingItem, because the raw cast
            // skips the compile-time check.
            this.items.addAll((Collection<? extends BaseBindingItem>) (Collection) items);
        }
        // The adapter receives an array snapshot of the list. For example, with null items it gets
        // exactly two rows.
        adapter.addItems(this.items.toArray());
    }

    public void setSelectionPrompt(String selectionPrompt) {
        this.selectionPrompt = selectionPrompt;
        notifyPropertyChanged(1289);
    }
}
