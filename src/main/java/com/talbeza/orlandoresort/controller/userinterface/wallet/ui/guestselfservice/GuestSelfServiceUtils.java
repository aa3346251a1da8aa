/*
 * Static helpers for the guest self-service screens: one folds a quick-cart pricing response into
 * an EntitlementSummary, and the other shows a message dialog on a GssActivity.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice;

import android.app.Activity;
import android.content.DialogInterface;

import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.EntryPricing;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.QuickCartEntry;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.QuickCartReservationRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.QuickCartDetailsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.QuickCartPricing;

import java.util.List;

class GuestSelfServiceUtils {

    /**
     * Always sets the ticket name from the quick cart id and the order id from the currency code.
     * Totals and per-member amounts are copied only when both the pricing and the entry list are
     * present; otherwise the summary keeps whatever totals it already had.
     */
    static void applyQuickCartResponse(QuickCartDetailsResponse quickCartDetailsResponse, EntitlementSummary entitlementSummary) {
        entitlementSummary.setTicketName(quickCartDetailsResponse.getQuickCartId());
        entitlementSummary.setOrderId(quickCartDetailsResponse.getCurrencyCode());
        QuickCartPricing quickCartPricing = quickCartDetailsResponse.getQuickCartPricing();
        List<QuickCartEntry> quickCartEntries = quickCartDetailsResponse.getQuickCartEntryList();
        if (quickCartPricing != null && quickCartEntries != null) {
            entitlementSummary.setSubtotal(quickCartPricing.getProductPriceSubtotal());
            entitlementSummary.setTax(quickCartPricing.getTaxesSubtotal());
            entitlementSummary.setGrandTotal(quickCartPricing.getGrandTotal());

            // Each entry prices one member: the first id in its upgrade list selects the member
            // ticket, which then receives the entry's unit amount. Example: an entry with ids [m1,
            // m2] and unit amount 50 sets only m1 to 50. An entry is skipped if its request,
            // pricing, unit pricing or id list is missing, or if its id matches no member.
            for (QuickCartEntry quickCartEntry : quickCartEntries) {
                EntryPricing entryPricing = quickCartEntry.getEntryPricing();
                QuickCartReservationRequest request = quickCartEntry.getQuickCartRequestModel();
                if (request != null && entryPricing != null && entryPricing.getUnitPricing() != null) {
                    List<String> ids = request.getEntitlementsToUpgradeId();
                    if (ids != null && !ids.isEmpty()) {
                        TravelPartyMemberTicket travelPartyMemberTicket = entitlementSummary.getTravelPartyMembers().get(ids.get(0));
                        if (travelPartyMemberTicket != null) {
                            travelPartyMemberTicket.setAmount(entryPricing.getUnitPricing().getAmount());
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the activity is a GssActivity. Otherwise it first hides the loading
     * indicator, then shows the dialog, which is cancelable only when no dismiss listener is
     * given.
     */
    static void showMessageDialog(Activity activity, String message, DialogInterface.OnDismissListener onDismissListener) {
        if (activity instanceof GssActivity) {
            ((GssActivity) activity).showLoading(false);
            AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(activity);
            builder.setText(message)
                    .setIconRes(1)
                    .setCancelable(onDismissListener == null)
                    .setOnDismissListener(onDismissListener).show();
        }
    }
}
