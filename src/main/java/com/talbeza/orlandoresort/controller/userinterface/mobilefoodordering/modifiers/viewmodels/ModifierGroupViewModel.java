/*
 * Models one modifier group as a list row that holds its own adapter of selectable modifier items.
 * The constructor normalises the group's min and max counts, pre-checks default items up to the
 * max, and reports validity. After that, each item toggle updates selectedCount, enables or
 * disables the other items, and reports validity again. A group whose min and max are both one
 * behaves like radio buttons; any other limits behave like capped checkboxes. getCheckedEntries
 * turns the current selection into cart entries.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.viewmodels;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.interfaces.ModifierGroupListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.interfaces.ModifierItemListener;
import com.cynetor.vnfmdata.data.ModifierCategory;
import com.cynetor.vnfmdata.data.ModifierGroup;
import com.cynetor.vnfmdata.data.ProductGroup;
import com.cynetor.vnfmdata.data.cart.Cart2Entry;

import java.util.List;

public class ModifierGroupViewModel extends BaseBindingItem {

    private static final class ModifierGroupItemsAdapter extends ItemAdapter {

        public ModifierGroupItemsAdapter(Listener listener, Object... items) {
            super(listener, items);
        }

        @Override
        public List<Object> getItems() {
            return super.getItems();
        }

    }

    /**
     * Method reference bound to this instance and passed to the items adapter, so item toggles
     * reach onItemToggled.
     */
    private ModifierItemListener itemListener = this::onItemToggled;
    private ModifierGroupListener groupListener;
    private ModifierGroupItemsAdapter adapter;

    /**
     * Number of checked items. loadItems and onItemToggled keep it in step; it is never recounted
     * from the items.
     */
    private int selectedCount = 0;
    private int minCount;
    private int maxCount;
    private boolean valid;
    private boolean singleSelection;

    private String categoryName;

    public ModifierGroupViewModel(ModifierGroup modifierGroup, ModifierGroupListener groupListener) {
        super();
        this.groupListener = groupListener;
        this.adapter = new ModifierGroupItemsAdapter(itemListener);

        readLimits(modifierGroup);
        // Must be computed after readLimits and before loadItems, because loadItems passes it to
        // each item and disableUnchecked relies on it.
        singleSelection = minCount==1 && maxCount==1;

        loadItems(modifierGroup);

        updateValidity();

    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_food_ordering_modifiers_group_view;
    }

    public ItemAdapter getDataBoundAdapter() {
        return adapter;
    }

    private void readLimits(ModifierGroup modifierGroup) {

        // Negative limits are made positive; for example, min -2 and max 1 become 2 and 1, and the
        // check below then swaps them.
        minCount = Math.abs(modifierGroup.getMinCount());
        maxCount = Math.abs(modifierGroup.getMaxCount());

        // swap the limits when they are reversed
        if(minCount > maxCount) {
            // Arithmetic swap without a temporary: with min 3 and max 1, min becomes 4, max
            // becomes 4-1=3, then min becomes 4-3=1.
            minCount = minCount + maxCount;
            maxCount = minCount - maxCount;
            minCount = minCount - maxCount;
        }

        // A max of zero is raised to one, so every group allows at least one pick; a min of zero
        // still leaves the group optional.
        if(maxCount<1) {
            maxCount = 1;
        }

    }

    private void loadItems(ModifierGroup modifierGroup) {

        ModifierCategory category = modifierGroup.getModifierCategory();
        if(category!=null) {

            categoryName = category.getCategoryName();

            for(ProductGroup productGroup : category.getProductGroups()) {

                // Defaults are checked only while fewer than maxCount are selected; with max 2 and
                // three defaults, the third starts unchecked.
                boolean checked = (selectedCount < maxCount) && modifierGroup.isDefault(productGroup);

                ModifierItemViewModel itemViewModel = new ModifierItemViewModel(productGroup, checked, singleSelection);
                // Items whose price could not be formatted are left out and, even if checked, are
                // not counted.
                if(!itemViewModel.isPriceError()) {
                    if(checked) {
                        selectedCount++;
                    }
                    adapter.addItem(itemViewModel);
                }

            }

            // If the defaults already fill the max, the other items start disabled.
            disableUnchecked();

        }

    }

    /**
     * Builds one cart entry per checked item, passing null for the last two constructor arguments.
     */
    public Cart2Entry.ModifierCartEntry.List getCheckedEntries() {

        Cart2Entry.ModifierCartEntry.List selectedModifiers = new Cart2Entry.ModifierCartEntry.List();

        for(Object item : adapter.getItems()) {
            if(item instanceof ModifierItemViewModel) {
                ModifierItemViewModel modifierItem = (ModifierItemViewModel) item;
                if(modifierItem.isChecked()) {
                    selectedModifiers.add(new Cart2Entry.ModifierCartEntry(modifierItem.getProductGroup(), null, null));
                }
            }
        }

        return selectedModifiers;

    }

    private void onItemToggled(ModifierItemViewModel item) {

        // Radio behaviour: every item is unchecked, then the tapped one is checked. Tapping the
        // already-checked item therefore leaves it checked, and the count stays at one.
        if(singleSelection) {

            selectedCount = 1;
            clearSelection();
            item.setChecked(true);

        }
        else {

            if(item.isChecked()) {
                item.setChecked(false);
                // Dropping below the max re-enables every item, undoing disableUnchecked.
                selectedCount--;
                for(Object eachItem : adapter.getItems()) {
                    if(eachItem instanceof ModifierItemViewModel) {
                        ((ModifierItemViewModel) eachItem).setEnabled(true);
                    }
                }
            }
            else {
                item.setChecked(true);
                selectedCount++;
                // Reaching the max disables the remaining unchecked items.
                disableUnchecked();
            }

        }

        updateValidity();

    }

    private void disableUnchecked() {
        // Single-selection groups never disable items, since a tap there only moves the check.
        if(!singleSelection && selectedCount==maxCount) {

            for(Object item : adapter.getItems()) {
                if(item instanceof ModifierItemViewModel) {
                    ModifierItemViewModel modifierItem = (ModifierItemViewModel) item;
                    if(!modifierItem.isChecked()) {
                        modifierItem.setEnabled(false);
                    }
                }
            }

        }
    }

    private void clearSelection() {

        for(Object item : adapter.getItems()) {
            if(item instanceof ModifierItemViewModel) {
                ModifierItemViewModel modifierItem = (ModifierItemViewModel) item;
                modifierItem.setChecked(false);
            }
        }

    }

    /**
     * Reports to the listener on every call, not only on changes. When called from the
     * constructor, this group is not yet in the screen's adapter, so the screen's validity check
     * sees only earlier groups.
     */
    private void updateValidity() {

        if(selectedCount>=minCount && selectedCount<=maxCount) {
            valid = true;
            groupListener.onSelectionValid();
        }
        else {
            valid = false;
            groupListener.onSelectionInvalid();
        }
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isValid() {
        return valid;
    }
}
