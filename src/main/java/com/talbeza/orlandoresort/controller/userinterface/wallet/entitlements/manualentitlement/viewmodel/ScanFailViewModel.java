/*
 * A list item describing a failed scan. Its texts are read once from the config returned by
 * CartInventoryErrors.getTridionConfig when the item is built: a title, failure messages and their
 * voice-over counterparts. The caller supplies an index. getLayoutId picks the layout the adapter
 * inflates. Each setter replaces one text and notifies its own binding id.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.BaseBindingItem;

public class ScanFailViewModel extends BaseBindingItem {

    private String title;
    private String scanVoiceOver;
    private String failureMessage;
    private String failureMessageVoiceOver;
    private String manualEntryFailure;
    private String manualEntryFailureVoiceOver;
    /**
     * Stored as given; no setter exists, so it stays fixed for the item's life.
     */
    private int index;

    public ScanFailViewModel(int index) {
        // The config is read only here, so later config changes do not reach an item already
        // built.
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
        this.manualEntryFailure = tridionConfig.getWalletScanManualEntryValidateFailure();
        this.manualEntryFailureVoiceOver = tridionConfig.getWalletScanManualEntryValidateFailureVoiceOver();
        this.failureMessage = tridionConfig.getWalletScanValidateFailureMessage();
        this.failureMessageVoiceOver = tridionConfig.getWalletScanValidateFailureMessageVoiceOver();
        this.title = tridionConfig.getWalletEntitlementScanTitle();
        this.scanVoiceOver = tridionConfig.getGeneralScanVoiceOver();
        this.index = index;
    }

    /**
     * Tells the adapter which layout to inflate for this item.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_scan_fail_view;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getScanVoiceOver() {
        return scanVoiceOver;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public String getFailureMessageVoiceOver() {
        return failureMessageVoiceOver;
    }

    public String getManualEntryFailure() {
        return manualEntryFailure;
    }

    public String getManualEntryFailureVoiceOver() {
        return manualEntryFailureVoiceOver;
    }

    /**
     * Each visible message and its voice-over text change independently; updating one does not
     * update the other.
     */
    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(992);
    }

    public void setScanVoiceOver(String scanVoiceOver) {
        this.scanVoiceOver = scanVoiceOver;
        notifyPropertyChanged(993);
    }

    public void setFailureMessage(String failureMessage) {
        this.failureMessage = failureMessage;
        notifyPropertyChanged(1347);
    }

    public void setFailureMessageVoiceOver(String failureMessageVoiceOver) {
        this.failureMessageVoiceOver = failureMessageVoiceOver;
        notifyPropertyChanged(1348);
    }

    public void setManualEntryFailure(String manualEntryFailure) {
        this.manualEntryFailure = manualEntryFailure;
        notifyPropertyChanged(1349);
    }

    public void setManualEntryFailureVoiceOver(String manualEntryFailureVoiceOver) {
        this.manualEntryFailureVoiceOver = manualEntryFailureVoiceOver;
        notifyPropertyChanged(1350);
    }
}
