/*
 * Observable state for a camera scan control: an icon, a title resource, enabled and visible
 * flags, and a prebuilt error model for when camera access is missing. The constructor sets the
 * icon and title and builds the error once from TridionConfig strings. Each of the three setters
 * stores its value and then notifies bound views with its own binding id.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public class ScanCameraViewModel extends BaseObservable {

    /**
     * Both flags start false until setEnabled or setVisible is called.
     */
    private boolean enabled;
    private boolean visible;
    private int iconRes;
    private int titleRes;
    /**
     * Only buildNoAccessError assigns this, and it is called once from the constructor, so later
     * config changes do not reach it.
     */
    private ScanEntitlementViewModel noAccessError;

    public ScanCameraViewModel(int title, @NonNull TridionConfig tridionConfig) {
        this.iconRes = R.drawable.ic_scan_entitlement;
        this.titleRes = title;
        buildNoAccessError(tridionConfig);
    }

    /**
     * Some strings fill two slots: the no-camera-access text fills both title and header, and the
     * allow-access text fills both the continue button and the inline error.
     */
    private void buildNoAccessError(@NonNull TridionConfig config) {
        this.noAccessError = new ScanEntitlementViewModel.Builder()
                .message(config.getWalletScanErrorNoAccessMessage())
                .title(config.getErrorNoCameraAccess())
                .header(config.getErrorNoCameraAccess())
                .continueButton(config.getWalletScanErrorAllowAccess())
                .closeVoiceOver(config.getWalletScanErrorAllowAccessVoiceOver())
                .inlineError(config.getWalletScanErrorAllowAccess())
                .messageVoiceOver(config.getWalletScanErrorNoAccessMessageVoiceOver())
                .build();
    }

    public ScanEntitlementViewModel getNoAccessError() {
        return noAccessError;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        notifyPropertyChanged(545);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(149);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(148);
    }
}
