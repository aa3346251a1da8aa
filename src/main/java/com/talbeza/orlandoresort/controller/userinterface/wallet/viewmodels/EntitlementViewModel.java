/*
 * Turns one wallet entitlement into the values that its card layout binds to. The constructor
 * copies the ticket data, takes the member list from the details model, and loads the view-ticket
 * and change-date labels only when the entitlement can still be modified. The getters work out
 * visibility, counts, padding and background from the ticketCounts slots, groupMode, multiCard and
 * count. Each label setter raises a change notification so that bound views refresh.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import android.text.TextUtils;
import android.view.View;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.userinterface.wallet.labels.WalletTextLabel;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.uprlocalization.LocalizedStrings;

import java.util.List;

/**
 * Entitlement View Model.
 */
public class EntitlementViewModel extends BaseBindingItem {

    /**
     * Holds three slots, read at index 0, 1 and 2, in which -1 marks a slot that is absent. The
     * array needs at least three elements because the third-slot getters always read index 2. For
     * example, {2, -1, 1} gives a first count of 2, hides the second slot, and shows the third
     * with a count of 1.
     */
    private int[] ticketCounts;
    private String title;
    private String subtitle;
    private String footerText;
    private String detailsText;
    private int count;
    private boolean multiCard;
    private String viewTicketLabel;
    private String changeDateLabel;
    private boolean changeDateShown;
    private boolean transferable;
    private EntitlementDetailsModel details;
    private List<TravelPartyMemberTicketsItem> members;
    private boolean groupMode;
    private int entitlementId;

    /**
     * detailsModel must not be null because it is read at once. When the entitlement is not
     * modifiable or has expired, the labels are never loaded, so viewTicketLabel and
     * changeDateLabel stay null and changeDateShown stays false.
     */
    public EntitlementViewModel(int entitlementId, String title, int count, boolean multiCard, String subtitle, String footerText, boolean transferrable, String details, int[] ticketCounts, boolean groupMode, EntitlementDetailsModel detailsModel, LocalizedStrings strings) {
        this.entitlementId = entitlementId;
        this.title = title;
        this.count = count;
        this.multiCard = multiCard;
        this.subtitle = subtitle;
        this.footerText = footerText;
        this.transferable = transferrable;
        this.detailsText = details;
        this.ticketCounts = ticketCounts;
        this.groupMode = groupMode;
        this.details = detailsModel;

        members = detailsModel.getTravelPartyMemberTicketsItems();

        // Both flags must pass, so an entitlement that is modifiable but expired gets no
        // change-date option.
        if (detailsModel.isModifiable && !detailsModel.isExpired) {
            loadLabels(strings);
        }
    }

    private void setChangeDateLabel(String label) {
        changeDateLabel = label;
        notifyPropertyChanged(187);
    }

    private void showChangeDate() {
        changeDateShown = true;
        notifyPropertyChanged(373);
    }

    /**
     * Fetches both labels from the localized strings by their WalletTextLabel keys, and only then
     * turns on changeDateShown, so the option appears with its text already in place.
     */
    private void loadLabels(LocalizedStrings strings) {
        setViewTicketLabel(strings.getString(WalletTextLabel.VIEW_TICKET.getKey()));
        setChangeDateLabel(strings.getString(WalletTextLabel.CHANGE_DATE.getKey()));
        showChangeDate();
    }

    private void setViewTicketLabel(String label) {
        viewTicketLabel = label;
        notifyPropertyChanged(1368);
    }

    public int getSecondVisibility() {
        // The second slot is removed from the layout (GONE) only when it holds -1; any other
        // value, 0 included, shows it.
        return ticketCounts[1] != -1 ? View.VISIBLE : View.GONE;
    }

    public int getThirdGroupVisibility() {
        // The group and individual variants are mutually exclusive, because groupMode picks
        // exactly one of them whenever slot 2 is present.
        return ticketCounts[2] != -1 && groupMode ? View.VISIBLE : View.GONE;
    }

    public int getThirdIndividualVisibility() {
        return ticketCounts[2] != -1 && !groupMode ? View.VISIBLE : View.GONE;
    }

    public int getThirdCount() {
        // An absent slot (-1) is reported as 0, so bound text never shows -1.
        return ticketCounts[2] == -1 ? 0 : ticketCounts[2];
    }

    public int getThirdVisibility() {
        return ticketCounts[2] != -1 ? View.VISIBLE : View.GONE;
    }

    public int getPrimaryColorRes() {
        return R.color.primary;
    }

    public List<TravelPartyMemberTicketsItem> getMembers() {
        return members;
    }

    public int getFooterVisibility() {
        // INVISIBLE rather than GONE keeps the footer's space when the text is null or empty, so
        // the card height does not change.
        return TextUtils.isEmpty(footerText) ? View.INVISIBLE : View.VISIBLE;
    }

    public String getViewTicketLabel() {
        return viewTicketLabel;
    }

    public boolean isTransferable() {
        return transferable;
    }

    public boolean isChangeDateShown() {
        return changeDateShown;
    }

    public boolean isMultiCard() {
        return multiCard;
    }

    public int getCount() {
        return count;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_view_entitlement_wallet;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Picks padding by card stack size. When multiCard is false or count is 1 or less, padding_1
     * is used. A count of 2 uses padding_2, and any higher count, such as 5, uses padding_3. The
     * value is resolved through the application instance's resources, so that instance must exist.
     */
    public float getCardBottomPadding() {
        int paddingResId = R.dimen.wallet_card_bottom_padding_1;

        if (multiCard && count > 1) {
            if (count == 2) {
                paddingResId = R.dimen.wallet_card_bottom_padding_2;
            } else {
                paddingResId = R.dimen.wallet_card_bottom_padding_3;
            }
        }

        return UniversalOrlandoApplication.getInstance().getResources().getDimension(paddingResId);
    }

    /**
     * Uses the same stack-size rule as getCardBottomPadding. For example, multiCard with count 3
     * gives the three-ticket background, while count 2 with multiCard false gives the
     * single-ticket background.
     */
    public int getCardBackgroundRes() {
        if (multiCard && count > 1) {
            if (count == 2) {
                return R.drawable.card_view_2_ticket;
            } else {
                return R.drawable.card_view_3_ticket;
            }
        }

        return R.drawable.card_view_1_ticket;
    }

    public String getChangeDateLabel() {
        return changeDateLabel;
    }

    public int getEntitlementId() {
        return entitlementId;
    }

    public String getDetailsText() {
        return detailsText;
    }

    public EntitlementDetailsModel getDetails() {
        return details;
    }

    public String getFooterText() {
        return footerText;
    }

    public int getFirstCount() {
        return ticketCounts[0] == -1 ? 0 : ticketCounts[0];
    }

    public int getSecondGroupVisibility() {
        // Mirrors the third-slot pair for index 1: slot 1 must not be -1, and groupMode then
        // chooses the group or the individual variant.
        return ticketCounts[1] != -1 && groupMode ? View.VISIBLE : View.GONE;
    }

    public int getSecondIndividualVisibility() {
        return ticketCounts[1] != -1 && !groupMode ? View.VISIBLE : View.GONE;
    }

    public int[] getTicketCounts() {
        return ticketCounts;
    }

    public int getSecondCount() {
        return ticketCounts[1] == -1 ? 0 : ticketCounts[1];
    }

}
