/*
 * Holds the list items, selection label and enabled flag that the variants screen binds to. Items
 * live in a private ItemAdapter subclass. Its item list is scanned to clear the checked variant or
 * to find it. Each setter notifies data binding so the bound views refresh.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.models;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;

import java.util.List;

public class MobileFoodOrderingVariantsViewModel extends BaseObservable {
  /**
   * Built in the constructor around the caller's listener; holds splash, header and variant rows
   * in the order they were added.
   */
  private VariantsDataAdapter adapter;
  private String selectionLabel;
  /**
   * Starts true; the activity turns it off during an add and back on when the add fails or is
   * cancelled.
   */
  private boolean enabled = true;

  public MobileFoodOrderingVariantsViewModel(ItemAdapter.Listener listener) {
    adapter = new VariantsDataAdapter(listener);
  }

  public ItemAdapter getDataBoundAdapter() {
    return adapter;
  }

  public void addItem(BaseBindingItem item) {
    adapter.addItem(item);
  }

  public void clearSelection() {
    // The instanceof check skips the splash and header items, because only variant rows carry a
    // checked state.
    for (Object item : adapter.getItems()) {
      if (item instanceof VariantItemModel) {
        ((VariantItemModel) item).setChecked(false);
      }
    }
  }

  public String getAddToOrderLabel() {
    // Read from configuration on every call rather than stored.
    return CartInventoryErrors.getTridionConfig().getMfoAddToOrderButtonLabel();
  }

  /**
   * Get the selected variant, or null if none is selected.
   */
  public String getSelectedVariantUuid() {
    // Returns the first checked variant's UUID; for [splash, header, A unchecked, B checked] it
    // returns B's UUID, and if none is checked it returns null.
    for (Object item : adapter.getItems()) {
      if (item instanceof VariantItemModel
          && ((VariantItemModel) item).isChecked()) {
        return ((VariantItemModel) item).getMenuItemUuid();
      }
    }
    return null;
  }

  public String getSelectionLabel() {
    return selectionLabel;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean hasItems() {
    // Counts every item, including splash and header, so this becomes true right after the first
    // fill.
    return adapter.getItemCount() > 0;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    notifyPropertyChanged(20);
  }

  public void setSelectionLabel(String label) {
    this.selectionLabel = label;
    notifyPropertyChanged(1289);
  }

  /**
   * An ItemAdapter with a promoted {@link ItemAdapter#getItems()} to public scope.
   */
  private static final class VariantsDataAdapter extends ItemAdapter {

    /**
     * The varargs allow initial items, but the constructor above passes only the listener, so the
     * adapter starts empty.
     */
    public VariantsDataAdapter(Listener listener, Object... items) {
      super(listener, items);
    }

    @Override
    public List<Object> getItems() {
      // Only widens visibility so the outer view model can scan the items.
      return super.getItems();
    }
  }

}
