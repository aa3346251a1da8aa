/*
 * A list item for a scanned entitlement. It stores the code and type given by the caller and a
 * successful flag. Its success message is read from the config when the item is built. Setters
 * change the message or the flag and notify binding.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.solranex.core.binding.BaseBindingItem;

public class ScanSuccessViewModel extends BaseBindingItem {

    private String successMessage;
    private String entitlementCode;
    private String entitlementType;
    private boolean successful;

    public ScanSuccessViewModel(String entitlementCode, String entitlementType, boolean successful) {
        this.entitlementCode = entitlementCode;
        this.entitlementType = entitlementType;
        // The flag goes through the setter, so construction and later updates share one path.
        setSuccessful(successful);
        // Read only once here; later changes come through setSuccessMessage.
        this.successMessage = CartInventoryErrors.getTridionConfig().getWalletScanValidateSuccess();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_scan_success_view;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getEntitlementCode() {
        return entitlementCode;
    }

    public String getEntitlementType() {
        return entitlementType;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
        notifyPropertyChanged(996);
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
        notifyPropertyChanged(0);
    }
}
