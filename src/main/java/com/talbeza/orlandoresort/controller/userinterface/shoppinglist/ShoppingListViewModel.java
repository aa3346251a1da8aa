/*
 * Holds the current cards and service identifier and turns them into the rows of an ItemAdapter: a
 * header, one row for each visible card, and a footer. setCards also derives a subtitle from the
 * first card and the guest counts in TicketFilterState. rebuildItems refreshes the rows and the
 * loading-error flag, and the fragment calls it after content arrives or the filter is cancelled.
 * collectTridionIds gathers the ids the fragment requests before it rebuilds.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppinglist;

import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.TicketFilterState;
import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceCardViewModel;
import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListFooterViewModel;
import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListHeaderViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCard;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCardItem;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceGroup;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListViewModel extends BaseObservable {

    /**
     * Read once at construction, whereas describeParkCard fetches the config again on each call.
     */
    private final TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

    /**
     * Chooses the subtitle format in updateSubtitle and is passed to the header and footer rows.
     */
    int shopItemType;

    private ItemAdapter adapter;
    private Typeface typeface;
    private ShoppingListListener listener;
    List<CommerceCard> cards;
    String serviceIdentifier;

    /**
     * Set by rebuildItems whenever the adapter ends with no rows.
     */
    boolean showLoadingError;
    String subtitle;

    /**
     * setListener builds the adapter and runs rebuildItems at once. With no cards yet, a new model
     * starts with the loading error raised.
     */
    ShoppingListViewModel(int shopItemType,
                          Typeface typeface,
                          ShoppingListListener listener) {
        this.shopItemType = shopItemType;
        this.typeface = typeface;
        setListener(listener);
    }

    /**
     * Example, with labels Day/Days, Adult/Adults and Child/Children: a 2-day card with 2 adults
     * and 1 child gives "2 Days, 2 Adults, 1 Child". An annual pass replaces the day count with
     * its label, and a null guest count skips that part.
     */
    private String describeTicketCard(CommerceCard card) {
        StringBuilder subtitleSB = new StringBuilder();
        String daysString;

        if (card.isAnnualPass()) {
            daysString = tridionConfig.getSCAnnualPassLabel();
        } else {
            // add number of days
            int numDays = card.getNumDays();
            subtitleSB.append(numDays);
            subtitleSB.append(" ");

            // Only a count above 1 takes the plural label, so 0 days reads as singular.
            daysString = numDays > 1 ? tridionConfig.getDaysLabel() : tridionConfig.getDayLabel();
        }
        subtitleSB.append(daysString);
        subtitleSB.append(", ");

        Integer numAdults = TicketFilterState.getInstance().getAdultCount();
        if (numAdults != null) {
            subtitleSB.append(numAdults);
            subtitleSB.append(" ");
            // The singular label is used only for exactly 1, so 0 adults take the plural; children
            // follow the same rule.
            String adultsString = numAdults == 1 ? tridionConfig.getAdultLabel() : tridionConfig.getAdultsLabel();
            subtitleSB.append(adultsString);
            subtitleSB.append(", ");
        }

        Integer numChildren = TicketFilterState.getInstance().getChildCount();
        if (numChildren != null) {
            subtitleSB.append(numChildren);
            subtitleSB.append(" ");
            String childsString = numChildren == 1 ? tridionConfig.getChildLabel() : tridionConfig.getChildrenLabel();
            subtitleSB.append(childsString);
        }

        // For these cards the resident label is added as a final part after a comma.
        if (card.isFloridaPoo()) {
            subtitleSB.append(", ");
            subtitleSB.append(tridionConfig.getFlResidentLabel());
        }

        return subtitleSB.toString();
    }

    /**
     * Example: a 2-park card with 3 general admission guests gives "2 " plus the parks label, then
     * ", 3 " plus the guests label.
     */
    private String describeParkCard(CommerceCard card) {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
        StringBuilder subtitleSB = new StringBuilder();
        String parksString;

        // add number of parks available for purchase
        int numParks = card.getNumParks();
        subtitleSB.append(numParks);
        subtitleSB.append(" ");
        if (numParks > 1) {
            parksString = tridionConfig.getParksLabel();
        } else {
            parksString = tridionConfig.getParkLabel();
        }
        subtitleSB.append(parksString);

        subtitleSB.append(", ");
        Integer generalAdmission = TicketFilterState.getInstance().getGeneralAdmissionCount();
        if (generalAdmission != null) {
            subtitleSB.append(generalAdmission);
            subtitleSB.append(" ");
            // Unlike the adult and child counts, only a count above 1 takes the plural here.
            String guestsString = generalAdmission > 1 ? tridionConfig.getGuestsLabel() : tridionConfig.getGuestLabel();
            subtitleSB.append(guestsString);
        }

        return subtitleSB.toString();
    }

    /**
     * Each call replaces the adapter, so the rows are rebuilt at once for the new one.
     */
    private void setListener(ShoppingListListener listener) {
        this.listener = listener;
        adapter = new ItemAdapter(listener);
        rebuildItems();
    }

    /**
     * Leaves the old subtitle untouched when there is no usable first card. Types 0, 3 and 4 use
     * the ticket description and type 1 the park description; any other type sets an empty string.
     */
    private void updateSubtitle(List<CommerceCard> commerceCards) {
        if (commerceCards == null || commerceCards.isEmpty() || commerceCards.get(0) == null) {
            return;
        }

        String subtitle = null;
        switch (shopItemType) {
            case 0:
                // Build days and guests subtitle information
                subtitle = describeTicketCard(commerceCards.get(0));
                break;
            case 1:
                // Build parks subtitle information
                subtitle = describeParkCard(commerceCards.get(0));
                break;
            case 3:
            case 4:
                subtitle = describeTicketCard(commerceCards.get(0));
                break;
        }

        setSubtitle(subtitle == null ? "" : subtitle);
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public int getShopItemType() {
        return shopItemType;
    }

    public boolean isShowLoadingError() {
        return showLoadingError;
    }

    /**
     * Does not rebuild the rows; callers follow with rebuildItems, either directly or after the
     * content response.
     */
    public void setCards(List<CommerceCard> cards, String serviceIdentifier) {
        this.cards = cards;
        this.serviceIdentifier = serviceIdentifier;
        updateSubtitle(cards);
    }

    public String getFilterLabel() {
        return tridionConfig.getFilterLabel();
    }

    public List<CommerceCard> getCards() {
        return cards;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Gathers both the id and the detail id of every item in every group, skipping empty ones and
     * keeping duplicates. Example: items with ids a/ad and b/empty yield [a, ad, b].
     */
    List<String> collectTridionIds() {
        List<String> allTridions = new ArrayList<>();
        if (cards != null) {
            for (final CommerceCard card : cards) {
                if (card != null && card.getGroups() != null && !card.getGroups().isEmpty()) {
                    for (final CommerceGroup group : card.getGroups()) {
                        if (!group.getCardItems().isEmpty()) {
                            for (final CommerceCardItem item : group.getCardItems()) {
                                String idForTridion = item.getIdForTridion();
                                if (!TextUtils.isEmpty(idForTridion)) {
                                    allTridions.add(idForTridion);
                                }

                                String detailIdForTridion = item.getDetailIdForTridion();
                                if (!TextUtils.isEmpty(detailIdForTridion)) {
                                    allTridions.add(detailIdForTridion);
                                }
                            }
                        }
                    }
                }
            }
        }
        return allTridions;
    }

    public String getServiceIdentifier() {
        return serviceIdentifier;
    }

    public void setShowLoadingError(boolean showLoadingError) {
        this.showLoadingError = showLoadingError;
        notifyPropertyChanged(1110);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(448);
    }

    /**
     * Always clears first, then adds the header, the visible card rows and the footer only when
     * cards exist. The header and footer are added even if no card row passes its visibility
     * check. The error flag is then set from the adapter's final count.
     */
    void rebuildItems() {
        adapter.clearItems();

        List<Object> items = new ArrayList<>();
        if (cards != null && !cards.isEmpty()) {

            items.add(new ShoppingListHeaderViewModel(shopItemType, this.cards));

            for (final CommerceCard card : cards) {
                if (card == null) {
                    continue;
                }

                ShoppingListCommerceCardViewModel viewModel = new ShoppingListCommerceCardViewModel(listener, typeface, card);

                if (viewModel.isCardVisibility()) {
                    items.add(viewModel);
                }
            }

            ShoppingListFooterViewModel footerViewModel =
                    new ShoppingListFooterViewModel(shopItemType, this.cards);
            items.add(footerViewModel);
        }

        if (!items.isEmpty()) {
            adapter.addItems(items.toArray());
        }

        setShowLoadingError(adapter.getItemCount() <= 0);
    }
}
