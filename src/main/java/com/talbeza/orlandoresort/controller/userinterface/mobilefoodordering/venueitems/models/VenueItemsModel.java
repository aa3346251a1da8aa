/*
 * Observable state behind the venue items screen. It holds the header fields, the checkout label,
 * the cart flag and the list rows that feed an ItemAdapter. Setters that fire
 * notifyPropertyChanged update bound views at once. The splash settings (image, description,
 * footer, location) are only read when refreshAdapter builds the splash row, so they must be set
 * before that call.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models;

import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.uprlocalization.LocalizedStrings;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.VenueSplashModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VenueItemsModel extends BaseObservable {
    private String imageUrl;
    private ItemAdapter dataBoundAdapter;
    private final List<BaseBindingItem> items = new ArrayList<>();
    private boolean hasCartItems;
    private String checkoutLabel;
    private String venueSubtitle;
    private boolean showDescription;
    private boolean showFooter;
    private LocalizedStrings locationInfo;

    public VenueItemsModel(ItemAdapter.Listener listener) {
        dataBoundAdapter = new ItemAdapter(listener);
    }

    public ItemAdapter getDataBoundAdapter() {
        return dataBoundAdapter;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List getItems() {
        return items;
    }

    /**
     * Appends one splash row built from the current settings, then hands the whole list to the
     * adapter. setItems later clears this row along with the rest.
     */
    public void refreshAdapter() {
        items.add(new VenueSplashModel(getImageUrl(), showDescription, showFooter, locationInfo));
        dataBoundAdapter.addItems(items.toArray());
    }

    public String getCheckoutLabel() {
        return checkoutLabel;
    }

    public String getVenueSubtitle() {
        return venueSubtitle;
    }

    public boolean hasCartItems() {
        return hasCartItems;
    }

    public void setCheckoutLabel(String checkoutLabel) {
        this.checkoutLabel = checkoutLabel;
        // Each number is the data binding id of the property whose views must refresh.
        notifyPropertyChanged(885);
    }

    public void setShowDescription(boolean showDescription) {
        this.showDescription = showDescription;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setHasCartItems(boolean hasCartItems) {
        this.hasCartItems = hasCartItems;
        notifyPropertyChanged(1123);
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public void setVenueSubtitle(String venueSubtitle) {
        this.venueSubtitle = venueSubtitle;
        notifyPropertyChanged(1289);
    }

    public void setLocationInfo(LocalizedStrings locationInfo) {
        this.locationInfo = locationInfo;
    }

    /**
     * Replaces the rows wholesale. The unchecked cast assumes every element is also a
     * BaseBindingItem, which holds for the header and menu rows built by the activity.
     */
    public void setItems(List<? extends Parcelable> items) {
        this.items.clear();
        this.items.addAll((Collection<? extends BaseBindingItem>) (Collection) items);
        dataBoundAdapter.addItems(this.items.toArray());
    }
}
