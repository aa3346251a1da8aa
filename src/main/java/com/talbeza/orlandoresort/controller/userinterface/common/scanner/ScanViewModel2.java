/*
 * Builds the three child view models that the scanner screen binds to from one ScanContentConfig:
 * a camera allow-access header, an entitlement details block and a manual-entry footer call to
 * action. It also holds the observable scanning flag. The constructor fills the three models once,
 * and they never change after that. Only the scanning flag changes, through setScanning, which
 * notifies data binding so bound views refresh.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.scanner;

import androidx.databinding.BaseObservable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementDetailViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementViewModel;

public class ScanViewModel2 extends BaseObservable {
    private boolean scanning;
    private ScanEntitlementViewModel headerModel;
    private ScanEntitlementDetailViewModel detailsModel;
    private FooterCtaViewModel ctaModel;

    /**
     * A null config is tolerated: all three setup calls are skipped, and every getter below then
     * returns null, so bound layouts must cope with missing child models.
     */
    ScanViewModel2(ScanContentConfig config) {
        if (config != null) {
            setUpHeader(config);
            setUpDetails(config);
            setUpCta(config);
        }
    }

    /**
     * Option 1 from the config feeds the park-tickets slot and option 2 feeds the ueps slot, each
     * with its text, voice-over text and icon resource.
     */
    private void setUpDetails(ScanContentConfig config) {
        detailsModel = new ScanEntitlementDetailViewModel.Builder()
                .title(config.getEntitlementsTitle())
                .titleVoiceOver(config.getEntitlementsTitleVoiceOver())
                .parkTickets(config.getOption1())
                .parkTicketsVoiceOver(config.getOption1VoiceOver())
                .parkTicketsIconRes(config.getOption1Icon())
                .ueps(config.getOption2())
                .uepsVoiceOver(config.getOption2VoiceOver())
                .expressPassesIconRes(config.getOption2Icon())
                .build();
    }

    private void setUpCta(ScanContentConfig config) {
        // The manual-entry text becomes the footer title and its voice-over text the subtitle. The
        // next line replaces the white background that the FooterCtaViewModel constructor assigns
        // by default.
        ctaModel = new FooterCtaViewModel(5, R.drawable.ic_arrow_right_blue, config.getManualEntry(), config.getManualEntryVoiceOver());
        ctaModel.setBackgroundColor(R.color.primary);
    }

    private void setUpHeader(ScanContentConfig config) {
        // Fills the header from the camera allow-access strings, and puts the deny-access camera
        // error into the inline error slot.
        headerModel = new ScanEntitlementViewModel.Builder()
                .title(config.getCameraAllowAccessTitle())
                .header(config.getCameraAllowAccessTitleVoiceOver())
                .message(config.getCameraAllowAccessBody())
                .messageVoiceOver(config.getCameraAllowAccessBodyVoiceOver())
                .continueButton(config.getCameraAllowAccessCTA())
                .closeVoiceOver(config.getCameraAllowAccessCTAVoiceOver())
                .inlineError(config.getGeneralCameraErrorDenyAccess())
                .build();
    }

    public FooterCtaViewModel getCtaModel() {
        return ctaModel;
    }

    public ScanEntitlementViewModel getHeaderModel() {
        return headerModel;
    }

    public ScanEntitlementDetailViewModel getDetailsModel() {
        return detailsModel;
    }

    public boolean isScanning() {
        return scanning;
    }

    /**
     * The notification lets bound views refresh each time ScannerFragment switches the flag on
     * resume, on a permission result or on retry.
     */
    public void setScanning(boolean scanning) {
        this.scanning = scanning;
        notifyPropertyChanged(149);
    }
}
