/*
 * Holds the screen's state: an adapter of rows (splash, header and modifier groups), the add
 * button's enabled flag and labels, and text taken from the menu item. It gathers selections and
 * validity across all group rows, skipping other row types. The screen uses these results to
 * decide whether to enable the button and what to add to the cart.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.viewmodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueMenuItemModel;
import com.cynetor.vnfmdata.data.cart.Cart2Entry;

import java.util.List;

public class ModifiersViewModel extends BaseObservable {

    private static final class ModifierGroupsAdapter extends ItemAdapter {

        public ModifierGroupsAdapter(Listener listener, Object... items) {
            super(listener, items);
        }

        @Override
        public List<Object> getItems() {
            return super.getItems();
        }

    }

    private ModifierGroupsAdapter groupsAdapter;
    private boolean buttonEnabled;

    private String itemName;
    private String standName;
    private String itemDescription;
    private String itemCategory;
    private String itemImageUrl;


    private String addToOrderLabel;
    private String makeSelectionLabel;

    /**
     * The text fields are read once from the menu item at construction.
     */
    public ModifiersViewModel(ItemAdapter.Listener listener, VenueMenuItemModel standItem) {
        super();
        groupsAdapter = new ModifierGroupsAdapter(listener);

        itemName = standItem.getStandUuid();
        standName = standItem.getMenuItemUuid();
        itemDescription = standItem.getName();
        itemCategory = standItem.getDescription();
        itemImageUrl = standItem.getPriceText();

    }

    /**
     * The activity uses this to build rows only once; it is true as soon as any row, including the
     * splash, has been added.
     */
    public boolean hasItems() {
        return groupsAdapter!=null && groupsAdapter.getItemCount()>0;
    }

    public ItemAdapter getDataBoundAdapter() {
        return groupsAdapter;
    }

    public void addModifierGroup(BaseBindingItem item) {
        groupsAdapter.addItem(item);
    }

    /**
     * Concatenates each group's checked entries in adapter order, skipping splash and header rows.
     */
    public Cart2Entry.ModifierCartEntry.List getSelectedModifiers() {

        Cart2Entry.ModifierCartEntry.List selectedModifiers = new Cart2Entry.ModifierCartEntry.List();

        for(Object item : groupsAdapter.getItems()) {
            if(item instanceof ModifierGroupViewModel) {
                ModifierGroupViewModel modifierGroupViewModel = (ModifierGroupViewModel) item;
                selectedModifiers.addAll(modifierGroupViewModel.getCheckedEntries());
            }
        }

        return selectedModifiers;

    }

    /**
     * Stops at the first invalid group; with no group rows, it returns true.
     */
    public boolean areSelectionsValid() {

        for(Object item : groupsAdapter.getItems()) {
            if(item instanceof ModifierGroupViewModel) {
                ModifierGroupViewModel groupViewModel = (ModifierGroupViewModel) item;
                if(!groupViewModel.isValid()) {
                    return false;
                }
            }
        }

        return true;

    }

    @Bindable
    public boolean isButtonEnabled() {
        return buttonEnabled;
    }

    /**
     * Notifies the binding so the button refreshes. Group callbacks and the activity call this
     * repeatedly, and the last call wins.
     */
    public void setButtonEnabled(boolean buttonEnabled) {
        this.buttonEnabled = buttonEnabled;
        notifyPropertyChanged(20);
    }

    @Bindable
    public String getAddToOrderLabel() {
        return addToOrderLabel;
    }

    /**
     * Set in onCartUpdated from the shared configuration; the notification updates the bound
     * button text.
     */
    public void setAddToOrderLabel(String addToOrderLabel) {
        this.addToOrderLabel = addToOrderLabel;
        notifyPropertyChanged(23);
    }

    @Bindable
    public String getMakeSelectionLabel() {
        return makeSelectionLabel;
    }

    public void setMakeSelectionLabel(String makeSelectionLabel) {
        this.makeSelectionLabel = makeSelectionLabel;
        notifyPropertyChanged(1289);
    }

    public String getItemCategory() {
        return itemCategory;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public String getStandName() {
        return standName;
    }
}
