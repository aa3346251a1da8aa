package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletSlotCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.AssignEntitlementActivity;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ScanFailViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ScanSuccessViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementListViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import io.reactivex.disposables.Disposable;

/**
 * Scans the code of a ticket or pass and hands it to AssignEntitlementActivity, which links it to
 * the signed-in guest's account for the member of the travel party chosen there.
 * The list under the camera shows the step: what can be scanned, then the code scanned.
 * RESULT_OK goes back to the caller once the assign step is done.
 */
public class ScanEntitlementActivity extends BaseNetworkActivity implements WalletSlotCallback {

    public static final String KEY_ARG_LAUNCH_TYPE = "KEY_ARG_LAUNCH_TYPE";
    private static final String TAG_SCAN_FRAGMENT = "TAG_SCAN_FRAGMENT";
    private static final int REQUEST_CODE_ASSIGN_ENTITLEMENT = 1011;

    private ScanEntitlementListViewModel listViewModel;
    private Disposable scanSubscription;

    /**
     * @param launchType 0 from onboarding, 1 from the wallet; kept in the extras for the screen's
     *                   analytics and title.
     */
    public static Intent createIntent(Context context, int launchType) {
        Intent intent = new Intent(context, ScanEntitlementActivity.class);
        intent.putExtra(KEY_ARG_LAUNCH_TYPE, launchType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_entitlement);
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
        setToolbarTitle(tridionConfig.getWalletActionBarScanTitle());

        listViewModel = new ScanEntitlementListViewModel(this);
        listViewModel.setScanFail(new ScanFailViewModel(0));
        RecyclerView list = findViewById(R.id.scan_entitlement_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(listViewModel.getAdapter());
        listViewModel.handleStep(ScanEntitlementListViewModel.Step.SCAN_ENTITLEMENT, analyticsTracker);

        if (savedInstanceState == null) {
            showScanner();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        subscribeToScanner();
    }

    @Override
    protected void onStop() {
        if (scanSubscription != null) {
            scanSubscription.dispose();
            scanSubscription = null;
        }
        super.onStop();
    }

    /**
     * A fresh camera fragment is armed for exactly one code.
     */
    private void showScanner() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.scan_entitlement_camera_container, ScanEntitlementFragment.newInstance(), TAG_SCAN_FRAGMENT)
                .commitNow();
        subscribeToScanner();
    }

    private void subscribeToScanner() {
        if (scanSubscription != null) {
            scanSubscription.dispose();
        }
        ScanEntitlementFragment fragment = (ScanEntitlementFragment) getSupportFragmentManager().findFragmentByTag(TAG_SCAN_FRAGMENT);
        if (fragment != null) {
            scanSubscription = fragment.getScanResults().subscribe(this::onCodeScanned);
        }
    }

    /**
     * Hands the scanned code to AssignEntitlementActivity, whose assign step links it to the guest
     * chosen there.
     */
    void onCodeScanned(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        listViewModel.setMode(ScanEntitlementListViewModel.Mode.SCAN);
        listViewModel.setScanSuccess(new ScanSuccessViewModel(code, null, true));
        listViewModel.onSuccess(analyticsTracker);
        startActivityForResult(AssignEntitlementActivity.createIntent(this, null, code, false, null),
                REQUEST_CODE_ASSIGN_ENTITLEMENT);
    }

    /**
     * The failure item's action: back to the first step with a newly armed camera.
     */
    @Override
    public void onSlotSelected(int slot) {
        listViewModel.handleStep(ScanEntitlementListViewModel.Step.SCAN_ENTITLEMENT, analyticsTracker);
        showScanner();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ASSIGN_ENTITLEMENT) {
            // The assign step has linked the ticket, or was left; the wallet reloads either way.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
