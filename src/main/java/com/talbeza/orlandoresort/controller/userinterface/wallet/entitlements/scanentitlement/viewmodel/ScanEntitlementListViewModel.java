/*
 * Drives the scan-entitlement screen as a state machine over a one-row list. A Mode chooses the
 * scan or manual-entry branch, and handleStep replaces the ItemAdapter's content with the
 * entitlement info row, a loading row, or the injected success or fail model. Callers set the mode
 * and the success and fail models first, then report progress through onLoadingStarted, onSuccess
 * and onEntryFailure, which pick the mode-specific step and texts from TridionConfig. handleStep
 * also logs CRM analytics steps, toggles manual-entry loading and list visibility, and emits true
 * on the result stream when it returns to the entitlement step.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.EntryFieldViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ManualEntryInputViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ScanFailViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ScanLoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ScanSuccessViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletFooterViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.core.binding.ItemAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ScanEntitlementListViewModel extends BaseObservable {
    private ItemAdapter adapter;

    /**
     * A PublishSubject delivers only to observers subscribed at the time of onNext. A screen must
     * subscribe through getResult before handleStep reaches its default branch, or it misses that
     * emission.
     */
    private io.reactivex.subjects.PublishSubject<Boolean> subject = io.reactivex.subjects.PublishSubject.create();

    private boolean visible = true;
    private EntryFieldViewModel entryField;
    private ManualEntryInputViewModel manualEntryInput;
    private WalletFooterViewModel footer;
    /**
     * Starts in scan mode at the entitlement-info step. setMode does not notify bindings and does
     * not change the step.
     */
    private int mode = Mode.SCAN;
    private int step = Step.SCAN_ENTITLEMENT;
    /**
     * Field initializers run before the constructor body, so the footer built there can already
     * read this config.
     */
    private TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
    private int headerRes;
    private ScanSuccessViewModel scanSuccess;
    private ScanFailViewModel scanFail;

    public ScanEntitlementListViewModel(@NonNull ItemAdapter.Listener listener) {
        adapter = new ItemAdapter(listener);
        footer = new WalletFooterViewModel(
                9,
                R.drawable.right_arrow,
                tridionConfig.getWalletScanManualEntry());
        entryField = new EntryFieldViewModel();
        manualEntryInput = new ManualEntryInputViewModel();
    }

    /**
     * Optional. While it is null, onSuccess returns at once and showScanSuccess leaves the list
     * unchanged.
     */
    public void setScanSuccess(@Nullable ScanSuccessViewModel scanSuccess) {
        this.scanSuccess = scanSuccess;
    }

    public void setHeaderRes(int headerRes) {
        this.headerRes = headerRes;
        notifyPropertyChanged(994);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(1105);
    }

    /**
     * Only stores the mode; it takes effect on the next onLoadingStarted, onSuccess or
     * onEntryFailure call.
     */
    public void setMode(@Mode int mode) {
        this.mode = mode;
    }

    /**
     * Exposed as an Observable so callers can subscribe but cannot emit.
     */
    public io.reactivex.Observable<Boolean> getResult() {
        return subject;
    }

    /**
     * Returns without changing the step or tracking anything when no fail model is set. Both modes
     * write their text through setManualEntryFailure, with scan mode using the scan-validate
     * strings. A mode other than SCAN or MANUAL_ENTRY does nothing.
     */
    public void onEntryFailure(@NonNull AnalyticsTracker tracker) {
        if (scanFail == null) {
            return;
        }
        if (mode == Mode.MANUAL_ENTRY) {
            scanFail.setManualEntryFailure(tridionConfig.getWalletScanManualEntryValidateFailure());
            scanFail.setManualEntryFailureVoiceOver(tridionConfig.getWalletScanManualEntryValidateFailureVoiceOver());
            handleStep(Step.MANUAL_ENTRY_FAIL, tracker);
        } else if (mode == Mode.SCAN) {
            scanFail.setManualEntryFailure(tridionConfig.getWalletScanValidateFailure());
            scanFail.setManualEntryFailureVoiceOver(tridionConfig.getWalletScanValidateFailureVoiceOver());
            handleStep(Step.SCAN_FAIL, tracker);
        }
    }

    /**
     * Unlike onSuccess and onEntryFailure, this needs no injected model, because showLoading
     * builds a new ScanLoadingViewModel.
     */
    public void onLoadingStarted(@NonNull AnalyticsTracker tracker) {
        if (mode == Mode.MANUAL_ENTRY) {
            handleStep(Step.MANUAL_ENTRY_LOADING, tracker);
        } else if (mode == Mode.SCAN) {
            handleStep(Step.SCAN_LOADING, tracker);
        }
    }

    /**
     * Sets the mode-specific success message on the shared model before the step runs, so the row
     * that showScanSuccess adds already holds it.
     */
    public void onSuccess(@NonNull AnalyticsTracker tracker) {
        if (scanSuccess == null) {
            return;
        }
        if (mode == Mode.MANUAL_ENTRY) {
            scanSuccess.setSuccessMessage(tridionConfig.getWalletScanManualEntryValidateSuccess());
            handleStep(Step.MANUAL_ENTRY_SUCCESS, tracker);
        } else if (mode == Mode.SCAN) {
            scanSuccess.setSuccessMessage(tridionConfig.getWalletScanValidateSuccess());
            handleStep(Step.SCAN_SUCCESS, tracker);
        }
    }

    /**
     * Stores the step before acting, so getStep reports it even when the show method skips because
     * a model is missing. Scan steps set manual-entry loading to false and manual-entry steps set
     * it to true. Success steps leave visibility alone, so a list that a loading step hid stays
     * hidden. Fail steps and the default branch show the list. Any value not listed, including
     * SCAN_ENTITLEMENT, rebuilds the info row and emits true.
     */
    public void handleStep(@Step int step, @Nullable AnalyticsTracker tracker) {
        this.step = step;
        switch (step) {
            case Step.SCAN_SUCCESS:
                WalletUtils2.trackScanCrm("Step 2a - Scan Entitlement - Success", tracker);
                manualEntryInput.setLoading(false);
                showScanSuccess();
                break;
            case Step.SCAN_LOADING:
                manualEntryInput.setLoading(false);
                showLoading();
                break;
            case Step.SCAN_FAIL:
                WalletUtils2.trackScanCrm("Step 2b - Scan Entitlement - Fail", tracker);
                manualEntryInput.setLoading(false);
                showScanFail();
                setVisible(true);
                break;
            case Step.MANUAL_ENTRY_SUCCESS:
                WalletUtils2.trackScanCrm("Step 2d - Enter Entitlement - Success", tracker);
                manualEntryInput.setLoading(true);
                showScanSuccess();
                break;
            case Step.MANUAL_ENTRY_LOADING:
                manualEntryInput.setLoading(true);
                showLoading();
                break;
            case Step.MANUAL_ENTRY_FAIL:
                WalletUtils2.trackScanCrm("Step 2e - Enter Entitlement - Fail", tracker);
                manualEntryInput.setLoading(true);
                showScanFail();
                setVisible(true);
                break;
            default:
                showScanEntitlements();
                subject.onNext(true);
                manualEntryInput.setLoading(false);
                break;
        }
    }

    /**
     * Clears first so the list holds only the loading row, then hides the list.
     */
    private void showLoading() {
        if (getAdapter() != null) {
            ScanLoadingViewModel model = new ScanLoadingViewModel();
            getAdapter().clearItems();
            addItem(model);
            setVisible(false);
        }
    }

    /**
     * The clear is skipped along with the add when scanFail is null, so the previous row stays on
     * screen.
     */
    private void showScanFail() {
        if (getAdapter() != null && scanFail != null) {
            getAdapter().clearItems();
            addItem(scanFail);
        }
    }


    private void showScanSuccess() {
        if (getAdapter() != null && scanSuccess != null) {
            getAdapter().clearItems();
            addItem(scanSuccess);
        }
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public void addItem(Object item) {
        adapter.addItem(item);
    }

    /**
     * Builds a new detail row from config text on each call. No icon setter is called, so the
     * builder's grey defaults and its annual-pass icon value are used.
     */
    public void showScanEntitlements() {
        if (getAdapter() != null) {
            ScanEntitlementDetailViewModel model = new ScanEntitlementDetailViewModel.Builder()
                    .title(tridionConfig.getWalletScanEntitlementsTitle())
                    .titleVoiceOver(tridionConfig.getWalletScanEntitlementsTitleVoiceOver())
                    .parkTickets(tridionConfig.getEntitlementsParkTickets())
                    .parkTicketsVoiceOver(tridionConfig.getEntitlementsParkTicketsVoiceOver())
                    .ueps(tridionConfig.getEntitlementsUEPS())
                    .uepsVoiceOver(tridionConfig.getEntitlementsUepsVoiceOver())
                    .annualPasses(tridionConfig.getEntitlementsAnnualSeasonsalPasses())
                    .annualPassesVoiceOver(tridionConfig.getEntitlementsAnnualSeasonalPassesVoiceOver())
                    .build();
            getAdapter().clearItems();
            addItem(model);
            setVisible(true);
        }
    }

    public int getStep() {
        return step;
    }

    public EntryFieldViewModel getEntryField() {
        return entryField;
    }

    public ManualEntryInputViewModel getManualEntryInput() {
        return manualEntryInput;
    }

    public int getHeaderRes() {
        return headerRes;
    }

    /**
     * Picks one of two header values, 1 when proximity is enabled and 4 otherwise, and notifies
     * through setHeaderRes.
     */
    public void setHeaderMode(boolean isProximityEnabled) {
        if (isProximityEnabled) {
            setHeaderRes(1);
        } else {
            setHeaderRes(4);
        }
    }

    public void setScanFail(ScanFailViewModel scanFail) {
        this.scanFail = scanFail;
    }

    public WalletFooterViewModel getFooter() {
        return footer;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Source-retention IntDef: lint checks that callers pass a listed constant, but nothing
     * enforces it at run time.
     */
    @IntDef({Mode.SCAN, Mode.MANUAL_ENTRY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
        int SCAN = 0;
        int MANUAL_ENTRY = 1;
    }

    /**
     * The values are identifiers, not an order; the flow comes from the calls made.
     * SCAN_ENTITLEMENT is 0, so a new model starts there.
     */
    @IntDef({
            Step.SCAN_ENTITLEMENT,
            Step.SCAN_LOADING,
            Step.SCAN_FAIL,
            Step.SCAN_SUCCESS,
            Step.MANUAL_ENTRY_LOADING,
            Step.MANUAL_ENTRY_FAIL,
            Step.MANUAL_ENTRY_SUCCESS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Step {
        int SCAN_ENTITLEMENT = 0;
        int SCAN_LOADING = 6;
        int SCAN_FAIL = 7;
        int SCAN_SUCCESS = 5;
        int MANUAL_ENTRY_LOADING = 3;
        int MANUAL_ENTRY_FAIL = 4;
        int MANUAL_ENTRY_SUCCESS = 2;
    }
}
