/*
 * Wraps an ItemAdapter built around the given listener, together with an observable title and
 * subtitle. Callers add and remove row models through this object and reach the adapter with
 * getDataBoundAdapter.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models;

import android.os.Parcelable;

import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;

import androidx.databinding.BaseObservable;

import java.util.List;

public class CartDataBinder extends BaseObservable {

    private ItemAdapter dataBoundAdapter;
    private String title;
    private String subtitle;

    public CartDataBinder(ItemAdapter.Listener listener) {
        dataBoundAdapter = new ItemAdapter(listener);
    }

    public ItemAdapter getDataBoundAdapter() {
        return dataBoundAdapter;
    }

    public void addModel(BaseBindingItem model) {
        dataBoundAdapter.addItem(model);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void removeModel(CartItemModel model) {
        dataBoundAdapter.removeItem(model);
    }

    /**
     * Appends the items by handing them to the adapter's addItems as an Object array; a null list
     * throws before the adapter is reached.
     */
    public void setItems(List<? extends Parcelable> items) {
        dataBoundAdapter.addItems(items.toArray());
    }

    public void setSubtitle(String subtitle) {
        // Setting the title or subtitle notifies data binding observers, so bound views pick up
        // the new text.
        this.subtitle = subtitle;
        notifyPropertyChanged(1167);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(1289);
    }
}
