/*
 * Backs the tier-selection step: it holds the screen's text, builds selectable tier rows from a
 * price-inventory response, and tracks the selected row. updateTiersOnResponse keeps a tier only
 * when its adult and child part numbers match available events at the chosen show time. While
 * checking, it writes availability and prices back onto the Tier objects, then replaces items and
 * refills the ItemAdapter. Taps reach the internal click listener through that adapter; it moves
 * the selected flag to the tapped row and reports the row to the action callback. Only the
 * callback-taking constructor creates the adapter, and the no-argument one leaves it null.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.request.PriceInventoryRequest;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.GetPriceInventoryResponse;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityDate;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityInvEvent;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.core.binding.ItemAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.Parcel;

@Parcel
public class AddOnSelectTierViewModel extends BaseObservable {

    /**
     * Created in the callback constructor. It stays null on instances built by the no-argument
     * constructor, which is why clear and update check it.
     */
    private ItemAdapter dataBoundAdapter;
    String title;
    String summary;
    String selectTierLabel;
    String selectedItemDescription;
    String selectedItemAvailability;
    String selectedItemTitle;
    String imageUrl;

    /**
     * Rows for the tiers currently offered. updateTiers rebuilds this list and update copies it
     * into the adapter.
     */
    List<AddOnSelectTierItemViewModel> items = new ArrayList<>();

    /**
     * The row most recently tapped, or null before any tap. Only the click listener and the
     * callback constructor assign it.
     */
    AddOnSelectTierItemViewModel selectItem;
    private AddOnSelectTierActionCallback actionCallback;

    /**
     * Keeps at most one row selected by clearing the previous row before setting the new one; the
     * callback then receives the new selection. actionCallback is used without a null check, so
     * this path needs an instance built with a callback.
     */
    private TierItemClickListener callback = new TierItemClickListener() {
        @Override
        public void onTierItemClick(AddOnSelectTierItemViewModel tierItemViewModel) {
            if (selectItem != null) {
                selectItem.setSelected(false);
            }
            tierItemViewModel.setSelected(true);
            selectItem = tierItemViewModel;
            actionCallback.onTierItemSelected(selectItem);
        }
    };

    protected AddOnSelectTierViewModel() {
        //for parceler
    }

    AddOnSelectTierViewModel(AddOnSelectTierActionCallback actionCallback) {
        this();
        this.selectItem = null;
        this.actionCallback = actionCallback;
        // Builds the adapter around the click listener and fills it with the current items, which
        // are still empty at this point.
        setActionCallback();
    }

    /**
     * Empties both the backing list and the adapter, leaving selectItem unchanged.
     */
    public void clear() {
        items.clear();
        if (dataBoundAdapter != null) {
            dataBoundAdapter.clearItems();
        }
    }

    public ItemAdapter getDataBoundAdapter() {
        return dataBoundAdapter;
    }

    private void setActionCallback() {
        setDataBoundAdapter(new ItemAdapter(callback));
        update();
    }

    private void setDataBoundAdapter(ItemAdapter dataBoundAdapter) {
        this.dataBoundAdapter = dataBoundAdapter;
        // Notifies data binding with a fixed property id so bound lists pick up the new adapter.
        notifyPropertyChanged(284);
    }

    private void update() {
        if (dataBoundAdapter != null) {
            // The adapter is cleared before adding, so it never holds rows from an earlier tier
            // list.
            dataBoundAdapter.clearItems();
            dataBoundAdapter.addItems(items.toArray());
        }
    }

    /**
     * Returns false when the selected time formats as empty or no tier passes the check, and true
     * otherwise; null tiers are skipped. Example: tiers A and B both have adult and child part
     * numbers. The response marks A's two events available at the selected time and B's adult
     * event unavailable, so only A's row remains and the result is true.
     */
    boolean updateTiersOnResponse(GetPriceInventoryResponse spinnerResponse, List<Tier> tierList, AddOnsState addOnsState) {
        List<Map<String, PriceInventoryEventAvailabilityDate>> invEvents = spinnerResponse.getPriceInventoryEventAvailabilities();

        // Tiers match only when an event's show time string equals this hh:mm text exactly, so
        // both sides must use the same pattern.
        String selectedTime = DateUtils.formatDate("hh:mm", addOnsState.getSelectedDateTime());
        // Returning here happens before items are touched, so the existing rows stay on screen.
        if (TextUtils.isEmpty(selectedTime)) {
            return false;
        }
        List<Tier> updatedTierList = new ArrayList<>();
        for (Tier tier : tierList) {
            if (tier != null && checkTierAvailability(tier, invEvents, selectedTime)) {
                updatedTierList.add(tier);
            }
        }
        // Rows are rebuilt even when the filtered list is empty, which empties the picker.
        updateTiers(updatedTierList);
        return true && !updatedTierList.isEmpty();
    }

    private void updateTiers(List<Tier> updatedTierList) {
        items.clear();
        for (Tier tier : updatedTierList) {
            // Each tier gets a fresh row, so every new row starts unselected.
            AddOnSelectTierItemViewModel item = new AddOnSelectTierItemViewModel(tier);
            items.add(item);
        }
        update();
    }

    /**
     * Mutates the tier: every matching event at the selected time overwrites that side's flag and
     * price, so the last match wins. A tier with neither part number is rejected at once. A flag
     * that no event touches keeps its current value. That value is false for a side whose
     * non-empty part number went through its setter, and true for a side without one.
     */
    private boolean checkTierAvailability(Tier tier, List<Map<String, PriceInventoryEventAvailabilityDate>> invEvents, String selectedTime) {

        boolean validate = true;
        if (TextUtils.isEmpty(tier.getAdultPartNumber()) && TextUtils.isEmpty(tier.getChildPartNumber())) {
            return false;
        }
        for (Map<String, PriceInventoryEventAvailabilityDate> pricingInvEventMap : invEvents) {

            if (pricingInvEventMap != null && !pricingInvEventMap.isEmpty()) {
                Set<Map.Entry<String, PriceInventoryEventAvailabilityDate>> entrySet = pricingInvEventMap.entrySet();
                for (Map.Entry<String, PriceInventoryEventAvailabilityDate> entryValue : entrySet) {
                    // Entries without pricings are skipped. For the rest, the first pricing's
                    // amount is applied to every event in that entry.
                    if (!entryValue.getValue().getPriceInventoryEventAvailabilityPricings().isEmpty()) {
                        List<PriceInventoryEventAvailabilityInvEvent> invEventSet =
                                entryValue.getValue().getPriceInventoryEventAvailabilityInvEvents();
                        for (PriceInventoryEventAvailabilityInvEvent invEvent : invEventSet) {
                            validateAvailabilityPartNumber(tier, invEvent, selectedTime,
                                    entryValue.getValue()
                                            .getPriceInventoryEventAvailabilityPricings().get(0).getAmount());
                        }
                    }
                }
            }

        }
        // Both sides must be available. A tier offering only adult tickets can pass on the adult
        // result alone, because its child flag stays at its default of true.
        if (!tier.isAdultAvailable() || !tier.isChildAvailable()) {
            validate = false;
        }
        return validate;
    }

    /**
     * Matching needs both the part number and an exactly equal show time string. If both part
     * numbers equal the event's, that one event sets both flags and both prices.
     */
    private void validateAvailabilityPartNumber(Tier tier, PriceInventoryEventAvailabilityInvEvent invEvent,
                                                       String selectedTime, BigDecimal amount) {
        if (!TextUtils.isEmpty(tier.getAdultPartNumber()) && tier.getAdultPartNumber().equals(invEvent.getPartNumber())) {
            String showTime = invEvent.getShowTimeString();
            if (!TextUtils.isEmpty(selectedTime) && selectedTime.equals(showTime)) {
                tier.setAdultAvailable(invEvent.isInventoryEventAvailable());
                tier.setAdultPrice(amount);
            }
        }
        if (!TextUtils.isEmpty(tier.getChildPartNumber()) && tier.getChildPartNumber().equals(invEvent.getPartNumber())) {
            String showTime = invEvent.getShowTimeString();
            if (!TextUtils.isEmpty(selectedTime) && selectedTime.equals(showTime)) {
                tier.setChildAvailable(invEvent.isInventoryEventAvailable());
                tier.setChildPrice (amount);
            }
        }
    }

    /**
     * Only assembles a request for one part number with its date and quantity; nothing is sent
     * here.
     */
    PriceInventoryRequest createEvent(Date selectedDate, String partNumber, Integer quantity) {
        PriceInventoryRequest event = new PriceInventoryRequest();
        event.setDate(selectedDate);
        event.setPartNumber(partNumber);
        event.setQuantity(quantity);
        return event;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Each setter from here on stores its value and notifies data binding with its own fixed
     * property id so bound views refresh.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(544);
    }

    public void setSelectedItemAvailability(String message) {
        this.selectedItemAvailability = message;
        notifyPropertyChanged(1044);
    }

    public String getSelectedItemAvailability() {
        return selectedItemAvailability;
    }

    void setSelectedItemDescription(String selectedItemDescription) {
        this.selectedItemDescription = selectedItemDescription;
        notifyPropertyChanged(1045);
    }

    void setSelectedItemTitle(String selectedItemTitle) {
        this.selectedItemTitle = selectedItemTitle;
        notifyPropertyChanged(1046);
    }

    public String getSelectedItemDescription() {
        return selectedItemDescription;
    }

    public String getSelectedItemTitle() {
        return this.selectedItemTitle;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
        notifyPropertyChanged(1205);
    }

    public void setSelectTierLabel(String selectTierLabel) {
        this.selectTierLabel = selectTierLabel;
        notifyPropertyChanged(1037);
    }

    public String getSelectTierLabel() {
        return selectTierLabel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(1274);
    }
}
